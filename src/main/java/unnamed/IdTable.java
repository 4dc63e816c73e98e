/*
 * The body after the 8-byte header is four 32-bit fields followed by one 8-byte pair of id and
 * used count for each slot. parse fills the fields and slots from a byte array. write lays them
 * out again and reports its start and end to the visitor. getSerializedLength matches the size
 * that write produces. addSlot grows the array by one slot, so the written length follows the slot
 * count.
 */
package unnamed;

/**
 * The drawing group record (0xF006): the highest shape id, the counts of shapes and
 * drawings saved, and the id slots of the drawing groups.
 */
public class IdTable extends BaseRecord {
    public static final short TYPE = (short) 0xF006;

    private int maxIndex;
    private int totalCount;
    private int entryCount;
    private IdSlot[] slots = new IdSlot[0];

    public IdTable() {
        setRecordId(TYPE);
    }

    @Override
    public int parse(byte[] data, int offset, ByteParser parser) {
        // The value readHeader returns is taken as the body length after the 8-byte header.
        int remaining = readHeader(data, offset);
        int pos = offset + 8;
        maxIndex = ByteConverter.readIntAt(data, pos);
        // pos + 4: the number of slots plus one, taken from the record length instead
        totalCount = ByteConverter.readIntAt(data, pos + 8);
        entryCount = ByteConverter.readIntAt(data, pos + 12);
        // Example: a 40-byte body gives (40 - 16) / 8 = 3 slots.
        slots = new IdSlot[(remaining - 16) / 8];
        for (int i = 0; i < slots.length; i++) {
            int at = pos + 16 + i * 8;
            slots[i] = new IdSlot(ByteConverter.readIntAt(data, at), ByteConverter.readIntAt(data, at + 4));
        }
        // Bytes consumed, header included.
        return 8 + remaining;
    }

    @Override
    public int write(int offset, byte[] data, BlockVisitor visitor) {
        // The visitor is told before any byte is written, and again afterwards with the end
        // position and the byte count.
        visitor.handle(offset, getRecordId(), this);
        int pos = offset;
        ByteConverter.writeShort(data, pos, getOptions()); pos += 2;
        ByteConverter.writeShort(data, pos, getRecordId()); pos += 2;
        // The length field leaves out the 8-byte header.
        ByteConverter.writeIntAt(data, pos, getSerializedLength() - 8); pos += 4;
        ByteConverter.writeIntAt(data, pos, maxIndex); pos += 4;
        // Written as the slot count plus one, the field that parse skips.
        ByteConverter.writeIntAt(data, pos, slots.length + 1); pos += 4;
        ByteConverter.writeIntAt(data, pos, totalCount); pos += 4;
        ByteConverter.writeIntAt(data, pos, entryCount); pos += 4;
        for (IdSlot slot : slots) {
            ByteConverter.writeIntAt(data, pos, slot.getId()); pos += 4;
            ByteConverter.writeIntAt(data, pos, slot.getUsedCount()); pos += 4;
        }
        visitor.handle(pos, getRecordId(), pos - offset, this);
        return pos - offset;
    }

    @Override
    public int getSerializedLength() {
        // Example: 3 slots give 8 + 16 + 24 = 48 bytes, the same count that write returns.
        return 8 + 16 + 8 * slots.length;
    }

    @Override
    public String getName() {
        return BaseRecord.decode("");
    }

    public IdSlot[] getSlots() {
        // Returns the internal array itself. addSlot replaces that array, so a reference held from
        // before does not see later slots.
        return slots;
    }

    public void addSlot(int id, int usedCount) {
        IdSlot[] grown = new IdSlot[slots.length + 1];
        System.arraycopy(slots, 0, grown, 0, slots.length);
        grown[slots.length] = new IdSlot(id, usedCount);
        slots = grown;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }
}
