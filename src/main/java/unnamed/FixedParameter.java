/*
 * An attribute key that reports itself as fixed. Its three constructors pass their arguments
 * unchanged to AttributeKey, differing in whether one value type or an array of types is given and
 * whether a grouping value is passed.
 */
package unnamed;

public class FixedParameter extends AttributeKey
{
    public boolean isFixed()
    {
        return true;
    }

    public FixedParameter(final String name, final int key, final AbstractDataType valueType, final int minOccurence)
    {
        super(name, key, valueType, minOccurence);
    }

    public FixedParameter(final String array, final int length, final AbstractDataType value, final int acceptedSet,
            final NamedValue2 groupWith)
    {
        super(array, length, value, acceptedSet, groupWith);
    }

    public FixedParameter(final String name, final int length, final AbstractDataType[] key, final int occurrences,
            final NamedValue2 valueType)
    {
        super(name, length, key, occurrences, valueType);
    }
}
