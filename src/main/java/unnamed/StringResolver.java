package unnamed;

/**
 * Resolve a string into the appropriate StringDomain object.
 */
public interface StringResolver
{
    /**
     * The default StringResolver.
     */
    StringResolver DEFAULT_RESOLVER = new DefaultStringResolver(ResolverConfig.DEFAULT);

    /**
     * Determine the type of data present in the string.
     *
     * @param stringValue  the string to examine
     *
     * @return the StringDomain object for the string
     */
    StringDomain resolve(String stringValue);

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    static String decode(Object s) {
        return (String) s;
    }
}
