package unnamed;

/**
 * The document that records and their operands belong to.
 */
public interface RecordContext {
}
