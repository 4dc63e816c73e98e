package unnamed;

/**
 * Helper class to look up members in objects encountered during evaluation.
 * <p/>
 * A member can be a property or a method.
 */
public abstract class MemberLookup {

    public abstract ValueAccessor wrapValue(Object base, Class<?> type);

    /**
     * Find a field in the given base objects variable context.
     *
     * @param base the base object, e.g. an object declaring the field.
     * @param name the name of the property.
     * @param type the expected type
     * @return an invocation wrapper for the named property.
     */
    public abstract ValueAccessor findField(ServiceContext base, String name, Class<?> type);

    /**
     * Find a method in the given base objects variable context.
     *
     * @param base the base object, e.g. an object declaring the method.
     * @param name the name of the method.
     * @param type the return type of the method.
     * @param argTypes the parameter types of the method.
     * @return an invocation wrapper for the named method.
     */
    public abstract BaseInvocable findMethod(ServiceContext base, String name, Class<?> type,
                                             Class<?>[] argTypes);

    /**
     * Cast a value to a type.
     *
     * @param value    the value to cast
     * @param destType the type to convert the value to
     * @return the converted value.
     */
    public abstract Object castTo(Object value, Class<?> destType);

    // XOR-decodes the string from its end, alternating between two keys
    public static String decodeString(Object input) {
        int unusedKey = 2 << 3 ^ 4;
        String text = (String) input;
        input = text;
        int length = text.length();
        char[] chars = new char[length];
        int evenKey = 4 << 4 ^ 1 << 1;
        int index;
        int position = index = length - 1;
        int oddKey = 2 << 3 ^ (2 ^ 5);
        for (; position >= 0; position = index) {
            int current = index;
            char ch = ((String) input).charAt(current);
            index--;
            chars[current] = (char) (ch ^ oddKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (((String) input).charAt(next) ^ evenKey);
        }
        return new String(chars);
    }
}
