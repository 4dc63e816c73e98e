package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/**
 * The stream that an image encoder writes its file to.
 */
public class BitWriter3 extends FilterOutputStream {
    public BitWriter3(OutputStream out) {
        super(out);
    }
}
