// Stand-in for the absent host toolkit: leaving groups of superatom attachment points.
package beldetia.struc.sgroup;

import beldetia.struc.BondType;
import beldetia.struc.MolAtom;

public class SuperatomSgroupUtil {

    /**
     * Gives the attachment point a new leaving group atom of the element, without hydrogens. The
     * name is the host's; nothing here reads it.
     */
    public static void setLeavingGroup(SuperatomSgroup group, int point, int atno, String name,
            BondType bondType) {
        group.getAttachmentPoint(point).setLeavingGroup(new MolAtom(atno, 0), bondType);
    }
}
