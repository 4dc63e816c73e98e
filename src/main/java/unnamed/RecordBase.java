/*
 * Builds a property set in memory and serializes it: a 28-byte header, a 20-byte entry per section
 * with its format id and absolute offset, then the sections in the order they were added. Values
 * may be set in any order before writeTo; openStream and addEntry serialize the whole set afresh
 * on each call, so they reflect the latest changes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A property set that can be changed and written: header, section list, each section's properties.
 */
public class RecordBase extends HeaderSource {
    // OS version: operating system 2 (32-bit Windows) in the high word
    private static final int OS_VERSION = 2 << 16;

    public RecordBase() {
        byteOrder = BYTE_ORDER;
        format = 0;
        osVersion = OS_VERSION;
        classId = new Guid();
        sections = new ArrayList<ResourceTable>();
    }

    /**
     * Takes source's header values; the section list is a new list, so setTable and clear here
     * leave source's list alone.
     */
    public RecordBase(HeaderSource source) {
        byteOrder = source.getSize();
        format = source.getVersion();
        osVersion = source.getOffset();
        classId = source.getGuid();
        sections = new ArrayList<ResourceTable>(source.getEntries());
    }

    public void setLength(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public void setMode(int format) {
        this.format = format;
    }

    public void setDepth(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setGuid(Guid classId) {
        this.classId = classId;
    }

    public void setTable(ResourceTable section) {
        sections.add(section);
    }

    public void clear() {
        sections.clear();
    }

    public void writeTo(OutputStream out) throws UnsupportedValueException, IOException {
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Both go out as 16 bits, so any higher bits are dropped.
        ByteWriters.writeShort(header, (short) byteOrder);
        ByteWriters.writeShort(header, (short) format);
        ByteWriters.writeInteger(header, osVersion);
        byte[] id = new byte[16];
        classId.writeTo(id, 0);
        header.write(id);
        ByteWriters.writeInteger(header, sections.size());
        // Offsets count from the stream start: with two sections the first begins at 28 + 40 = 68,
        // the second at 68 plus the first section's size.
        int offset = 28 + 20 * sections.size();
        for (ResourceTable section : sections) {
            section.getHeader().writeTo(id, 0);
            header.write(id);
            ByteWriters.writeUnsignedInt(header, (long) offset + body.size());
            writeSection(body, section);
        }
        header.writeTo(out);
        body.writeTo(out);
    }

    // size, count, id/offset pairs, then each value padded to four bytes
    private static void writeSection(ByteArrayOutputStream out, ResourceTable section) throws UnsupportedValueException, IOException {
        PropertyEntry[] entries = section.getEntries();
        int codePage = section.getVersion();
        ByteArrayOutputStream values = new ByteArrayOutputStream();
        ByteArrayOutputStream pairs = new ByteArrayOutputStream();
        // Offsets count from the section start, past 8 bytes of size and count and 8 per pair:
        // with two entries the first value is at 24, and a 6-byte value padded to 8 puts the next
        // at 32.
        int start = 8 + 8 * entries.length;
        for (PropertyEntry entry : entries) {
            ByteWriters.writeUnsignedInt(pairs, entry.getId());
            ByteWriters.writeUnsignedInt(pairs, (long) start + values.size());
            // Encoded in the section's code page, read through getVersion.
            entry.write(values, codePage);
            while (values.size() % 4 != 0) {
                values.write(0);
            }
        }
        // The size includes this 8-byte header and all padding.
        ByteWriters.writeUnsignedInt(out, (long) start + values.size());
        ByteWriters.writeUnsignedInt(out, (long) entries.length);
        pairs.writeTo(out);
        values.writeTo(out);
    }

    public InputStream openStream() throws IOException, UnsupportedValueException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    /** Writes the set as a stream of that name into the directory. */
    public void addEntry(ArchiveNode directory, String name) throws UnsupportedValueException, IOException {
        directory.createDocument(name, openStream());
    }
}
