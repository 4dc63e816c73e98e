package unnamed;

/**
 * Forwards visited matrix entries to a sink with row and column swapped.
 */
public class DelegatingVisitor extends NoOpSink {
	public final Matrix3 sink;
	public final Kernel2 target;
	
	public DelegatingVisitor(Kernel2 target, Matrix3 sink) {
		super();
		this.target = target;
		this.sink = sink;
	}
	
	@Override
	public void setValue(int row, int col, double val) {
		sink.set(col, row, val);
	}
}
