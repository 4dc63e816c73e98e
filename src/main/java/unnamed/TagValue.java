/*
 * Serializable tag entry that keeps its value in one of several forms: bytes, ints, rationals,
 * floats or text. getValueObject and appendValue both try the forms in the same order: bytes,
 * ints, rationals, then text. The registry is transient and is rebuilt from the stored key on
 * deserialization. The read helpers fetch arrays from an ImageInputStream at an offset and restore
 * the stream position afterwards.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

public abstract class TagValue implements Serializable
{
    public int tagId;
    public transient StringIdTable registry;
    public String text;
    public int format;
    public int componentCount;
    public byte[] bytes;
    public int[] intValues;
    public Fraction2[] entries;
    public float[] floats;
    /**
     * Name of the registry, taken at construction; readObject uses it to look the registry up
     * again.
     */
    private final String key;
    private static final long serialVersionUID = 2694868438676854749L;
    private static final int MAX_SHOWN = 40;
    private static final int TAIL_COUNT = 20;
    
    @CheckForNull
    public byte[] getBytes() {
        // Builds bytes from at most four ints by keeping each int's low eight bits, so 300 becomes
        // 44. The result is cached in bytes, so later calls to getValueObject and appendValue take
        // the byte branch first.
        if (this.bytes == null && this.intValues != null && this.intValues.length <= 4) {
            this.bytes = new byte[this.intValues.length];
            for (int i = 0; i < this.bytes.length; ++i) {
                this.bytes[i] = (byte)this.intValues[i];
            }
        }
        return this.bytes;
    }
    
    private void readObject(@Nonnull final ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // Default reading must come first, because the key used for the lookup is restored by it.
        stream.defaultReadObject();
        this.registry = StringIdTable.forName(this.key);
    }
    
    public int getComponentCount() {
        return this.componentCount;
    }
    
    @CheckForNull
    public int[] getIntValues() {
        return this.intValues;
    }
    
    @CheckForNull
    public Object getValueObject() {
        if (this.bytes != null) {
            return this.bytes;
        }
        if (this.intValues != null) {
            // A single int is boxed and a single rational is unwrapped; an empty array reaches
            // index 0 and throws ArrayIndexOutOfBoundsException.
            return (this.intValues.length > 1) ? this.intValues : new Integer(this.intValues[0]);
        }
        if (this.entries != null) {
            return (this.entries.length > 1) ? this.entries : this.entries[0];
        }
        if (this.text != null) {
            return this.text;
        }
        return null;
    }
    
    public int getFormat() {
        return this.format;
    }
    
    @Nonnull
    public int[] readIntArray(@Nonnull final ImageInputStream iis, final long valueOffset, @Nonnegative final int componentCount) throws IOException {
        final int[] array = new int[componentCount];
        // mark and reset bracket the seek, so the caller's stream position is the same after the
        // read; each int takes four bytes in the stream's byte order.
        iis.mark();
        iis.seek(valueOffset);
        for (int i = 0; i < componentCount; ++i) {
            array[i] = iis.readInt();
        }
        iis.reset();
        return array;
    }
    
    @CheckForNull
    public Fraction2[] getRationals() {
        return this.entries;
    }
    
    public static String decipherText(final Object object) {
        final int n = 5;
        final String encoded = (String)object;
        final Object encodedText = encoded;
        final int length;
        final char[] array = new char[length = encoded.length()];
        // The keys come out as n3 = 64 ^ 9 = 73 and n5 = 80 ^ 5 = 85.
        int n2 = 4 << 4;
        int n3 = n2 ^ (2 << 2 ^ 0x1);
        int i;
        // Walks from the end, alternating between the two XOR keys
        for (int n4 = i = length - 1, n5 = n << 4 ^ n; n4 >= 0; n4 = i) {
            final int decodedInt2 = i;
            final char character2 = ((String)encodedText).charAt(decodedInt2);
            i -= 1;
            array[decodedInt2] = (char)(character2 ^ n5);
            if (i >= 0) {
                final int decodedInt = i;
                i -= 1;
                array[decodedInt] = (char)(((String)encodedText).charAt(decodedInt) ^ n3);
            }
        }
        return new String(array);
    }
    
    @Nonnull
    public int[] readUnsignedShortArray(@Nonnull final ImageInputStream iis, final long valueOffset, @Nonnegative final int componentCount) throws IOException {
        final int[] array = new int[componentCount];
        iis.mark();
        iis.seek(valueOffset);
        for (int i = 0; i < componentCount; ++i) {
            // Masking with 0xFFFF gives values from 0 to 65535, where a plain short would give
            // negative values.
            array[i] = (iis.readShort() & 0xFFFF);
        }
        iis.reset();
        return array;
    }
    
    @CheckForNull
    public String getText() {
        return this.text;
    }
    
    @CheckForNull
    public float[] getFloats() {
        return this.floats;
    }
    
    @Nonnull
    public int[] readByteArray(@Nonnull final ImageInputStream iis, final long valueOffset, @Nonnegative final int componentCount) throws IOException {
        final int[] array = new int[componentCount];
        iis.mark();
        iis.seek(valueOffset);
        for (int i = 0; i < componentCount; ++i) {
            // readByte is signed and no mask is applied here, so values range from -128 to 127.
            array[i] = iis.readByte();
        }
        iis.reset();
        return array;
    }
    
    public TagValue(@Nonnull final StringIdTable registry, final int tagId) {
        super();
        this.registry = registry;
        this.tagId = tagId;
        this.key = registry.getName();
    }
    
    public int getTagId() {
        return this.tagId;
    }
    
    public void appendValue(@Nonnull final StringBuilder sb) {
        if (this.bytes != null) {
            for (int i = 0; i < this.bytes.length; ++i) {
                if (i > 0) {
                    sb.append("");
                }
                // Long arrays are shortened; the literals 40 and 20 equal MAX_SHOWN and
                // TAIL_COUNT. For 100 bytes, indices 0 to 40 are printed, then at 41 a marker is
                // appended and the index jumps to 80, so indices 80 to 99 finish the output.
                if (i > 40 && this.bytes.length - 20 > i) {
                    sb.append(DirectoryContext.decodeString(""));
                    i = this.bytes.length - 20;
                }
                // Bytes print as unsigned hex, so -1 shows as ff.
                sb.append(Integer.toHexString(this.bytes[i] & 0xFF));
            }
        }
        else if (this.intValues != null) {
            for (int i = 0; i < this.intValues.length; ++i) {
                if (i > 0) {
                    sb.append("");
                }
                if (i > 40 && this.intValues.length - 20 > i) {
                    sb.append(Guid.decodeText(""));
                    i = this.intValues.length - 20;
                }
                sb.append(this.intValues[i]);
            }
        }
        else if (this.entries != null) {
            for (int i = 0; i < this.entries.length; ++i) {
                if (i > 0) {
                    sb.append("");
                }
                if (i > 40 && this.entries.length - 20 > i) {
                    sb.append(DirectoryContext.decodeString(""));
                    i = this.entries.length - 20;
                }
                sb.append(this.entries[i]);
            }
        }
        else if (this.text != null) {
            sb.append(this.text);
        }
        else {
            // Reached when none of bytes, ints, rationals or text is set, which includes a tag
            // holding only floats.
            sb.append(Guid.decodeText(""));
        }
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        // Casts its argument to String, so any other type throws ClassCastException.
        return (String) s;
    }
}
