package unnamed;

import java.io.IOException;

// A source of bytes read by position (a file, an array)
public abstract class ByteReader3 {
    private final String name;

    protected ByteReader3(String name) {
        this.name = name;
    }

    public abstract byte[] readBytes(int offset, int length) throws IOException;
}
