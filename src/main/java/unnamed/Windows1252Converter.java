/*
 * Copies a ByteArrayBuilder into a plain array, wraps it in XMPCore's ByteBuffer and runs
 * Latin1Converter.convert. The converted bytes are then copied into a new ByteArrayBuilder, and
 * the input builder is only read, through getLength and byteAt.
 */
package unnamed;

import com.adobe.internal.xmp.impl.ByteBuffer;
import com.adobe.internal.xmp.impl.Latin1Converter;

/**
 * Turns the stray Windows-1252 bytes of a UTF-8 buffer into UTF-8, with XMPCore's converter.
 */
public final class Windows1252Converter {
    public static ByteArrayBuilder convertToUtf8(ByteArrayBuilder buffer) {
        byte[] bytes = new byte[buffer.getLength()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = buffer.byteAt(i);
        }
        ByteBuffer converted = Latin1Converter.convert(new ByteBuffer(bytes));
        // The copy is sized by converted.length() and read through byteAt, so only the converted
        // content is taken.
        byte[] out = new byte[converted.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = converted.byteAt(i);
        }
        return new ByteArrayBuilder(out);
    }

    private Windows1252Converter() {
    }
}
