/*
 * A type that fills itself from bytes read from an InputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface Codable {
    void readFromStream(InputStream stream) throws IOException, DecodeException5;
}
