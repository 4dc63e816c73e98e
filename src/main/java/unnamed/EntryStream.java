/*
 * skipHeader reads and discards the first eight bytes, so it must run before any data is read;
 * input shorter than that throws EOFException.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The data of an entry; an encrypted package starts with its 8-byte plain size. */
public class EntryStream extends FilterInputStream {
    public EntryStream(InputStream in) {
        super(in);
    }

    public void skipHeader() throws IOException {
        new DataInputStream(in).readLong();
    }
}
