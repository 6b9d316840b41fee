package beldetia.marvin.io.formats.fasta;

import beldetia.formats.GeneralImportOptions;
import beldetia.formats.ImportFormat;
import beldetia.formats.ImportOption;

@ImportFormat(name = "fasta")
public class FastaImportOptions extends GeneralImportOptions {

    /**
     * Supported sequence types for the FASTA importer
     */
    public enum SequenceType {
        /**
         * FASTA peptide sequence code
         */
        PEPTIDE("peptide"),
        /**
         * FASTA DNA sequence code
         */
        DNA("dna"),
        /**
         * FASTA RNA sequence code
         */
        RNA("rna");
        /**
         * The lowercase code returned by toString matches the option strings that
         * FastaImport.setOptions accepts.
         */
        private final String value;

        private SequenceType(final String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * [default: null] Set the sequence type for the importer. Supported
     * values are: peptide, dna and rna. Only
     * one sequence type can be supplied! If the sequence type is not specified
     * it will be guessed from the description line (which is the line of the
     * content that begins with a greater-than sign ('>')) and the actual
     * sequence.
     */
    @ImportOption(
        name = "the type of the sequence",
        description = "Specify the sequence type: peptide, DNA or RNA."
            + " If the sequence type is not specified, the importer will try to"
            + " guess it from the comment header and from the sequence.",
        string = "%s",
        order = 1
    )
    private SequenceType sequenceType;

    /**
     * The self-referencing type parameter lets setters inherited from subclasses return the
     * subclass type, so chained calls keep the most specific builder.
     */
    public static abstract class Builder<T extends Builder<T>> extends
            GeneralImportOptions.Builder<T> {

        /**
         * Null means no type was chosen, and the importer then guesses the type.
         */
        private SequenceType sequenceType = null;

        public Builder() {
        }

        /**
         * Sets the sequence type for this importer
         * @param sequenceType the sequence type for this importer
         * @return this object
         */
        public T sequenceType(final SequenceType sequenceType) {
            this.sequenceType = sequenceType;
            return self();
        }

        /**
         * @return a {@code FastaImportOptions} instance initialized with the
         * properties of this builder
         */
        @Override
        public FastaImportOptions build() {
            return new FastaImportOptions(this);
        }
    }

    /**
     * Closes the recursive type parameter so that builder() can return a concrete instance.
     */
    private static class Builder2 extends Builder<Builder2> {
        public Builder2() {
        }

        @Override
        public Builder2 self() {
            return this;
        }
    }

    /**
     * Each call returns a new builder, so option sets built from separate calls do not share
     * state.
     */
    public static Builder<?> builder() {
        return new Builder2();
    }

    /**
     * Copies only the sequence type here. General options are handled by the superclass
     * constructor.
     */
    protected FastaImportOptions(final Builder<?> builder) {
        super(builder);
        this.sequenceType = builder.sequenceType;
    }

    /**
     * Same as an unconfigured builder, so the sequence type is null.
     */
    public FastaImportOptions() {
        this(builder());
    }

    /**
     * @return the sequence type for this importer.
     */
    public SequenceType sequenceType() {
        return sequenceType;
    }
}
