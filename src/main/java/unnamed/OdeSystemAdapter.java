/*
 * Presents an Integrator as a Countable: the count is the system's dimension, the dimension is the
 * stored order, and integrate calls are forwarded unchanged.
 */
package unnamed;

public class OdeSystemAdapter implements Countable {
	public int getCount() { return system.getDimension(); }
	public int getDimension() { return order; }
	public void integrate(double t, double[] y, double[] yDot) throws FormattedException {
		system.integrate(t, y, yDot);
	}
	public OdeSystemAdapter(Integrator system, int order) {
		this.system = system;
		this.order = order;
	}
	public final Integrator system;
	private final int order;
}
