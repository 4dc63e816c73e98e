/*
 * Callbacks around record writes: one before with offset and id, one after adding the size.
 */
package unnamed;

/**
 * Told before and after each record is written: the offset, the record id, (after) the bytes written, the record.
 */
public interface BlockVisitor {
    void handle(int offset, short recordId, BaseRecord record);

    void handle(int offset, short recordId, int size, BaseRecord record);
}
