// Stand-in for the absent host toolkit: the text of one record, read line by line.
package beldetia.formats;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class MolInputStream extends BufferedReader {
    public MolInputStream(InputStream in) {
        super(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
}
