/*
 * Looks up instances by class: of builds a ServiceLocator over the given objects, and getOrDefault
 * turns a MissingClassException from get into the supplied default.
 */
package unnamed;

import java.io.Serializable;

import javax.annotation.Nonnull;

public abstract class Variant implements Serializable {
    @Nonnull
    public abstract <T> T get(@Nonnull Class<T> forClass) throws MissingClassException;

    public static Variant of(@Nonnull Object... instances) {
        return new ServiceLocator(instances);
    }

    @Nonnull
    public abstract String asString();

    @Nonnull
    public <T> T getOrDefault(@Nonnull Class<T> forClass, @Nonnull T defaultValue) {
        try {
            return this.get(forClass);
        } catch (MissingClassException e) {
            return defaultValue;
        }
    }
}
