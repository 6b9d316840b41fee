// Stand-in for the absent host toolkit: what the host calls on an import module.
package beldetia.marvin.io;

import beldetia.formats.MolFormatException;
import beldetia.formats.MolInputStream;
import beldetia.struc.Molecule;

import java.io.IOException;

public abstract class MolImportModule {
    public abstract void initMolImport(MolInputStream stream)
            throws MolFormatException, IOException;

    public abstract boolean readMol(Molecule mol) throws MolFormatException, IOException;

    public abstract Molecule createMol();

    public abstract void setOptions(String options);
}
