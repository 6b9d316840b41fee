// Stand-in for the absent host toolkit: moves a built sequence into a molecule and closes its free
// attachment points.
package beldetia.struc;

import beldetia.struc.sgroup.Sgroup;
import beldetia.struc.sgroup.SuperatomSgroup;

public class MoleculeUtil {

    /** Moves structure into target; each free point's leaving group becomes a real atom. */
    public static void fuse(Molecule target, Molecule structure) {
        moveInto(target, structure);
        for (Sgroup sgroup : structure.sgroups) {
            for (SuperatomSgroup.AttachmentPoint point
                    : ((SuperatomSgroup) sgroup).getAttachmentPoints()) {
                MolAtom leavingGroup = point.getLeavingGroupAtom();
                if (point.isFree() && leavingGroup != null) {
                    target.add(leavingGroup);
                    target.add(new MolBond(point.take(), leavingGroup,
                            point.getBondType().getOrder()));
                }
            }
        }
    }

    /** Moves structure into target; a free point 1 gets an H, a free point 2 an OH. */
    public static void createTerminalGroups(Molecule target, Molecule structure) {
        moveInto(target, structure);
        for (Sgroup sgroup : structure.sgroups) {
            for (int order = 1; order <= 2; order++) {
                SuperatomSgroup.AttachmentPoint point =
                        ((SuperatomSgroup) sgroup).getAttachmentPoint(order);
                if (point.isFree()) {
                    MolAtom cap = order == 1 ? new MolAtom(1, 0) : new MolAtom(8, 1);
                    target.add(cap);
                    target.add(new MolBond(point.take(), cap, BondType.SINGLE.getOrder()));
                }
            }
        }
    }

    private static void moveInto(Molecule target, Molecule structure) {
        target.atoms.addAll(structure.atoms);
        target.bonds.addAll(structure.bonds);
        target.sgroups.addAll(structure.sgroups);
    }
}
