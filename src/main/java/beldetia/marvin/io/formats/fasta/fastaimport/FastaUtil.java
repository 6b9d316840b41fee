package beldetia.marvin.io.formats.fasta.fastaimport;

import beldetia.formats.MolInputStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FastaUtil {
    public static class FastaHeaderInfo {
        public Format format = Format.UNSPECIFIED;
        public Map<String, String> properties = new HashMap<String, String>();
    }

    public static enum Format {DNA, RNA, PEPTIDE, UNSPECIFIED;}

    /**
     * <pre>
     *             format of defline (a line which starts with an >)
     * Database    Name         Identifier syntax
     *
     * GenBank     gb|accession gb|AF987654                                         DNA
     *             |locus       gb|DA987654|GEN321
     * EMBL        emb|accession emb|AF987654                                       DNA
     *             |locus       emb|DA987654|GEN321
     * DDBJ        dbj|accession dbj|AF987654                                       DNA
     *             |locus       dbj|DA987654|GEN321
     * NBRF PIR    pir||entry    pir||B35389                                        -
     * Protein     prf||name     prf||1208354A                                      PEPTIDE
     * Research
     * Foundation
     * SWISS-PROT  sp|accession  sp|Q13423|EX33_HUMAN                               PEPTIDE
     *             |entry name
     * Brookhaven  pdb|entry     pdb|1A2W|A                                         PEPTIDE
     * Protein     |chain
     * Data Bank
     * Patents     pat|country   pat|US|4323756                                     -
     *             |number
     * GenInfo     bbs|number    bbs|1567321                                        DNA
     * Backbone Id
     * General     gnl|database  gnl|NCBI_GDE|AF987654                              -
     * database    |identifier
     * identifier
     * NCBI        ref|accession ref|A12346.1|AF987654                               DNA
     * Reference   |locus       ref|NC_007906.1
     * Sequence
     * Local       lcl|identifier lcl|AF987654                                      -
     * Sequence
     * identifier
     * </pre>
     * @param line
     */
    public static FastaHeaderInfo readDefLine(String line) {
        // The first match in this order wins. The entries in formats[] correspond to these rows by
        // position, so both arrays must be reordered together.
        String[][] dataBases =
            {
                    {
                            "GenBank", "gb\\|(.*?)(?:\\|([^|]*))?$", "accession;locus"
                    },
                    {
                            "EMBL Data Library", "emb\\|(.*?)(?:\\|([^|]*))?$",
                            "accession;locus"
                    },
                    {
                            "DDBJ", "dbj\\|(.*?)(?:\\|([^|]*))?$", "accession;locus"
                    },
                    {
                            "NBRF PIR", "pir\\|\\|(.*)", "entry"
                    },
                    {
                            "Protein Research Foundation", "prf\\|\\|(.*)",
                            "name"
                    },
                    {
                            "SWISS-PROT", "sp\\|(.*)\\|(.*)",
                            "accession;entry name"
                    },
                    {
                            "Brookhaven Protein Data Bank",
                            "pdb\\|(.*)\\|(.*)", "entry;chain"
                    },
                    {
                            "Patents", "pat\\|(.*)\\|(.*)", "country;number"
                    },
                    {
                            "GenInfo Backbone Id", "bbs\\|(.*)", "number"
                    },
                    {
                            "General database identifier", "gnl\\|(.*)\\|(.*)",
                            "database;identifier"
                    },
                    {
                            "NCBI Reference Sequence", "ref\\|(.*?)(?:\\|([^|]*))?$",
                            "accession;locus"
                    },
                    {
                            "Local Sequence identifier", "lcl\\|(.*)",
                            "identifier"
                    }
            };
        // Entries marked UNSPECIFIED mean the database name gives no sequence type.
        Format[] formats =
            {
                    Format.DNA, Format.DNA, Format.DNA,
                    Format.UNSPECIFIED, Format.PEPTIDE, Format.PEPTIDE,
                    Format.PEPTIDE, Format.UNSPECIFIED, Format.DNA,
                    Format.UNSPECIFIED, Format.DNA, Format.UNSPECIFIED
            };
        // The optional gi prefix takes groups 1 and 2, so the database groups start at index 3.
        String prefix = "(gi\\|(\\d*)\\|)?";
        int groupIdx = 2; //if gi is present, then the group with index 2 contains it
        FastaHeaderInfo ret = new FastaHeaderInfo();
        // The line must be non-null and non-empty. substring(1) drops the leading '>'.
        ret.properties.put("FASTA header", line.substring(1));

        //first check the databases, since they have specific format
        for (int i = 0; i < dataBases.length; i++) {
            String[] db = dataBases[i];
            Pattern pattern = Pattern.compile(prefix + db[1]);
            Matcher matcher = pattern.matcher(line);
            // Matching starts at index 1 to skip the '>'. find is not anchored, so a database tag
            // later in the line can also match.
            if (matcher.find(1)) {
                if (matcher.group(groupIdx) != null) {
                    ret.properties.put("gi number", matcher.group(groupIdx));
                }
                ret.properties.put("Database name", db[0]);
                ret.format = formats[i];
                String[] propNames = db[2].split(";");
                // The number of property values is the total group count minus the two prefix
                // groups. For example, the GenBank pattern gives 4 - 2 = 2 values, read from groups
                // 3 and 4 as accession and locus; a locus that is left out is not set.
                for (int j = 0; j < matcher.groupCount() - groupIdx; j++) {
                    if (matcher.group(j + groupIdx + 1) != null) {
                        ret.properties.put(propNames[j], matcher.group(j + groupIdx
                                + 1));
                    }
                }
                return ret;
            }
        }

        //if no database matched, try gi and everything else
        Pattern pattern = Pattern.compile(prefix + "(.*)");
        Matcher matcher = pattern.matcher(line);
        if (matcher.find(1)) {
            if (matcher.group(groupIdx) != null) {
                ret.properties.put("gi number", matcher.group(groupIdx));
            }
            ret.properties.put("identifier", matcher.group(groupIdx + 1));
        }
        return ret;
    }

    /**
     * Reads the remaining lines, converts them to upper case and removes every
     * character that is not an accepted residue letter (whitespace, digit, sign,
     * 'J', etc.)
     *
     * @param in
     */
    public static String preprocess(MolInputStream in) throws IOException {
        String line;
        StringBuffer buffer = new StringBuffer();
        while ((line = in.readLine()) != null) {
            // Lines are joined without separators, so line breaks inside a sequence disappear.
            // 'J', digits and whitespace are removed after upper-casing.
            buffer.append(line.toUpperCase().replaceAll(
                    "[^ABCDEFGHIKLMNOPQRSTUVWXYZ]", ""));
        }
        return buffer.toString();
    }
}
