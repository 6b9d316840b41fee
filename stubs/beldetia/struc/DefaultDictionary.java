// Stand-in for the absent host toolkit: residue groups by code.
package beldetia.struc;

import beldetia.struc.sgroup.SuperatomSgroup;

import java.util.HashMap;

public class DefaultDictionary extends HashMap<String, SuperatomSgroup> {
}
