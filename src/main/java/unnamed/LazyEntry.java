/*
 * Holds a byte payload and reads its parent through ParentLoader.readParent on the first getParent
 * call, caching it.
 */
package unnamed;

import java.io.IOException;

public class LazyEntry
{
    private final ParentLoader source;
    private boolean loaded;
    private LazyEntry parent;
    public final byte[] data;

    public LazyEntry(ParentLoader source, byte[] data)
    {
        this.source = source;
        this.parent = null;
        this.loaded = false;
        this.data = data;
    }

    public LazyEntry getParent() throws IOException
    {
        if(null != parent) return parent;
        if(loaded) return null;

        // Set before reading, so a read that returns null or throws is never retried, and later
        // calls return null.
        loaded = true;

        parent = ParentLoader.readParent(source);

        return parent;
    }
}
