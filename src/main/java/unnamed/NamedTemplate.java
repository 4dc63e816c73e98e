/*
 * A base for records that describe themselves by a fixed name, appended as text by describeTo.
 */
package unnamed;


public abstract class NamedTemplate<T> extends AbstractRecord<T>
{
    private final String name;

    public NamedTemplate(final String name)
    {
        // Null is refused so that describeTo never appends a null name.
        if (name == null)
        {
            throw new IllegalArgumentException(CorruptDocumentException.I(""));
        }
        this.name = name;
    }

    public final void describeTo(final Description description)
    {
        description.appendText(name);
    }
}
