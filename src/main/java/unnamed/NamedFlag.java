/*
 * Holds an owner, a trimmed name and an enabled flag, with the private getters reached through
 * static accessors.
 */
package unnamed;

public class NamedFlag {
    private final String name;
    private final boolean enabled;
    public final Owner owner;

    private NamedFlag(final Owner owner, final String name, final boolean enabled) {
        this.owner = owner;
        // Trimming means a null name throws NullPointerException here.
        this.name = name.trim();
        this.enabled = enabled;
    }

    /**
     * The marker argument is accepted but not stored.
     */
    public NamedFlag(final Owner owner, final String name, final boolean enabled, final Marker marker) {
        this(owner, name, enabled);
    }

    private boolean isEnabled() {
        return enabled;
    }

    private String getName() {
        return name;
    }

    public static String nameOf(final NamedFlag namedFlag) {
        return namedFlag.getName();
    }

    public static boolean isEnabledOf(final NamedFlag namedFlag) {
        return namedFlag.isEnabled();
    }

}
