package unnamed;

/**
 * What holds a {@link NamedSource}.
 */
public interface SourceOwner {
}
