/*
 * Holds one immutable locale; the constructor is private, so DEFAULT is the only instance, and its
 * locale is read from the JVM default once, when the class loads.
 */
package unnamed;

import java.util.Locale;

/**
 * Settings of a DefaultStringResolver: the locale numbers are read in.
 */
public final class ResolverConfig {
    public static final ResolverConfig DEFAULT = new ResolverConfig(Locale.getDefault());

    private final Locale locale;

    private ResolverConfig(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }
}
