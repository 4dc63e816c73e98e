package unnamed;

/**
 * The kind of a {@link NamedSource}.
 */
public interface SourceKind {
}
