/*
 * Immutable holder of six values fixed by the constructor. The getters' names don't follow the
 * values they return: getWidth returns major, getHeight minor, getDepth micro, getCount build,
 * getLabel the message and isValid the debug flag.
 */
package unnamed;

/**
 * The version of the XMP copy: major, minor and micro number, build, message and whether it is a debug build.
 */
public final class DefaultDescriptor implements Descriptor {
    private final int major;
    private final int minor;
    private final int micro;
    private final int build;
    private final String message;
    private final boolean debug;

    /**
     * No argument is checked; a null message is kept as given.
     */
    public DefaultDescriptor(int major, int minor, int micro, int build, String message, boolean debug) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
        this.build = build;
        this.message = message;
        this.debug = debug;
    }

    public int getWidth() {
        return major;
    }

    public int getHeight() {
        return minor;
    }

    public int getDepth() {
        return micro;
    }

    public int getCount() {
        return build;
    }

    public String getLabel() {
        return message;
    }

    public boolean isValid() {
        return debug;
    }
}
