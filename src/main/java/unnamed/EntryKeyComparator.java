package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Compare two property store entries by key.
 */
public class EntryKeyComparator implements Comparator<Map.Entry<Object, Object>>
{
    /** enclosing property store whose data is being sorted */
    public final PropertyStore owner;

    /** {@inheritDoc} */
    @Override
    public int compare(Map.Entry<Object, Object> e1, Map.Entry<Object, Object> e2)
    {
        return e1.getKey().toString().compareToIgnoreCase(e2.getKey().toString());
    }

    /**
     * Create an entry key comparator.
     * @param owner enclosing property store whose data is being sorted
     */
    public EntryKeyComparator(PropertyStore owner)
    {
        this.owner = owner;
    }
}
