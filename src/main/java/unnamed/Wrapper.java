package unnamed;

/**
 * Composes Processor objects into a chain.
 * <p>
 * A new ProcessorChain object will be created using the {@link #compose(Processor)} method,
 * starting from the Processor this instance was built on and followed by the given one.
 * </p>
 * @param <Param> The type handled by the Processors in the chain.
 */
public final class Wrapper<Param> {
    private final Processor<? super Param> delegate; 
    
    /**
     * Build a new instance on top of a Processor.
     * @param asyncContinuation The Processor to use in the first stage (lowest level).
     */
    public Wrapper(final Processor<? super Param> asyncContinuation) {
        delegate = asyncContinuation;
    }
    
    /**
     * Create a new ProcessorChain by appending a Processor to this chain.
     * 
     * @param nextContinuation The new Processor to append to the chain.
     * @return A new ProcessorChain built on this chain with nextContinuation appended.
     */
    public ProcessorChain<Param> compose(final Processor<? super Param> nextContinuation)
    {
        return new ProcessorChain<Param>(delegate).append(nextContinuation);
    }
}
