/*
 * A WrappedException subtype whose only constructor passes ErrorMessages2.PLAIN_ENTRY_MESSAGE to
 * its parent.
 */
package unnamed;

public class PlainEntry extends WrappedException
{
    private static final long serialVersionUID = -3044253632189082760L;

    public PlainEntry()
    {
        super(ErrorMessages2.PLAIN_ENTRY_MESSAGE);
    }
}
