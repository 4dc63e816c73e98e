/*
 * Declares three no-argument int getters; implementations decide where the values come from.
 */
package unnamed;

/**
 * Reads the header of each record of a record stream: its data size and its type code.
 */
public interface RecordHeaderInput {
    int getRow();

    int getColumn();

    int available();
}
