/*
 * An AND of processors: accepts stops at the first member that rejects, and an entry passes only
 * when every member accepts it. describeTo concatenates the members' descriptions in order, with
 * no separator. append never changes a chain; it wraps the current chain as the first member of a
 * new chain and adds next to that.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A processor that accepts what each of its processors accepts.
 */
public class ProcessorChain<T> extends AbstractRecord<T> {
    private final List<Processor<?>> processors = new ArrayList<>();

    public ProcessorChain(Processor<? super T> first) {
        processors.add(first);
    }

    public <U extends T> ProcessorChain<U> append(Processor<? super U> next) {
        ProcessorChain<U> chain = new ProcessorChain<>(this);
        chain.processors.add(next);
        return chain;
    }

    @Override
    public boolean accepts(Object entry) {
        for (Processor<?> processor : processors) {
            if (!processor.accepts(entry)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void describeTo(Description description) {
        for (Processor<?> processor : processors) {
            processor.describeTo(description);
        }
    }
}
