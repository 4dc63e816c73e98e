package unnamed;

public class OdeSystemAdapter implements Countable {
	public int getCount() { return OdeFunction.dimensionOf(system); }
	public int getDimension() { return order; }
	public void integrate(double t, double[] y, double[] yDot) throws SolverException {
		system.computeDerivatives(t, y, yDot);
	}
	public OdeSystemAdapter(OdeFunction system, int order) {
		this.system = system;
		this.order = order;
	}
	public final OdeFunction system;
	private final int order;
}
