package unnamed;

/**
 * Provides the bindings of a kind of component.
 */
public interface AccessChecker {
}
