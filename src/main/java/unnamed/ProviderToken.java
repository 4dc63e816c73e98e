/*
 * Only the class itself can create an instance, since its sole constructor is private.
 */
package unnamed;

/**
 * Marks the constructor of {@link PropertyFeatureProvider} that a context calls; it carries nothing.
 */
public final class ProviderToken {
    private ProviderToken() {
    }
}
