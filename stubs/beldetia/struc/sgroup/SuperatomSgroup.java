// Stand-in for the absent host toolkit: a residue group, its atoms and attachment points 1 and 2.
package beldetia.struc.sgroup;

import beldetia.core.structure.AbbreviationForBuilder;
import beldetia.struc.BondType;
import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SuperatomSgroup extends Sgroup implements AbbreviationForBuilder<Integer> {
    private final Molecule parent;
    private final List<MolAtom> atoms = new ArrayList<>();
    private final Map<Integer, AttachmentPoint> points = new TreeMap<>();

    public SuperatomSgroup(Molecule parent, String subscript) {
        super(subscript);
        this.parent = parent;
    }

    public void add(MolAtom atom) {
        atoms.add(atom);
    }

    public void setAttachmentPoint(int order, MolAtom atom) {
        points.put(order, new AttachmentPoint(atom));
    }

    public AttachmentPoint getAttachmentPoint(int order) {
        return points.get(order);
    }

    public Collection<AttachmentPoint> getAttachmentPoints() {
        return points.values();
    }

    /** Shows the group as its abbreviation; nothing here draws, so there is nothing to change. */
    public void contract(int options) {
    }

    /** Adds a copy of the group, its inner bonds and its leaving groups to target. */
    public SuperatomSgroup copyTo(Molecule target) {
        SuperatomSgroup copy = new SuperatomSgroup(target, getSubscript());
        Map<MolAtom, MolAtom> copies = new HashMap<>();
        for (MolAtom atom : atoms) {
            MolAtom atomCopy = atom.copy();
            copies.put(atom, atomCopy);
            copy.add(atomCopy);
            target.add(atomCopy);
        }
        for (MolBond bond : parent.getBonds()) {
            if (copies.containsKey(bond.getAtom1()) && copies.containsKey(bond.getAtom2())) {
                target.add(new MolBond(copies.get(bond.getAtom1()), copies.get(bond.getAtom2()),
                        bond.getOrder()));
            }
        }
        points.forEach((order, point) -> copy.points.put(order, point.copy(copies.get(point.atom))));
        target.addSgroup(copy);
        return copy;
    }

    public static class AttachmentPoint {
        private final MolAtom atom;
        private MolAtom leavingGroupAtom;
        private BondType bondType;
        private boolean free = true;

        AttachmentPoint(MolAtom atom) {
            this.atom = atom;
        }

        public MolAtom getLeavingGroupAtom() {
            return leavingGroupAtom;
        }

        public BondType getBondType() {
            return bondType;
        }

        void setLeavingGroup(MolAtom leavingGroupAtom, BondType bondType) {
            this.leavingGroupAtom = leavingGroupAtom;
            this.bondType = bondType;
        }

        public boolean isFree() {
            return free;
        }

        /** Uses the point for one bond: its atom gives up one implicit H, never below 0. */
        public MolAtom take() {
            free = false;
            atom.setImplicitHcount(Math.max(0, atom.getImplicitHcount() - 1));
            return atom;
        }

        private AttachmentPoint copy(MolAtom atomCopy) {
            AttachmentPoint copy = new AttachmentPoint(atomCopy);
            if (leavingGroupAtom != null) {
                copy.setLeavingGroup(leavingGroupAtom.copy(), bondType);
            }
            return copy;
        }
    }
}
