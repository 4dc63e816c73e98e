package unnamed;

public class LocalizedMessageException extends LocalizedException2 {
    private static final long VERSION_ID = 5647178478658937642L;

    /**
     * Construct an exception.
     * @param pattern Format string.
     * @param args Format arguments.
     */
    @Deprecated
    public LocalizedMessageException(String pattern,
                           Object ... args) {
        super(pattern, args);
    }

    /**
     * Construct an exception.
     * @param pattern Format string (<em>not</em> {@link
     * java.text.MessageFormat}).
     * @param args Format arguments.
     */
    public LocalizedMessageException(LocalizedText pattern,
                           Object ... args) {
        super(pattern, args);
    }
}
