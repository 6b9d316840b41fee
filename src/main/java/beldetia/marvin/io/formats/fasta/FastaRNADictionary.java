/*
 * Builds the RNA counterpart of the DNA dictionary. It uses the same entry layout and the same
 * construction call. U takes the place of T, and each concrete entry's sugar ring carries an extra
 * hydroxyl, written as the trailing O on its ring-closing carbon.
 */
package beldetia.marvin.io.formats.fasta;

import beldetia.struc.DefaultDictionary;

public class FastaRNADictionary extends DefaultDictionary {

    /**
     * The U entry's SMILES starts at the sugar's CH2OH instead of at the base, so its atom order,
     * and with it the indices in the wedge and coordinate lists, differ from those of A, C and G.
     * The twelve ambiguity entries match the DNA table word for word, including labels that
     * mention T.
     */
    private static final String[] NUCLEOZIDES = new String[] {
        "A	NC1=C2N=CN([C@@H]3O[C@H](CO)[C@@H](O[PH](O)=O)[C@H]3O)C2=NC=N1 |wU:11.11,16.17,wD:6.5,8.8,c:1,3,20,22,(1.33,-2.31,;1.33,-.77,;;-1.46,-.48,;-2.37,.77,;-1.46,2.02,;-1.94,3.48,;-3.41,3.96,;-3.41,5.5,;-4.65,6.4,;-4.49,7.93,;-1.94,5.97,;-1.46,7.44,;.04,7.76,;.52,9.22,;1.07,6.61,;-1.04,4.73,;.5,4.73,;0,1.54,;1.33,2.31,;2.67,1.54,;2.67,0,)|	11	14", //aka adenine
        "C	NC1=NC(=O)N(C=C1)[C@@H]2O[C@H](CO)[C@@H](O[PH](O)=O)[C@H]2O |wU:13.14,18.20,wD:8.8,10.11,c:6,t:1,(1.33,12.63,;1.33,11.09,;2.67,10.32,;2.67,8.78,;4,8.01,;1.33,8.01,;0,8.78,;-0,10.32,;1.33,6.47,;2.58,5.56,;2.1,4.1,;3.01,2.85,;2.38,1.45,;.56,4.1,;-.34,2.85,;-1.87,3.02,;-2.78,1.77,;-2.5,4.42,;.09,5.56,;-1.38,6.04,)|	13	16", //aka cytosine
        "G	NC1=NC2=C(N=CN2[C@@H]3O[C@H](CO)[C@@H](O[PH](O)=O)[C@H]3O)C(=O)N1 |wU:13.14,18.20,wD:8.8,10.11,c:5,t:1,3,(5.2,1.3,;3.86,2.07,;2.53,1.3,;1.2,2.07,;1.2,3.61,;-.27,4.09,;-1.17,2.84,;-.27,1.6,;-.74,.13,;.16,-1.11,;-.74,-2.36,;-.27,-3.82,;-1.3,-4.97,;-2.21,-1.88,;-3.45,-2.79,;-4.86,-2.16,;-6.11,-3.07,;-5.02,-.63,;-2.21,-.34,;-3.45,.56,;2.53,4.38,;2.53,5.92,;3.86,3.61,)|	13	16", //aka guanine
        "U	OC[C@H]1O[C@H]([C@H](O)[C@@H]1O[PH](O)=O)N2C=CC(=O)NC2=O |wU:2.1,4.12,wD:5.5,7.8,c:14,(2.67,-0,;1.33,-.77,;1.33,-2.31,;2.58,-3.22,;2.1,-4.68,;.56,-4.68,;-.34,-5.93,;.09,-3.22,;-1.38,-2.74,;-1.7,-1.23,;-.55,-.2,;-3.16,-.76,;3.01,-5.93,;4.54,-5.76,;5.45,-7.01,;4.82,-8.42,;5.72,-9.66,;3.29,-8.58,;2.38,-7.33,;.85,-7.49,)|	1	10", //aka uracil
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
     * The table and this instance go to DictionaryUtil.readTo2DMolecule, exactly as in the DNA
     * dictionary, so both dictionaries are built by one shared routine.
     */
    public FastaRNADictionary() {
        DictionaryUtil.readTo2DMolecule(NUCLEOZIDES, this);
    }

}
