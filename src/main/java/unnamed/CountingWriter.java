/*
 * Counts the bytes passed through to another writer by adding each item's size before forwarding
 * the item.
 */
package unnamed;

public final class CountingWriter implements Writer2 {
    public int getCount() {
        return m_count;
    }

    public void setCount(int count) {
        m_count = count;
    }

    public void write(ByteSerializable item) {
        // The size is added before delegating, so an item whose delegate write throws is still
        // counted.
        m_count += item.size();
        m_delegate.write(item);
    }

    public CountingWriter(Writer2 delegate, int count) {
        m_delegate = delegate;
        m_count = count;
    }

    private final Writer2 m_delegate;
    private int m_count;
}
