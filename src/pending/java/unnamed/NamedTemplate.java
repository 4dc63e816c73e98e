package unnamed;


public abstract class NamedTemplate<T> extends TemplateBase<T>
{
    private final String name;

    public NamedTemplate(final String name)
    {
        if (name == null)
        {
            throw new IllegalArgumentException(CorruptDocumentException.I(""));
        }
        this.name = name;
    }

    public final void writeName(final Description description)
    {
        description.append(name);
    }
}
