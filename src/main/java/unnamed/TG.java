/*
 * A ByteArrayOutputStream with a chosen starting capacity. toByteArrayData returns a new copy of
 * the bytes written so far.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A growing byte buffer.
 */
public class TG extends ByteArrayOutputStream {
    public TG(int capacity) {
        super(capacity);
    }

    public byte[] toByteArrayData() {
        return toByteArray();
    }
}
