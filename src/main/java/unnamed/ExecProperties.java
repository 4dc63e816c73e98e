/*
 * Decides, from two system properties read anew on every call, how handleException reports a
 * failure and whether it rethrows it. Debug defaults to off and lenient to on, so by default
 * exceptions are dropped without output. Also holds a string XOR helper.
 */
package unnamed;

public class ExecProperties
{
    public static final String DEBUG_PROPERTY = "org.apache.commons.exec.debug";
    public static final String LENIENT_PROPERTY = "org.apache.commons.exec.lenient";

    public static void handleException(String property, Exception e)
    {
        // Printing comes before the lenient check, so debug output appears whether or not the
        // exception is then rethrown.
        if (isDebug())
        {
            System.err.println(property);
            e.printStackTrace();
        }

        // if non lenient mode is enabled
        if (!isLenient())
        {
            // Runtime exceptions are rethrown as they are, while checked ones are wrapped in a new
            // RuntimeException that carries only their message.
            if (e instanceof RuntimeException)
            {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e.getMessage());
        }
    }

    public static boolean isDebug()
    {
        String value = System.getProperty(DEBUG_PROPERTY, Boolean.FALSE.toString());
        // Only a case-insensitive "true" counts, so "TRUE" enables debug and "yes" does not.
        return Boolean.TRUE.toString().equalsIgnoreCase(value);
    }

    public static boolean isLenient()
    {
        String value = System.getProperty(LENIENT_PROPERTY, Boolean.TRUE.toString());
        return Boolean.TRUE.toString().equalsIgnoreCase(value);
    }

    // Decodes a string by XOR-ing its characters from the end, alternating two keys
    public static String xorDecode(Object val)
    {
        int unusedKey = 4 << 4 ^ (3 ^ 5) << 1;
        String str = (String) val;
        int strLength = str.length();
        char[] chars = new char[strLength];
        int key2 = 5;
        int key1 = 5 << 4 ^ (3 << 2 ^ 3);
        for (int pos = strLength - 1; pos >= 0; )
        {
            chars[pos] = (char) (str.charAt(pos) ^ key1);
            pos--;
            if (pos < 0)
            {
                break;
            }
            chars[pos] = (char) (str.charAt(pos) ^ key2);
            pos--;
        }
        return new String(chars);
    }
}
