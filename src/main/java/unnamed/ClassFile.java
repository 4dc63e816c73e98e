package unnamed;

/**
 * The document that holds the rule groups.
 */
public class ClassFile implements RecordContext {
}
