/*
 * A Processor that accepts every object and describes itself by appending its label. The factories
 * return new instances, and the no-argument constructor takes its label from
 * NamedValueMap.decodeXorString.
 */
package unnamed;

public class NamedNode<T>
extends AbstractRecord<T> {
    private final String label;

    @MethodAnnotation
    public static Processor<Object> create() {
        return new NamedNode();
    }

    @MethodAnnotation
    public static Processor<Object> create(String label) {
        return new NamedNode<>(label);
    }

    @Override
    public void describeTo(Description description) {
        description.appendText(this.label);
    }

    public NamedNode() {
        this(NamedValueMap.decodeXorString((Object)""));
    }

    @Override
    public boolean accepts(Object exception) {
        return true;
    }

    public NamedNode(String label) {
        this.label = label;
    }
}
