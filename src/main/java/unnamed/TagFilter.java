/*
 * Reads records from a stream and feeds them one at a time to a condition, stopping at the first
 * rejection. Each record is tested only when the next one arrives or the stream ends. The last
 * record's result is ignored.
 */
package unnamed;

import java.io.InputStream;
import java.util.Arrays;

public final class TagFilter {
    private final Condition source;
    private final short[] allowedTypes;

    public TagFilter(Condition source, short[] allowedTypes) {
        this.source = source;
        // A null list means every type is tested. Otherwise the copy is sorted so binarySearch can
        // be used.
        if (allowedTypes == null) {
            this.allowedTypes = null;
        } else {
            this.allowedTypes = (short[])allowedTypes.clone();
            Arrays.sort(this.allowedTypes);
        }

    }

    private boolean isAllowedType(short typeCode) {
        return this.allowedTypes == null ? true : Arrays.binarySearch(this.allowedTypes, typeCode) >= 0;
    }

    /**
     * Types outside the list skip the condition and count as accepted, so reading continues past
     * them.
     */
    private boolean accept(ByteSerializable record) {
        if (!this.isAllowedType(record.getTypeCode())) {
            return true;
        } else {
            return this.source.test(record);
        }
    }

    public void read(InputStream stream) throws FormatException {
        ByteSerializable pending = null;
        DataInput input = new DataInput(stream);

        while (input.hasNextRecord()) {
            input.readHeader();
            ByteSerializable[] records = RangeUtil.parseAll(input);
            // A multi-record parse is queued one record at a time, and each new record first
            // checks the one pending before it.
            if (records.length > 1) {
                for (int i = 0; i < records.length; i++) {
                    if (pending != null && !this.accept(pending)) {
                        return;
                    }
                    pending = records[i];
                }
                continue;
            }

            ByteSerializable record = records[0];
            // A single null result is skipped without touching the pending record.
            if (record != null) {
                if (pending != null && !this.accept(pending)) {
                    return;
                }
                pending = record;
            }
        }

        if (pending != null) {
            this.accept(pending);
        }
    }
}
