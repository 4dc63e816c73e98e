/*
 * Holds a dotted name as an array of segments, read through get and size and joined with dots in
 * toString.
 */
package unnamed;

public final class QualifiedName extends Tokens
{
    @Override
    public int size() { return segments.length; }
    public QualifiedName(String[] segments) {
        this.segments = segments;
        for (int i = 0; i < segments.length; i++) {
            // Interned strings are written back into the caller's array, which is kept as the
            // field; a null segment throws NullPointerException.
            segments[i] = segments[i].intern();
        }
        // Checked only with assertions enabled; otherwise an empty array fails later at
        // segments[0] in toString.
        assert segments.length > 0;
    }

    @Override
    public String toString()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append(segments[0]);
        for (int i = 1; i < segments.length; i++) {
            builder.append('.').append(segments[i]);
        }
        return builder.toString();
    }

    @Override
    public String get(int idx) { return segments[idx]; }

    private final String[] segments;
}
