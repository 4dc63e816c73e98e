/*
 * Parses a property set stream held wholly in memory. The constructor copies the input into a byte
 * array and rejects it unless isStream accepts it. It then reads the fixed header at offsets 0, 2,
 * 4, 8 and 24, and one 20-byte section entry per counted section from offset 28. Equality, hash
 * and text form cover the header fields and every section. Every accessor that takes a property id
 * goes to the first section through single(), which throws when there is none.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A property set stream: byte order mark, format, OS version, class id, and sections each given by its format id
 * and offset.
 */
public class HeaderSource {
    public static final int BYTE_ORDER = 0xFFFE;

    protected int byteOrder;
    protected int format;
    protected int osVersion;
    protected Guid classId;
    protected List<ResourceTable> sections;

    /**
     * Leaves every field at its default, with sections null. A subclass using it must set the
     * fields before calling any method that reads sections.
     */
    protected HeaderSource() {
    }

    public HeaderSource(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringPoolL.copyTo(in, out);
        byte[] data = out.toByteArray();
        // Rejection throws ProcessingException with the data length as its message, before any
        // field is set.
        if (!isStream(data)) {
            throw new ProcessingException(String.valueOf(data.length));
        }
        byteOrder = ByteConverter.readUnsignedShortAt(data, 0);
        format = ByteConverter.readUnsignedShortAt(data, 2);
        // The value at offset 4 is read as a long and narrowed to int, keeping its low 32 bits.
        osVersion = (int) ByteConverter.readLongAt(data, 4);
        classId = new Guid(data, 8);
        int count = ByteConverter.readIntAt(data, 24);
        sections = new ArrayList<ResourceTable>(count);
        // Section i starts at 28 + 20*i, so the third entry is at 68.
        for (int i = 0, pos = 28; i < count; i++, pos += 20) {
            sections.add(new ResourceTable(data, pos));
        }
    }

    /** Whether the bytes start like a property set stream: the byte order mark, format 0, one section at least. */
    public static boolean isStream(byte[] data) {
        // 48 bytes is the 28-byte header plus one 20-byte section entry. The section count at
        // offset 24 must be at least 1.
        return data.length >= 48 && ByteConverter.readUnsignedShortAt(data, 0) == BYTE_ORDER
                && ByteConverter.readUnsignedShortAt(data, 2) == 0 && ByteConverter.readLongAt(data, 24) >= 1;
    }

    /**
     * getSize returns the byte order, getVersion the format and getOffset the OS version.
     */
    public int getSize() {
        return byteOrder;
    }

    public int getVersion() {
        return format;
    }

    public int getOffset() {
        return osVersion;
    }

    public Guid getGuid() {
        return classId;
    }

    public int getCount() {
        return sections.size();
    }

    public List getEntries() {
        return sections;
    }

    public ResourceTable getTable() {
        // Gives null rather than throwing when there are no sections, unlike single().
        return sections.isEmpty() ? null : sections.get(0);
    }

    /** Whether the set holds no section. */
    public boolean isEmpty() {
        return sections.isEmpty();
    }

    /** Whether byte order, format and sections are those of a property set stream. */
    public boolean isValid() {
        // Checks the parsed fields rather than raw bytes, so it also applies to instances built
        // through the protected constructor.
        return byteOrder == BYTE_ORDER && format == 0 && !sections.isEmpty();
    }

    // the first section, which holds the set's own properties
    private ResourceTable single() throws ProcessingException {
        if (sections.isEmpty()) {
            // The message is the section count, which is always "0" at this point.
            throw new ProcessingException(String.valueOf(sections.size()));
        }
        return sections.get(0);
    }

    public PropertyEntry[] getItems() throws ProcessingException {
        return single().getEntries();
    }

    public Object getItem(int id) throws ProcessingException {
        return single().findValue(id);
    }

    public int getValueAt(int id) throws ProcessingException {
        return single().getIntValue(id);
    }

    public boolean hasFlag(int id) throws ProcessingException {
        return single().getBoolean(id);
    }

    /** Whether the last value asked for was there. */
    public boolean isReady() throws ProcessingException {
        return !single().isMissing();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof HeaderSource)) {
            return false;
        }
        HeaderSource other = (HeaderSource) object;
        // Reads the other side through its getters, so a subclass overriding them changes
        // equality. Sections are compared as arrays with CodecUtil.sameElements.
        return byteOrder == other.getSize() && format == other.getVersion() && osVersion == other.getOffset()
                && classId.equals(other.getGuid()) && CodecUtil.sameElements(sections.toArray(), other.getEntries().toArray());
    }

    @Override
    public int hashCode() {
        return byteOrder * 31 + format * 17 + osVersion + classId.hashCode() + sections.hashCode();
    }

    @Override
    public String toString() {
        // Starts with the runtime class name, so a subclass prints its own, followed by byte
        // order, format, OS version, class id and each section.
        StringBuilder text = new StringBuilder(getClass().getName()).append('[');
        text.append(byteOrder).append(',').append(format).append(',').append(osVersion).append(',').append(classId);
        for (ResourceTable section : sections) {
            text.append(',').append(section);
        }
        return text.append(']').toString();
    }
}
