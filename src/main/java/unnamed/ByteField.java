/*
 * Reads and encodes one-byte field values, giving a single Byte or a byte array depending on the
 * component count.
 */
package unnamed;

public class ByteField extends AbstractDataType {

    public ByteField(int code, String name) {
        super(code, 1, name);
    }

    public Object readValue(IfdEntry entry) {
        // A count of exactly one yields a boxed Byte; any other count goes through toBytes and
        // yields an array.
        if (entry.componentCount == 1) {
            return new Byte(entry.rawBytes[0]);
        } else {
            return this.toBytes(entry);
        }
    }

    public byte[] encode(Object obj, int byteOrder) throws WrappedException2 {
        if (obj instanceof Byte) {
            byte[] bytes = new byte[1];
            bytes[0] = (Byte) obj;
            return bytes;
        } else if (obj instanceof byte[]) {
            // The array is returned as given, not copied, and the byte order argument plays no
            // part for single bytes.
            return (byte[]) obj;
        } else {
            // Any type other than Byte or byte[] is rejected with an exception whose message
            // includes the object and a formatted form of it.
            throw new WrappedException2(BaseLayout.decodeString("") + obj + CovarianceModel.decodeString("") + DebugUtil.formatValue(obj) + BaseLayout.decodeString(""));
        }
    }

}
