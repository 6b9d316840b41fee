/*
 * Reads a FASTA file given as the first argument, splits it into records and imports each record
 * as a molecule, printing its format, header properties, residues, atom count and formula. A
 * FastaRecordReader splits the file and takes the optional second argument as options. One
 * FastaImport gets the reader's options and is then reinitialized for every record. A bad record
 * prints its error and the loop goes on. Bad options or a file that cannot be split end the run
 * with exit code 1.
 */
import beldetia.formats.MolFormatException;
import beldetia.formats.MolInputStream;
import beldetia.marvin.io.MRecord;
import beldetia.marvin.io.MRecordParseException;
import beldetia.marvin.io.formats.fasta.FastaImport;
import beldetia.marvin.io.formats.fasta.FastaRecordReader;
import beldetia.struc.Molecule;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The host's part: ImportFasta FILE [OPTIONS] splits FILE into records and imports each one,
 * OPTIONS being the format as a user gives it (fasta:dna, fasta:rna, fasta:peptide).
 */
public class ImportFasta {

    public static void main(String[] args) throws IOException {
        try (InputStream in = new FileInputStream(args[0])) {
            // The second argument is optional. Without it the reader gets null options, which
            // FastaRecordReaderTest shows it accepts.
            FastaRecordReader recordReader =
                    new FastaRecordReader(in, args.length > 1 ? args[1] : null);
            FastaImport fastaImport = new FastaImport();
            // The reader removes the part up to the colon, so "fasta:dna" reaches the importer as
            // "dna". An unknown value makes setOptions throw IllegalArgumentException, which is
            // caught below.
            fastaImport.setOptions(recordReader.getOptions());
            MRecord record;
            while ((record = recordReader.nextRecord()) != null) {
                // getHeaderAsString returns the header of the record that nextRecord just
                // returned, and the record text lacks that header. Joining the two rebuilds one
                // complete entry, so the importer still sees the header it reads properties from.
                String text = recordReader.getHeaderAsString() + record.getString();
                try {
                    // Each record gets its own stream, so readMol reads exactly that one entry.
                    fastaImport.initMolImport(new MolInputStream(
                            new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
                    Molecule mol = fastaImport.createMol();
                    fastaImport.readMol(mol);
                    print(mol);
                } catch (MolFormatException e) {
                    // A format error, such as a residue code that the sequence type does not
                    // allow, affects only this record.
                    System.out.println(e.getMessage());
                }
                // A blank line follows every record, failed or not.
                System.out.println();
            }
        } catch (IllegalArgumentException | MRecordParseException e) {
            // These are the setOptions rejection and a record reader parse error, such as text
            // before the first header line.
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }

    /**
     * The residues come from the S-group subscripts in order, so the peptide "GG" prints
     * "Gly-Gly".
     */
    private static void print(Molecule mol) {
        System.out.println("Input format: " + mol.getInputFormat());
        mol.properties().forEach((name, value) -> System.out.println(name + ": " + value));
        StringBuilder residues = new StringBuilder();
        for (int i = 0; i < mol.getSgroupCount(); i++) {
            residues.append(i == 0 ? "" : "-").append(mol.getSgroup(i).getSubscript());
        }
        System.out.println("Residues: " + residues);
        System.out.println("Atoms: " + mol.getAtomCount());
        System.out.println("Formula: " + mol.getFormula());
    }
}
