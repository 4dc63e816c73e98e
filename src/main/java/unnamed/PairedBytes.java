/*
 * Holds two byte arrays, kept as given without copying, and writes them to an OutputStream back to
 * back, first then second, with no separator or length.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class PairedBytes extends WritableSource {

    public final byte[] first;
    public final byte[] second;

    public void writeTo(OutputStream output) throws IOException {
        output.write(first);
        output.write(second);
    }

    public PairedBytes(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
