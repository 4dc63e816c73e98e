/*
 * Wraps one processor; each map call starts a new ProcessorChain with it and appends the given
 * processor.
 */
package unnamed;

public final class ValueHolder3<X> {
    private final Processor<? super X> value;

    public ValueHolder3(Processor<? super X> value) {
        this.value = value;
    }

    public ProcessorChain<X> map(Processor<? super X> next) {
        return new ProcessorChain<>(this.value).append(next);
    }
}
