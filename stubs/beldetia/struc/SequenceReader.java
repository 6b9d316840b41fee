// Stand-in for the absent host toolkit: joins copies of the dictionary's residue groups in
// sequence order, point 2 of one to point 1 of the next.
package beldetia.struc;

import beldetia.core.SequenceBuildingException;
import beldetia.core.structure.AbbreviationForBuilder;
import beldetia.core.structure.MoleculeForBuilder;
import beldetia.core.structure.Sequence;
import beldetia.struc.sgroup.SuperatomSgroup;

import java.util.Map;

public class SequenceReader<M extends MoleculeForBuilder, A extends AbbreviationForBuilder<Integer>> {
    private final DefaultSequenceBuilderFactory factory;
    private final Map<String, SuperatomSgroup> dictionary;

    public SequenceReader(DefaultSequenceBuilderFactory factory,
            Map<String, SuperatomSgroup> dictionary) {
        this.factory = factory;
        this.dictionary = dictionary;
    }

    @SuppressWarnings("unchecked")
    public Sequence<M> read(String sequence) throws SequenceBuildingException {
        Molecule structure = factory.createStructure();
        SuperatomSgroup previous = null;
        for (int i = 0; i < sequence.length(); i++) {
            String code = sequence.substring(i, i + 1);
            SuperatomSgroup residue = dictionary.get(code);
            if (residue == null) {
                throw new SequenceBuildingException("Unknown residue code " + code, code);
            }
            SuperatomSgroup copy = residue.copyTo(structure);
            if (previous != null) {
                structure.add(new MolBond(previous.getAttachmentPoint(2).take(),
                        copy.getAttachmentPoint(1).take(), BondType.SINGLE.getOrder()));
            }
            previous = copy;
        }
        return new Sequence<>((M) structure);
    }
}
