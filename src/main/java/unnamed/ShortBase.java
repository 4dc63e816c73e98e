/*
 * Reads and writes a text record whose flag picks UTF-16LE or ISO-8859-1; an empty text writes no
 * bytes at all.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A record holding one text: its length, a flag for two-byte characters, and the characters.
 */
public abstract class ShortBase extends BaseRecord2 {
    private String data;
    private boolean multibyte;

    public ShortBase(String text) {
        setData(text);
    }

    public ShortBase(DataInput in) {
        // A record that ends early yields empty text, and the flag keeps its default false.
        if (in.remaining() == 0) {
            data = "";
            return;
        }
        int length = in.readUShort();
        if (in.remaining() == 0) {
            data = "";
            return;
        }
        multibyte = in.readByte() != 0;
        // The length counts characters, so five two-byte characters read 10 bytes.
        byte[] chars = new byte[multibyte ? length * 2 : length];
        in.readFully(chars);
        data = new String(chars, multibyte ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1);
    }

    public String getData() {
        return data;
    }

    public void setData(String text) {
        data = text;
        // The two-byte form is chosen only when some character falls outside ISO-8859-1.
        multibyte = !StandardCharsets.ISO_8859_1.newEncoder().canEncode(text);
    }

    @Override
    public int getSize() {
        // 3 is the two length bytes plus the flag byte: "abc" gives 6, and three two-byte
        // characters give 9.
        return data.isEmpty() ? 0 : 3 + data.length() * (multibyte ? 2 : 1);
    }

    @Override
    public void write(DataWriter out) {
        if (data.isEmpty()) {
            return;
        }
        out.writeShort(data.length());
        out.writeByte(multibyte ? 1 : 0);
        out.write(data.getBytes(multibyte ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
    }
}
