package unnamed;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageTypeSpecifier;

/**
 * An {@code ImageReadParam} that can carry any objects.
 */
public final class ReadParamWrapper extends ImageReadParam implements Serializable {
    public static final ReadParamWrapper DEFAULT = new ReadParamWrapper();
    private final Variant delegate;

    public ReadParamWrapper(@Nonnull final Object... objects) {
        delegate = new ReflectiveResolver(Variant.of(objects));
        try {
            setDestinationType(delegate.get(ImageTypeSpecifier.class));
        } catch (MissingClassException e) {
            // ignore
        }
    }

    /**
     * Returns an object from this provider, with an appropriate type.
     *
     * @throws RuntimeException if no object of the requested type is present.
     */
    @Nonnull
    public <T> T getAs(@Nonnull final Class<T> T) {
        try {
            return this.delegate.get(T);
        } catch (MissingClassException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    @Nonnull
    public String toString() {
        return String.format(StringPoolE.decodeText(""), delegate.asString());
    }

    @Nonnull
    public final Variant getDelegate() {
        return delegate;
    }
}
