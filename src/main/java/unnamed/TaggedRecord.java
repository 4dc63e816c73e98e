/*
 * Holds up to four optional sub-records keyed by tags 18, 19, 99 and 221. It reads them from a
 * DataReader, writes the ones present, and can rebuild them from a string and two flags. readAll
 * consumes tagged records until the first unknown tag and rejects any tag seen twice. setValues
 * either clears all four records or ensures the string and raw records and adds the boolean ones
 * on demand.
 */
package unnamed;

/**
 * Field list: <br>
 * 0x12: {@link #stringBox}, <br>
 * 0x13: {@link #rawBox}, <br>
 * 0x63: {@link #boolBox}, <br>
 * 0xdd: {@link #arrayBox}.
 */
public final class TaggedRecord extends BaseStreamWriter {

    private static Checksum16Record newRawBox() {
        // Starts the raw record at 0; setValues overwrites it with a checksum.
        return new Checksum16Record(0);
    }

    private static BooleanAttribute2 newBoolBox() {
        final BooleanAttribute2 box = new BooleanAttribute2();
        box.setFlag(false);

        return box;
    }

    private static BooleanAttribute3 newArrayBox() {
        final BooleanAttribute3 box = new BooleanAttribute3();
        box.setValue(false);

        return box;
    }

    private StringAttribute stringBox;

    private BooleanAttribute2 boolBox;

    private BooleanAttribute3 arrayBox;

    private Checksum16Record rawBox;

    public Checksum16Record getRawBox() {
        return rawBox;
    }

    private void checkNotSet(final ByteSerializable record) {
        if (record != null) {
            // Thrown on the second occurrence of a tag, with the record's type code in hex in the
            // message.
            throw new FormatException(BundleKeys.decode("") + Integer.toHexString(record.getTypeCode()) + BitWriter2.unscramble(""));
        }
    }

    public int getRawCount() {
        if (rawBox == null) {
            return 0;
        }

        // An absent raw record counts as 0.
        return rawBox.getValue();
    }

    public boolean hasArrayBox() {
        return arrayBox != null && arrayBox.getValue();
    }

    /**
     * 18, 19, 99 and 221 are 0x12, 0x13, 0x63 and 0xdd, the same set readField accepts.
     */
    public static boolean isSupportedTag(final int tag) {
        switch (tag) {
            case 18:
            case 19:
            case 99:
            case 221:
                return true;

            default:
                return false;
        }
    }

    public boolean hasStringBox() {
        return stringBox != null && stringBox.getFlag();
    }

    @Override
    public void writeTo(final Writer2 writer) {
        // The write order is string, bool, array, raw, which differs from the tag order; absent
        // records are skipped.
        writeIfPresent(stringBox, writer);
        writeIfPresent(boolBox, writer);
        writeIfPresent(arrayBox, writer);
        writeIfPresent(rawBox, writer);
    }

    private StringAttribute ensureStringBox() {
        if (stringBox == null) {
            stringBox = new StringAttribute(false);
        }

        return stringBox;
    }

    public boolean hasBoolBox() {
        return boolBox != null && boolBox.getFlag();
    }

    private Checksum16Record ensureRawBox() {
        if (rawBox == null) {
            rawBox = newRawBox();
        }

        return rawBox;
    }

    public void readAll(final DataReader reader) {
        // Stops at the first unknown tag without calling readNext for it.
        while (readField(reader)) {
            // Reads all records
        }
    }

    public BooleanAttribute3 getArrayBox() {
        return arrayBox;
    }

    private boolean readField(final DataReader reader) {
        switch (reader.getTag()) {
            case 18:
                checkNotSet(stringBox);
                stringBox = (StringAttribute) reader.readNext();
                break;

            case 99:
                checkNotSet(boolBox);
                boolBox = (BooleanAttribute2) reader.readNext();
                break;

            case 221:
                checkNotSet(arrayBox);
                arrayBox = (BooleanAttribute3) reader.readNext();
                break;

            case 19:
                checkNotSet(rawBox);
                rawBox = (Checksum16Record) reader.readNext();
                break;

            default:
                return false;
        }

        return true;
    }

    private static void writeIfPresent(final ByteSerializable record, final Writer2 writer) {
        if (record != null) {
            writer.write(record);
        }
    }

    public void setValues(final String stringValue, final boolean boolFlag, final boolean arrayFlag) {
        // A null string removes all four records, so writeTo then writes nothing.
        if (stringValue == null) {
            rawBox = null;
            stringBox = null;
            boolBox = null;
            arrayBox = null;
        } else {
            final StringAttribute string = ensureStringBox();
            final Checksum16Record raw = ensureRawBox();

            string.setFlag(true);
            // The raw record always holds the checksum of the latest string.
            raw.setValue(Checksum16Record.checksum(stringValue));

            // An existing boolean record is kept as it is: a false flag neither removes nor resets
            // it, and a true flag creates one only when none exists.
            if (boolBox == null) {
                if (boolFlag) {
                    final BooleanAttribute2 bool = newBoolBox();
                    bool.setFlag(true);
                    boolBox = bool;
                }
            }

            if (arrayBox == null) {
                if (arrayFlag) {
                    final BooleanAttribute3 array = newArrayBox();
                    array.setValue(true);
                    arrayBox = array;
                }
            }
        }
    }
}
