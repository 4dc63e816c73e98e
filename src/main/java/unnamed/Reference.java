package unnamed;

/**
 * What a simple SourceSpan points to.
 */
public class Reference {
}
