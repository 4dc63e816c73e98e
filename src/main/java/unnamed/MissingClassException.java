package unnamed;

import javax.annotation.Nonnull;

public class MissingClassException extends Exception {

    /**
     * constructor.
     *
     * @param missingClass of type {@link Class}
     */
    public MissingClassException(@Nonnull final Class<?> missingClass) {
        super(Region2.decode("") + missingClass);
    }
}
