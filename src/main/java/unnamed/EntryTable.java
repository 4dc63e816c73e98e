/*
 * Holds a shape's property list and moves it between bytes and objects: parse reads an 8-byte
 * header, then six-byte property slots, then the complex data in slot order; write emits the
 * header followed by two passes over the properties. finish sorts the properties by number before
 * writing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The options of a drawing shape: a list of properties, simple values first, then the data of the complex ones.
 */
public class EntryTable extends BaseRecord {
    private final List<FlaggedValue> properties = new ArrayList<FlaggedValue>();

    public void add(FlaggedValue property) {
        properties.add(property);
    }

    /**
     * Returns the live list, so changes the caller makes show up in write.
     */
    public List<FlaggedValue> getRecords() {
        return properties;
    }

    /** Sorts the properties by their number. */
    public void finish() {
        properties.sort(Comparator.comparingInt(FlaggedValue::getId));
    }

    // version 3, the property count above it
    @Override
    public short getOptions() {
        // Example: five properties give 5 << 4 | 3 = 0x53.
        return (short) (properties.size() << 4 | 0x3);
    }

    @Override
    public int parse(byte[] data, int offset, ByteParser parser) {
        int length = readHeader(data, offset);
        // The property count sits in the top twelve bits of the options field.
        int count = (ByteConverter.readShortAt(data, offset) & 0xFFFF) >> 4;
        int pos = offset + 8;
        List<PayloadRecord> complex = new ArrayList<PayloadRecord>();
        // Each slot is a 16-bit id and a 32-bit value, six bytes in all.
        for (int i = 0; i < count; i++, pos += 6) {
            short id = ByteConverter.readShortAt(data, pos);
            int value = ByteConverter.readIntAt(data, pos + 2);
            // Bit 0x8000 marks a complex property whose value is its data length; bit 0x4000 is
            // passed on as a flag, and the low fourteen bits are the property number.
            if ((id & 0x8000) != 0) {
                PayloadRecord property = new PayloadRecord((short) (id & 0x3FFF), (id & 0x4000) != 0, new byte[value]);
                complex.add(property);
                properties.add(property);
            } else {
                properties.add(new IntRecord((short) (id & 0x3FFF), false, (id & 0x4000) != 0, value));
            }
        }
        // The complex data follow all the slots, in the order of their slots, each taking its
        // length from its slot.
        for (PayloadRecord property : complex) {
            System.arraycopy(data, pos, property.getPayload(), 0, property.getPayload().length);
            pos += property.getPayload().length;
        }
        // Returns the header's length plus the eight header bytes.
        return length + 8;
    }

    @Override
    public int write(int offset, byte[] data, BlockVisitor visitor) {
        visitor.handle(offset, getRecordId(), this);
        ByteConverter.writeShort(data, offset, getOptions());
        ByteConverter.writeShort(data, offset + 2, getRecordId());
        ByteConverter.writeIntAt(data, offset + 4, getSerializedLength() - 8);
        int pos = offset + 8;
        // pos advances by what each property reports, so the sizes come from the properties
        // themselves.
        for (FlaggedValue property : properties) {
            pos += property.writeValue(data, pos);
        }
        // A second pass over the same properties continues at the position the first pass reached,
        // this time through readValue.
        for (FlaggedValue property : properties) {
            pos += property.readValue(data, pos);
        }
        // The visitor hears of the record both before writing and after it, the second time with
        // the end position and the byte count.
        visitor.handle(pos, getRecordId(), pos - offset, this);
        return pos - offset;
    }

    @Override
    public int getSerializedLength() {
        int length = 8;
        for (FlaggedValue property : properties) {
            length += property.getHeaderSize();
        }
        return length;
    }

    @Override
    public String getName() {
        return decode("");
    }
}
