/*
 * Base for evaluators that run under a step budget. run stores the context, inputs, bounds and
 * verbosity in public fields, resets the step count and calls the subclass's evaluate, which calls
 * increment once per step. The limit starts at 100 and is kept across runs.
 */
package unnamed;

import java.util.Collection;

public abstract class BoundedEvaluator implements Evaluator
{
    public EvalContext context;
    public Collection<WeightedShape> inputs;
    public Bounds options;
    public boolean verbose;
    public static final int DEFAULT_LIMIT = 100;
    private int count;
    private int limit;
    
    public abstract VectorData evaluate() throws WrappedException;
    
    public void setLimit(final int n) {
        this.limit = n;
    }
    
    public BoundedEvaluator() {
        super();
        this.setLimit(100);
    }
    
    public int getCount() {
        return this.count;
    }
    
    public int getLimit() {
        return this.limit;
    }
    
    public void increment() throws WrappedException {
        // Counts first and checks after, so with limit 100 the 101st call throws, carrying the
        // limit in a CodedException3.
        ++this.count;
        if (this.count > this.limit) {
            throw new WrappedException(new CodedException3(this.limit));
        }
    }
    
    public VectorData run(final EvalContext info, final Collection<WeightedShape> objects, final Bounds region, final boolean verbose) throws WrappedException {
        this.context = info;
        this.inputs = objects;
        this.options = region;
        this.verbose = verbose;
        this.count = 0;
        return this.evaluate();
    }
}
