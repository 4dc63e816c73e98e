/*
 * Holds a formula's string constant, read from or written to the token stream, and renders it as
 * formula text. Reading takes a length byte, a flag byte and then the chars. Writing emits tag
 * 0x17, the length, the flag and the chars, one byte each or two.
 */
package unnamed;

/**
 * A string constant of a formula.
 */
public final class TextLiteral extends Operand {
    private final String text;

    public TextLiteral(String text) {
        this.text = text;
    }

    public TextLiteral(DataSource in) {
        int length = in.readUByte();
        // When bit 0 of the flag is set, each char takes two bytes, so a length of 3 reads 6
        // bytes.
        byte[] chars = new byte[(in.readByte() & 1) != 0 ? length * 2 : length];
        in.readFully(chars);
        // The charset follows the byte count: equal to the length means ISO-8859-1, otherwise
        // UTF-16LE. A zero length reads as an empty string either way.
        text = new String(chars, chars.length == length ? java.nio.charset.StandardCharsets.ISO_8859_1 : java.nio.charset.StandardCharsets.UTF_16LE);
    }

    public String getText() {
        return text;
    }

    @Override
    public byte getDefaultSize() {
        return 32;
    }

    // tag, length, one- or two-byte flag, characters
    @Override
    public int getSize() {
        // For example, abc gives 3 + 3 = 6, and three chars with one needing unicode give 3 + 6 =
        // 9.
        return 3 + text.length() * (StringCodec.needsUnicode(text) ? 2 : 1);
    }

    @Override
    public void writeTo(DataWriter out) {
        boolean unicode = StringCodec.needsUnicode(text);
        out.writeByte(0x17);
        out.writeByte(text.length());
        out.writeByte(unicode ? 1 : 0);
        if (unicode) {
            StringCodec.writeUnicode(text, out);
        } else {
            StringCodec.writeCompressed(text, out);
        }
    }

    @Override
    public String render() {
        // Inner quotes are doubled and the whole is wrapped in quotes, so a"b renders as "a""b".
        return '"' + text.replace("\"", "\"\"") + '"';
    }
}
