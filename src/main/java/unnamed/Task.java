/*
 * Unit of work, run plainly or against a render state, that reports completion.
 */
package unnamed;

public interface Task {
	public void execute();

	public void executeWith(VectorState render, boolean adjustProgress)
			throws FormattedException;

	public boolean isDone();
}
