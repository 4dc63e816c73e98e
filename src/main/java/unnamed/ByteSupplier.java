/*
 * Supplies a byte array on each call; a call may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteSupplier {
    byte[] readBytes() throws IOException;
}
