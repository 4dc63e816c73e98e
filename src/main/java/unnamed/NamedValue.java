/*
 * Holds a name and renders it in toString between the class name, a piece from Time.I and a piece
 * from DebugText.format.
 */
package unnamed;


public final class NamedValue implements DataStream {
    private final String name;

    public String getName5() {
        return this.name;
    }

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The initial capacity of 64 only sizes the buffer; longer output makes it grow.
        StringBuffer buf = new StringBuffer(64);
        buf.append(this.getClass().getName()).append(Time.I((Object) ""));
        buf.append(this.name);
        buf.append(DebugText.format(""));
        return buf.toString();
    }
}
