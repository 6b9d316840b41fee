package beldetia.marvin.io.formats.dictionaries;

import beldetia.marvin.io.formats.fasta.DictionaryUtil;
import beldetia.marvin.io.formats.fasta.FastaDNADictionary;
import beldetia.marvin.io.formats.fasta.FastaRNADictionary;
import beldetia.struc.DefaultDictionary;

/**
 * The residue dictionaries of the sequence formats, each built once on first use.
 */
public class Dictionaries {

    /**
     * One-letter codes of the rows of AMINO_ACIDS, in the same order.
     */
    private static final String ONE_LETTER_CODES = "ARNDCQEGHILKMFPSTWYVUOBZX";

    /**
     * Abbrevgroup descriptions, as in FastaDNADictionary: the three-letter code, a SMILES that
     * starts with the amino N and ends with the carbonyl C=O, the atom number of the N
     * (attachment point 1) and that of the carbonyl C (attachment point 2). Ambiguity codes map to
     * a single "*" atom carrying a text label.
     */
    private static final String[] AMINO_ACIDS = new String[] {
        "Ala	N[C@@H](C)C=O	1	4",
        "Arg	N[C@@H](CCCNC(N)=N)C=O	1	10",
        "Asn	N[C@@H](CC(N)=O)C=O	1	7",
        "Asp	N[C@@H](CC(O)=O)C=O	1	7",
        "Cys	N[C@@H](CS)C=O	1	5",
        "Gln	N[C@@H](CCC(N)=O)C=O	1	8",
        "Glu	N[C@@H](CCC(O)=O)C=O	1	8",
        "Gly	NCC=O	1	3",
        "His	N[C@@H](CC1=CNC=N1)C=O	1	9",
        "Ile	N[C@@H]([C@@H](C)CC)C=O	1	7",
        "Leu	N[C@@H](CC(C)C)C=O	1	7",
        "Lys	N[C@@H](CCCCN)C=O	1	8",
        "Met	N[C@@H](CCSC)C=O	1	7",
        "Phe	N[C@@H](CC1=CC=CC=C1)C=O	1	10",
        "Pro	N1CCC[C@H]1C=O	1	6",
        "Ser	N[C@@H](CO)C=O	1	5",
        "Thr	N[C@@H]([C@@H](C)O)C=O	1	6",
        "Trp	N[C@@H](CC1=CNC2=CC=CC=C12)C=O	1	13",
        "Tyr	N[C@@H](CC1=CC=C(O)C=C1)C=O	1	11",
        "Val	N[C@@H](C(C)C)C=O	1	6",
        "Sec	N[C@@H](C[SeH])C=O	1	5",
        "Pyl	N[C@@H](CCCCNC(=O)C1N=CCC1C)C=O	1	16",
        "Asx	* |$Asp or Asn_p$|	1	1",
        "Glx	* |$Glu or Gln_p$|	1	1",
        "Xaa	* |$any_p$|	1	1"
    };

    private static FastaDNADictionary fastaDNADictionary;
    private static FastaRNADictionary fastaRNADictionary;
    private static DefaultDictionary aminoAcidsByThreeLetterCode;
    private static DefaultDictionary aminoAcidsByOneLetterCode;

    public static synchronized FastaDNADictionary getFastaDNADictionary() {
        if (fastaDNADictionary == null) {
            fastaDNADictionary = new FastaDNADictionary();
        }
        return fastaDNADictionary;
    }

    public static synchronized FastaRNADictionary getFastaRNADictionary() {
        if (fastaRNADictionary == null) {
            fastaRNADictionary = new FastaRNADictionary();
        }
        return fastaRNADictionary;
    }

    /**
     * The amino acids, keyed by three-letter code when threeLetterCodes is true, else by
     * one-letter code. Both share the same groups, whose subscript is the three-letter code.
     */
    public static synchronized DefaultDictionary getAminoAcidDictionary(boolean threeLetterCodes) {
        if (aminoAcidsByThreeLetterCode == null) {
            aminoAcidsByThreeLetterCode = new DefaultDictionary();
            DictionaryUtil.readTo2DMolecule(AMINO_ACIDS, aminoAcidsByThreeLetterCode);
            aminoAcidsByOneLetterCode = new DefaultDictionary();
            for (int i = 0; i < AMINO_ACIDS.length; i++) {
                aminoAcidsByOneLetterCode.put(ONE_LETTER_CODES.substring(i, i + 1),
                        aminoAcidsByThreeLetterCode.get(AMINO_ACIDS[i].substring(0, 3)));
            }
        }
        return threeLetterCodes ? aminoAcidsByThreeLetterCode : aminoAcidsByOneLetterCode;
    }
}
