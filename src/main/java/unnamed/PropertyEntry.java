/*
 * Holds one property of a property set section and converts it between bytes and objects. The byte
 * constructor reads id 0 as a dictionary of ids to names and every other id as a four-byte type
 * followed by a value decoded by MetadataValues; write reverses both, and equals and hashCode
 * compare by id and value. The code page passed in decides how names and strings are encoded in
 * both directions.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A property of a property set section: its id, its variant type and its value. Property 0 is the section's
 * dictionary (id to name), property 1 its code page.
 */
public class PropertyEntry {
    private final long id;
    private final long type;
    private final Object value;

    public PropertyEntry(long id, long type, Object value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }

    /**
     * offset points at the property's type field; size is passed on to MetadataValues unchanged.
     */
    public PropertyEntry(long id, byte[] data, long offset, int size, int codePage) throws UnsupportedEncodingException {
        this.id = id;
        int pos = (int) offset;
        if (id == 0) {
            // The dictionary has no type field of its own, so type 0 is recorded for it.
            this.type = 0;
            this.value = readDictionary(data, pos, codePage);
            return;
        }
        this.type = ByteConverter.readLongAt(data, pos);
        Object read;
        try {
            // The value starts right after the four-byte type.
            read = MetadataValues.readValue(data, pos + 4, size, type, codePage);
        } catch (UnknownValueException e) {
            MetadataValues.logError(e);
            // An unreadable value is logged and its payload kept as the value, so the entry is
            // still built.
            read = e.getPayload();
        }
        this.value = read;
    }

    // count, then per entry: id, length in characters (with the terminating 0), name; two-byte names are padded to 4
    private static Map<Long, String> readDictionary(byte[] data, int pos, int codePage) throws UnsupportedEncodingException {
        long count = ByteConverter.readLongAt(data, pos);
        pos += 4;
        Map<Long, String> names = new LinkedHashMap<Long, String>();
        // The loop also stops when fewer than 8 bytes remain for an id and a length, so a
        // truncated dictionary yields fewer names than count.
        for (long i = 0; i < count && pos + 8 <= data.length; i++) {
            long key = ByteConverter.readLongAt(data, pos);
            int length = (int) ByteConverter.readLongAt(data, pos + 4);
            pos += 8;
            String name;
            if (codePage == 1200) {
                // Lengths count characters, so a UTF-16 name takes two bytes per character,
                // clipped to the bytes left.
                int bytes = Math.min(length * 2, data.length - pos);
                name = new String(data, pos, bytes, "UTF-16LE");
                // Example: a 5-character name takes 10 bytes and is padded by (4 - 10 % 4) % 4 =
                // 2, to 12.
                pos += bytes + (4 - bytes % 4) % 4;
            } else {
                int bytes = Math.min(length, data.length - pos);
                // Any other positive code page uses the charset MetadataValues maps it to; 0 or a
                // negative one uses the platform default.
                name = codePage > 0 ? new String(data, pos, bytes, MetadataValues.charsetForCodePage(codePage))
                        : new String(data, pos, bytes);
                pos += bytes;
            }
            // The terminating 0, and anything after it, is dropped from the stored name.
            int end = name.indexOf('\0');
            names.put(key, end < 0 ? name : name.substring(0, end));
        }
        return names;
    }

    public long getId() {
        return id;
    }

    public long getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    /** Writes type and value (or the dictionary) and returns the number of bytes written. */
    public int write(OutputStream out, int codePage) throws IOException, UnsupportedValueException {
        if (id == 0) {
            return writeDictionary(out, codePage);
        }
        // a byte string in code page 1200 is written as a two-byte string, as it is read
        long written = codePage == 1200 && type == 30 ? 31 : type;
        int length = ByteWriters.writeUnsignedInt(out, written);
        // The adjusted type also goes to writeValue, so the type field and the value's encoding
        // agree; the sum counts both parts.
        return length + MetadataValues.writeValue(out, written, value, codePage);
    }

    private int writeDictionary(OutputStream out, int codePage) throws IOException {
        Map<?, ?> names = (Map<?, ?>) value;
        int length = ByteWriters.writeUnsignedInt(out, (long) names.size());
        for (Map.Entry<?, ?> entry : names.entrySet()) {
            // The 0 is appended so that the length written includes it, as readDictionary expects.
            String name = entry.getValue() + "\0";
            length += ByteWriters.writeUnsignedInt(out, ((Number) entry.getKey()).longValue());
            length += ByteWriters.writeUnsignedInt(out, (long) name.length());
            byte[] bytes = codePage == 1200 ? name.getBytes("UTF-16LE")
                    : codePage > 0 ? name.getBytes(MetadataValues.charsetForCodePage(codePage)) : name.getBytes();
            out.write(bytes);
            length += bytes.length;
            // Only UTF-16 names are padded to a multiple of 4, mirroring readDictionary.
            for (int pad = codePage == 1200 ? (4 - bytes.length % 4) % 4 : 0; pad > 0; pad--) {
                out.write(0);
                length++;
            }
        }
        return length;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PropertyEntry)) {
            return false;
        }
        PropertyEntry other = (PropertyEntry) object;
        // one- and two-byte strings (30, 31) hold the same text
        boolean sameType = type == other.type || type + other.type == 61 && Math.abs(type - other.type) == 1;
        if (id != other.id || !sameType) {
            return false;
        }
        // Byte arrays are compared by content, since equals on arrays compares identity.
        if (value instanceof byte[] && other.value instanceof byte[]) {
            return java.util.Arrays.equals((byte[]) value, (byte[]) other.value);
        }
        return value == null ? other.value == null : value.equals(other.value);
    }

    @Override
    public int hashCode() {
        // The type is left out of the hash, which keeps it consistent with equals treating 30 and
        // 31 alike.
        return (int) id + (value instanceof byte[] ? java.util.Arrays.hashCode((byte[]) value)
                : value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getClass().getName() + '[' + id + ',' + type + ',' + value + ']';
    }
}
