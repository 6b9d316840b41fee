/*
 * Imports one FASTA entry per readMol call into a Molecule, after initMolImport has supplied the
 * stream. FastaUtil.readDefLine turns the header into molecule properties and a format hint.
 * FastaUtil.preprocess reduces the rest of the stream to residue letters. A SequenceReader over a
 * residue dictionary then builds the structure, which is fused into the target molecule or given
 * terminal groups. setOptions fixes the reader once and turns auto-detection off; otherwise the
 * reader is chosen per entry.
 */
package beldetia.marvin.io.formats.fasta;

import beldetia.core.SequenceBuildingException;
import beldetia.core.structure.AbbreviationForBuilder;
import beldetia.core.structure.MoleculeForBuilder;
import beldetia.core.structure.Sequence;
import beldetia.core.switcher.FeatureSwitcher;
import beldetia.formats.MolFormatException;
import beldetia.formats.MolInputStream;
import beldetia.marvin.io.MolImportModule;
import beldetia.marvin.io.formats.dictionaries.Dictionaries;
import beldetia.marvin.io.formats.fasta.fastaimport.FastaUtil;
import beldetia.struc.DefaultSequenceBuilderFactory;
import beldetia.struc.Molecule;
import beldetia.struc.MoleculeUtil;
import beldetia.struc.SequenceReader;
import beldetia.struc.sgroup.SuperatomSgroup;

import java.io.IOException;
import java.util.Map;

/**
 * Fasta format import module.
 * The current implementation does not reflect the three character protein code and the three letter xml format described in fasta documentation.
 */
public class FastaImport extends MolImportModule {
    MolInputStream stream;
    private FastaUtil.Format sequenceFormat = null;
    private SequenceReader<MoleculeForBuilder, AbbreviationForBuilder<Integer>> reader =
            null;
    private boolean autoDetect = true;

    public void initMolImport(MolInputStream stream) throws MolFormatException,
            IOException {
        this.stream = stream;
    }

    /**
     * Expects the first line to be the header. Everything after it, up to the end of the stream,
     * is treated as sequence text. Returns false when the stream has no line left.
     */
    public boolean readMol(Molecule mol) throws MolFormatException, IOException {
        String line = stream.readLine();
        if (line == null) {
            return false;
        }
        FastaUtil.FastaHeaderInfo headerInfo = FastaUtil.readDefLine(line);
        for (Map.Entry<String, String> property : headerInfo.properties.entrySet()) {
            mol.properties().setString(property.getKey(), property.getValue());
        }
        FastaUtil.Format format = headerInfo.format;
        // preprocess reads to the end of the stream, so all remaining text becomes one sequence
        // string for this entry.
        String sequence = FastaUtil.preprocess(stream);
        // The letters are consulted only when the header named no database with a known format; an
        // 'sp|' header, for example, fixes PEPTIDE.
        if (autoDetect && format == FastaUtil.Format.UNSPECIFIED) {
            format = guessInputFormatFromSeq(sequence);
        }
        // sequenceFormat stays null while auto-detecting, so this test always holds in that mode
        // and a new reader is built for every entry.
        if (autoDetect && sequenceFormat != format) {
            reader = getReaderForFormat(format);
        }

        // Messages and the input format use the explicit option when set, otherwise the detected
        // format.
        String inputFormat = sequenceFormat == null ? format.name() : sequenceFormat.name();
        // reader can be null when setOptions turned auto-detection off but rejected the option
        // before building a reader.
        if (reader == null) {
            throw new MolFormatException("Please specify the fasta input format as fasta:dna, fasta:rna or fasta:peptide.");
        }

        Sequence<MoleculeForBuilder> seq;
        try {
            seq = reader.read(sequence);
        } catch (SequenceBuildingException e) {
            // With an error key the message names the code and format, e.g. "Recognized format:
            // DNA. X is not a valid residue code for DNA"; the prefix appears only when
            // auto-detecting.
            String errorKey = e.getErrorKey();
            if (errorKey != null) {
                String prefix = autoDetect ? "Recognized format: " + inputFormat
                        + ". " : "";

                String message = prefix + errorKey
                        + " is not a valid residue code for " + inputFormat;
                throw new MolFormatException(message, e);
            } else {
                throw new MolFormatException(e);
            }
        }
        mol.setInputFormat("fasta:" + inputFormat.toLowerCase());
        // with leaving groups enabled the structure is fused, otherwise terminal groups are created
        if(FeatureSwitcher.isLeavingGroupAllowed){
            MoleculeUtil.fuse(mol, (Molecule) seq.getStructure());
        }
        else{
            MoleculeUtil.createTerminalGroups(mol, (Molecule) seq.getStructure());
        }


        mol.setDim(0);
        return true;
    }

    private static SequenceReader<MoleculeForBuilder, AbbreviationForBuilder<Integer>> getReaderForFormat(
            FastaUtil.Format format) {
        Map<String, SuperatomSgroup> dict = getDictionary(format);
        DefaultSequenceBuilderFactory factory = new DefaultSequenceBuilderFactory();
        return new SequenceReader<>(factory, dict);
    }

    private static Map<String, SuperatomSgroup> getDictionary(
            FastaUtil.Format format) {
        // PEPTIDE and any other value, including UNSPECIFIED, get the amino acid dictionary.
        if (format == FastaUtil.Format.DNA) {
            return Dictionaries.getFastaDNADictionary();
        } else if (format == FastaUtil.Format.RNA) {
            return Dictionaries.getFastaRNADictionary();
        } else {
            return Dictionaries.getAminoAcidDictionary(false);
        }
    }

    private static FastaUtil.Format guessInputFormatFromSeq(String seq) {
        // Nucleic acids are considered only for lengths divisible by three, and all-A/C/G strings
        // are kept as PEPTIDE: "ACGTAC" gives DNA, "ACGGCA" and the length-5 "ACGUA" give PEPTIDE,
        // and an empty string matches no '+' pattern and also gives PEPTIDE.
        if (seq.length() % 3 == 0) {
            if (seq.matches("[ACG]+"))
                return FastaUtil.Format.PEPTIDE;
            if (seq.matches("[ACGT]+"))
                return FastaUtil.Format.DNA;
            if (seq.matches("[ACGU]+"))
                return FastaUtil.Format.RNA;
        }
        return FastaUtil.Format.PEPTIDE;
    }

    public Molecule createMol() {
        return new Molecule();
    }

    /**
     * Sets the sequence type: "dna", "rna" or "peptide".
     *
     * @param options
     */
    public void setOptions(String options) throws IllegalArgumentException {
        if (options == null || options.length() == 0) {
            return;
        }
        this.sequenceFormat = null;
        // Auto-detection is switched off before the option is checked, so an unknown option
        // disables it too.
        this.autoDetect = false;
        if ("dna".equals(options)) {
            sequenceFormat = FastaUtil.Format.DNA;
        } else if ("rna".equals(options)) {
            sequenceFormat = FastaUtil.Format.RNA;
        } else if ("peptide".equals(options)) {
            sequenceFormat = FastaUtil.Format.PEPTIDE;
        }
        if (sequenceFormat != null) {
            // This reader is reused for every later entry, since readMol rebuilds it only while
            // auto-detecting.
            reader = getReaderForFormat(sequenceFormat);
        } else {
            throw new IllegalArgumentException(
                    "Unknown import options in Fasta format\"" + options + "\"");
        }
    }
}
