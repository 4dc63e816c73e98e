/*
 * Lets exactly limit calls through as non-matching and matches every call after that.
 */
package unnamed;

public class CountLimiter implements Filter2 {
    public CountLimiter(int limit) {
        if (limit <= 0)
            throw new IllegalArgumentException(
                    DebugText.decodeText(""));
        m_limit = limit;
    }

    public int getCount() {
        return m_count;
    }

    public boolean matches(ItemList3 object) {
        // With a limit of 2, the calls return false, false, true, true, and the count stops at 2.
        if (m_count >= m_limit)
            return true;
        ++m_count;
        return false;
    }

    private final int m_limit;
    private int m_count = 0;
}
