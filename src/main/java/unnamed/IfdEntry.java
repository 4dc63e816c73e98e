/*
 * Holds one tagged entry read from a binary source: its tag id, the id of the directory it came
 * from, a format code, a component count and the position of its data. The constructor resolves
 * the format code against FORMATS and the tag id against a static index of tag definitions,
 * choosing among same-id definitions by directory id. Bytes that do not fit inline are pulled in
 * later by readData. Every typed accessor goes through getValue, which hands decoding to the
 * chosen definition and then reshapes the result into numbers, strings, sums or printable text.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class IfdEntry implements Describable {
    private static final Map gpsTagMap;

    static {
        gpsTagMap = buildTagMap(GPS_TAGS, false, "GPS");
    }
    public final AttributeKey tagInfo;
    /**
     * Stays -1 until setIndex is called.
     */
    private int index = -1;
    public final int dataOffset;
    public static final String tagName = "Tag";
    private static final Map ifdTagCache;
    private static final Map exifTagMap;
    public final int position; // position of the tag data in the source
    /**
     * Null until readData or setData supplies the out-of-line bytes; getDataSource reads its
     * length.
     */
    public byte[] data = null;
    /**
     * Maps each boxed tag id to the list of definitions sharing it, in table order; findTag
     * searches only this map.
     */
    private static final Map tagInfoIndex;
    public final int tagId;
    public final AbstractDataType format;
    public final int formatCode;
    public final byte[] rawBytes;
    public final int componentCount;
    public final int ifdId;

    static {
        exifTagMap = buildTagMap(EXIF_TAGS, false, StringResolver.decode(""));
        tagInfoIndex = buildTagMap(TAG_TABLE, true, "");
        ifdTagCache = buildTagMap(IFD_TAGS, true, Formatter2.decode(""));
    }

    /**
     * Stores the raw fields, then resolves the format and the tag definition. Unrecognised codes
     * give the unknown markers rather than an exception.
     */
    public IfdEntry(int tagId, int ifdId, int formatCode, int componentCount, int position, byte[] rawBytes, int dataOffset) {
        super();
        this.tagId = tagId;
        this.ifdId = ifdId;
        this.formatCode = formatCode;
        this.componentCount = componentCount;
        this.position = position;
        this.rawBytes = rawBytes;
        this.dataOffset = dataOffset;
        this.format = findFormat(formatCode);
        this.tagInfo = findTag(ifdId, tagId);
    }

    /**
     * Decode failures are caught and turned into text carrying the exception message, so toString
     * and the dump methods can still print entries that do not decode.
     */
    public String getValueString() {
        try {
            return formatValue(getValue());
        } catch (DecodeException2 e) {
            return Formatter2.decode("") + e.getMessage();
        }
    }

    public void dump(PrintWriter out) {
        dumpWithLabel(out, null);
    }

    public String getTagName() {
        // Only unmatched tags get the hex id appended; for example, tag 255 shows the undefined
        // name with ff inside the surrounding text.
        if (this.tagInfo == UNDEFINED_KEY) {
            return this.tagInfo.name + StringResolver.decode("") + Integer.toHexString(this.tagId) + Formatter2.decode("");
        }
        return this.tagInfo.name;
    }

    /**
     * Size of the out-of-line data: the format's per-unit length times the component count, for
     * example 8 × 3 = 24, computed in int.
     */
    private int getByteLength() {
        int unitLength = this.format.length;
        int byteLength = unitLength * this.componentCount;
        return byteLength;
    }

    /**
     * Widens whatever shape the decoded value has into a fresh double array. A single Number
     * becomes a one-element array, and arrays are copied element by element. A null value or any
     * other shape, such as a String, throws DecodeException2 naming the tag.
     */
    public double[] getDoubles() throws DecodeException2 {
        Object value = getValue();
        if (value instanceof Number) {
            return new double[]{((Number) value).doubleValue()};
        }
        if (value instanceof Number[]) {
            Number[] numberArray = (Number[]) value;
            double[] value2 = new double[numberArray.length];
            for (int i = 0; i < numberArray.length; i++) {
                value2[i] = (numberArray[i]).doubleValue();
            }
            return value2;
        }
        if (value instanceof int[]) {
            int[] intArray = (int[]) value;
            double[] value2 = new double[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                value2[i] = intArray[i];
            }
            return value2;
        }
        if (value instanceof float[]) {
            float[] intArray = (float[]) value;
            double[] value2 = new double[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                value2[i] = intArray[i];
            }
            return value2;
        }
        if (value instanceof double[]) {
            double[] intArray = (double[]) value;
            double[] value2 = new double[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                value2[i] = intArray[i];
            }
            return value2;
        }
        throw new DecodeException2(StringResolver.decode("") + value + Formatter2.decode("") + this.tagInfo.getDisplayName());
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // groups the tag definitions by their numeric tag
    private static final Map buildTagMap(AttributeKey[] tag_table, boolean documentedTagsOnly, String namePrefix) {
        Map map = new Hashtable();
        for (int i = 0; i < tag_table.length; i++) {
            AttributeKey info = tag_table[i];
            Object key = new Integer(info.tag);
            List list = (List) map.get(key);
            if (list == null) {
                list = new ArrayList();
                map.put(key, list);
            }
            list.add(info);
        }
        return map;
    }

    /**
     * Decimal id, hex id and definition name joined with decoded separators; unlike toString it
     * never decodes the value.
     */
    public String describe() {
        return this.tagId + StringResolver.decode("") + Integer.toHexString(this.tagId) + Formatter2.decode("") + this.tagInfo.name + StringResolver.decode("");
    }

    /**
     * Truncates through intValue. A null value throws DecodeException2, while a non-Number value
     * fails the cast with ClassCastException.
     */
    public int getInt() throws DecodeException2 {
        Object value = getValue();
        if (value == null) {
            throw new DecodeException2(Formatter2.decode("") + this.tagInfo.getDisplayName());
        }
        return ((Number) value).intValue();
    }

    /**
     * Returns null for inline values. Otherwise data must already be set by readData or setData,
     * because its length sizes the source built at position.
     */
    public LabelBase getDataSource() {
        if (this.format.fitsInline(this)) return null;
        return new TagDataSource(this, this.position, this.data.length);
    }

    /**
     * The label, when given, is printed on the same line before the entry's toString text, and the
     * writer is flushed after every entry.
     */
    public void dumpWithLabel(PrintWriter out, String label) {
        if (label != null) out.print(label + StringResolver.decode(""));
        out.println(toString());
        out.flush();
    }

    // prefers a definition whose format matches the IFD, then one of the right kind, then an unknown-format one
    private static AttributeKey selectBestTag(int ifdId, int tagId, List candidates) {
        if (candidates.size() < 1) return null;
        for (int i = 0; i < candidates.size(); i++) {
            AttributeKey info = (AttributeKey) candidates.get(i);
            if (info.format == UNKNOWN_FORMAT) continue;
            // The first pass pairs each of these eight directory ids with one format constant; any
            // other id matches nothing here.
            if (ifdId == -2 && info.format == FORMAT_M2) return info;
            if (ifdId == -4 && info.format == FORMAT_M4) return info;
            if (ifdId == -3 && info.format == FORMAT_M3) return info;
            if (ifdId == -5 && info.format == FORMAT_M5) return info;
            if (ifdId == 0 && info.format == FORMAT_0) return info;
            if (ifdId == 1 && info.format == FORMAT_1) return info;
            if (ifdId == 2 && info.format == FORMAT_2) return info;
            if (ifdId == 3 && info.format == FORMAT_3) return info;
        }
        for (int i = 0; i < candidates.size(); i++) {
            AttributeKey info = (AttributeKey) candidates.get(i);
            if (info.format == UNKNOWN_FORMAT) continue;
            // In the second pass a non-negative id accepts a definition whose format reports
            // isValid, and a negative id accepts one whose format does not.
            if (ifdId >= 0 && info.format.isValid()) return info;
            if (ifdId < 0 && !info.format.isValid()) return info;
        }
        for (int i = 0; i < candidates.size(); i++) {
            AttributeKey info = (AttributeKey) candidates.get(i);
            if (info.format == UNKNOWN_FORMAT) return info;
        }
        // Reached when no pass matches, for example a non-negative id whose only candidates have
        // known formats that are not valid.
        return UNDEFINED_KEY;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * A missing value gives null rather than an exception; any non-String value throws
     * DecodeException2, which includes the value.
     */
    public String getString() throws DecodeException2 {
        Object value = getValue();
        if (value == null) return null;
        if (!(value instanceof String)) {
            throw new DecodeException2(Formatter2.decode("") + this.tagInfo.getDisplayName() + StringResolver.decode("") + value);
        }
        return (String) value;
    }

    /**
     * A null value throws DecodeException2, and a non-Number value fails the cast with
     * ClassCastException.
     */
    public double getDouble() throws DecodeException2 {
        Object value = getValue();
        if (value == null) {
            throw new DecodeException2(Formatter2.decode("") + this.tagInfo.getDisplayName());
        }
        return ((Number) (value)).doubleValue();
    }

    /**
     * Nothing is cached here: every accessor and the text methods call the definition's
     * decodeValue afresh.
     */
    public Object getValue() throws DecodeException2 {
        return this.tagInfo.decodeValue(this);
    }

    public String getFormatName() {
        return this.format.name;
    }

    /**
     * Like getDoubles, but only Number, Number[] and int[] are accepted, so float and double
     * arrays throw DecodeException2. Number elements are truncated by intValue, so 2.7 becomes 2.
     */
    public int[] getInts() throws DecodeException2 {
        Object value = getValue();
        if (value instanceof Number) {
            return new int[]{((Number) value).intValue()};
        }
        if (value instanceof Number[]) {
            Number[] numberArray = (Number[]) value;
            int[] value2 = new int[numberArray.length];
            for (int i = 0; i < numberArray.length; i++) {
                value2[i] = (numberArray[i]).intValue();
            }
            return value2;
        }
        if (value instanceof int[]) {
            int[] intArray = (int[]) value;
            int[] value2 = new int[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                value2[i] = intArray[i];
            }
            return value2;
        }
        throw new DecodeException2(StringResolver.decode("") + value + Formatter2.decode("") + this.tagInfo.getDisplayName());
    }

    /**
     * Renders a decoded value by its runtime type. Strings are trimmed, dates are formatted with a
     * SimpleDateFormat pattern, and unhandled types give decoded text plus the class name.
     */
    private String formatValue(Object value) {
        if (value == null) return null;
        if (value instanceof Number) {
            return value.toString();
        }
        if (value instanceof String) {
            return "" + value.toString().trim() + "";
        }
        if (value instanceof Date) {
            DateFormat df = new SimpleDateFormat(StringResolver.decode(""));
            return df.format((Date) value);
        }
        if (value instanceof Object[]) {
            Object[] objectArray = (Object[]) value;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < objectArray.length; i++) {
                Object element = objectArray[i];
                // Each array branch prints at most 51 elements, indexes 0 to 50. At index 51 it
                // appends a note with the full length and stops, so 120 ints print 51 values
                // followed by a note giving 120.
                if (i > 50) {
                    buffer.append(Formatter2.decode("") + objectArray.length + StringResolver.decode(""));
                    break;
                }
                if (i > 0) buffer.append(Formatter2.decode(""));
                buffer.append(element);
            }
            return buffer.toString();
        }
        if (value instanceof int[]) {
            int[] intArray = (int[]) value;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < intArray.length; i++) {
                int element = intArray[i];
                if (i > 50) {
                    buffer.append(StringResolver.decode("") + intArray.length + Formatter2.decode(""));
                    break;
                }
                if (i > 0) buffer.append(StringResolver.decode(""));
                buffer.append(element);
            }
            return buffer.toString();
        }
        if (value instanceof long[]) {
            long[] longArray = (long[]) value;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < longArray.length; i++) {
                long element = longArray[i];
                if (i > 50) {
                    buffer.append(Formatter2.decode("") + longArray.length + StringResolver.decode(""));
                    break;
                }
                if (i > 0) buffer.append(Formatter2.decode(""));
                buffer.append(element);
            }
            return buffer.toString();
        }
        if (value instanceof double[]) {
            double[] doubleArray = (double[]) value;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < doubleArray.length; i++) {
                double element = doubleArray[i];
                if (i > 50) {
                    buffer.append(StringResolver.decode("") + doubleArray.length + Formatter2.decode(""));
                    break;
                }
                if (i > 0) buffer.append(StringResolver.decode(""));
                buffer.append(element);
            }
            return buffer.toString();
        }
        if (value instanceof byte[]) {
            byte[] byteArray = (byte[]) value;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < byteArray.length; i++) {
                byte element = byteArray[i];
                if (i > 50) {
                    buffer.append(Formatter2.decode("") + byteArray.length + StringResolver.decode(""));
                    break;
                }
                if (i > 0) buffer.append(Formatter2.decode(""));
                buffer.append(element);
            }
            return buffer.toString();
        }
        if (value instanceof char[]) {
            char[] charArray = (char[]) value;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < charArray.length; i++) {
                char element = charArray[i];
                if (i > 50) {
                    buffer.append(StringResolver.decode("") + charArray.length + Formatter2.decode(""));
                    break;
                }
                if (i > 0) buffer.append(StringResolver.decode(""));
                buffer.append(element);
            }
            return buffer.toString();
        }
        if (value instanceof float[]) {
            float[] floatArray = (float[]) value;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < floatArray.length; i++) {
                float element = floatArray[i];
                if (i > 50) {
                    buffer.append(Formatter2.decode("") + floatArray.length + StringResolver.decode(""));
                    break;
                }
                if (i > 0) buffer.append(Formatter2.decode(""));
                buffer.append(element);
            }
            return buffer.toString();
        }

        return StringResolver.decode("") + value.getClass().getName();
    }

    /**
     * Ids missing from the index go straight to UNDEFINED_KEY without calling selectBestTag.
     */
    private static AttributeKey findTag(int ifdId, int tagId) {
        Object key = new Integer(tagId);
        List candidates = (List) tagInfoIndex.get(key);
        if (null == candidates) return UNDEFINED_KEY;
        AttributeKey found = selectBestTag(ifdId, tagId, candidates);
        return found;
    }

    /**
     * Reads this entry's out-of-line bytes from position; for such entries this must run before
     * getDataSource.
     */
    public void readData(ByteReader3 source)
        throws DecodeException2, IOException {
        // values that fit inline need no separate read
        if (this.format.fitsInline(this)) return;
        int byteLength = getByteLength();
        byte[] bytes = source.readBytes(this.position, byteLength);
        setData(bytes);
    }

    /**
     * The writer is flushed but not closed, because closing a PrintWriter would also close
     * System.out.
     */
    public void dumpToStdout() {
        PrintWriter out = new PrintWriter(System.out);
        dump(out);
        out.flush();
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getRawBytes() throws DecodeException2 {
        return this.format.toBytes(this);
    }

    /**
     * A linear scan returns the first FORMATS entry with a matching typeCode; an unmatched code
     * gives UNKNOWN_DATA_TYPE.
     */
    private static AbstractDataType findFormat(int formatCode) {
        for (int i = 0; i < FORMATS.length; i++) {
            AbstractDataType type = FORMATS[i];
            if (type.typeCode == formatCode) return type;
        }
        return UNKNOWN_DATA_TYPE;
    }

    /**
     * Combines the id in decimal and hex, the tag name, the value text, the component count and
     * the format name. Because it uses getValueString, a failed decode shows as text instead of
     * throwing DecodeException2.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.tagId + Formatter2.decode("") + Integer.toHexString(this.tagId) + StringResolver.decode("") + this.tagInfo.name + Formatter2.decode(""));
        buffer.append(getValueString() + StringResolver.decode("") + this.componentCount + Formatter2.decode("") + this.format.name + StringResolver.decode(""));
        return buffer.toString();
    }

    /**
     * True exactly when the format reports that the value fits inline, which is the same test that
     * makes readData skip reading and getDataSource return null.
     */
    public boolean isDataMissing() {
        return this.format.fitsInline(this);
    }

    /**
     * The format computes the size here; unlike getByteLength, this can throw MetadataException2.
     */
    public int getSizeInBytes() throws MetadataException2 {
        return this.format.byteLength(this);
    }

    /**
     * Adds the components as ints, after truncating Number elements; for example, int[]{3, 4, 5}
     * gives 12. The int sum wraps on overflow. A null value or any other shape throws
     * DecodeException2.
     */
    public int getValueSum() throws DecodeException2 {
        Object value = getValue();
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Number[]) {
            Number[] numberArray = (Number[]) value;
            int sum = 0;
            for (int i = 0; i < numberArray.length; i++) {
                sum += (numberArray[i]).intValue();
            }
            return sum;
        }
        if (value instanceof int[]) {
            int[] intArray = (int[]) value;
            int sum = 0;
            for (int i = 0; i < intArray.length; i++) {
                sum += intArray[i];
            }
            return sum;
        }
        throw new DecodeException2(Formatter2.decode("") + value + StringResolver.decode("") + this.tagInfo.getDisplayName());
    }
}
