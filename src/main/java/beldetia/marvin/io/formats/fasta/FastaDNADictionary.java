/*
 * Builds a lookup dictionary for the DNA letters found in FASTA sequences. It does this from a
 * fixed table of tab-separated entries, each pairing a one-letter code with a structure. The table
 * is static and shared, so every instance is built from the same sixteen entries.
 */
package beldetia.marvin.io.formats.fasta;

import beldetia.struc.DefaultDictionary;

public class FastaDNADictionary extends DefaultDictionary {

    /**
     * Each entry holds the code, a tab, a SMILES string with a |...| extension of wedge marks and
     * 2D coordinates, a tab, and two integer fields. Entries A, C, G and T are
     * base-sugar-phosphate units without a second ring hydroxyl. The twelve IUPAC ambiguity codes
     * are a single * atom whose $...$ label names the bases allowed.
     */
    private static final String[] NUCLEOZIDES = new String[] {
        "A	NC1=C2N=CN([C@H]3C[C@H](O[PH](O)=O)[C@@H](CO)O3)C2=NC=N1 |wU:6.5,13.13,wD:8.8,c:1,3,19,21,(1.33,-2.31,;1.33,-.77,;;-1.46,-.48,;-2.37,.77,;-1.46,2.02,;-1.94,3.48,;-3.41,3.96,;-3.41,5.5,;-4.65,6.4,;-4.49,7.93,;-5.74,8.84,;-3.08,8.56,;-1.94,5.97,;-1.46,7.44,;.04,7.76,;-1.04,4.73,;0,1.54,;1.33,2.31,;2.67,1.54,;2.67,0,)|	16	11", //aka adenine
        "C	NC1=NC(=O)N(C=C1)[C@H]2C[C@H](O[PH](O)=O)[C@@H](CO)O2 |wU:8.8,15.16,wD:10.11,c:6,t:1,(1.33,12.63,;1.33,11.09,;2.67,10.32,;2.67,8.78,;4,8.01,;1.33,8.01,;0,8.78,;-0,10.32,;1.33,6.47,;2.58,5.56,;2.1,4.1,;3.01,2.85,;2.38,1.45,;3.29,.2,;.85,1.29,;.56,4.1,;-.34,2.85,;-1.87,3.02,;.09,5.56,)|	18	13", //aka cytosine
        "G	NC1=NC2=C(N=CN2[C@H]3C[C@H](O[PH](O)=O)[C@@H](CO)O3)C(=O)N1 |wU:8.8,15.16,wD:10.11,c:5,t:1,3,(5.2,1.3,;3.86,2.07,;2.53,1.3,;1.2,2.07,;1.2,3.61,;-.27,4.09,;-1.17,2.84,;-.27,1.6,;-.74,.13,;.16,-1.11,;-.74,-2.36,;-.27,-3.82,;-1.3,-4.97,;-.82,-6.43,;-2.8,-4.65,;-2.21,-1.88,;-3.45,-2.79,;-4.86,-2.16,;-2.21,-.34,;2.53,4.38,;2.53,5.92,;3.86,3.61,)|	18	13", //aka guanine
        "T	CC1=CN([C@H]2C[C@H](O[PH](O)=O)[C@@H](CO)O2)C(=O)NC1=O |wU:4.3,11.11,wD:6.6,t:1,(.2,8.9,;-1.13,8.13,;-1.13,6.59,;-2.47,5.82,;-2.47,4.28,;-1.22,3.37,;-1.7,1.91,;-.79,.66,;-1.42,-.75,;-.51,-1.99,;-2.95,-.91,;-3.24,1.91,;-4.14,.66,;-5.67,.82,;-3.71,3.37,;-3.8,6.59,;-5.14,5.82,;-3.8,8.13,;-2.47,8.9,;-2.47,10.44,)|	14	9",//aka thymidine
        "R	* |$A or G_p$|	1	1",
        "Y	* |$C, T or U_p$|	1	1",
        "K	* |$G, T or U_p$|	1	1",
        "M	* |$A or C_p$|	1	1",
        "S	* |$C or G_p$|	1	1",
        "W	* |$A, T or U_p$|	1	1",
        "B	* |$not A_p$|	1	1",
        "D	* |$not C_p$|	1	1",
        "H	* |$not G_p$|	1	1",
        "V	* |$A, C or G_p$|	1	1",
        "N	* |$A C G T U_p$|	1	1",
        "X	* |$masked_p$|	1	1"
    };
    
    /**
     * The only work done during construction is passing the table, together with this instance, to
     * DictionaryUtil.readTo2DMolecule.
     */
    public FastaDNADictionary() {
        DictionaryUtil.readTo2DMolecule(NUCLEOZIDES, this);
    }

}
