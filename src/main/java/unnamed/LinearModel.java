/*
 * Evaluates the model's parameters at points along a line in a fixed-dimension space, so a single
 * double selects the point on that line.
 */
package unnamed;

public class LinearModel
  implements DoubleFunction
{
  public final int dimension;
  public final double[] offsets;
  public final double[] scales;
  public final Model model;
  
  public LinearModel(Model paramModel, int paramInt, double[] paramArrayOfDouble1, double[] paramArrayOfDouble2)
  {
	this.model = paramModel;
	this.dimension=paramInt;
	this.offsets=paramArrayOfDouble1;
    this.scales=paramArrayOfDouble2;
   
  }
  
  public double apply(double paramDouble)
    throws TooManyEvaluationsException
  {
    // The point is offsets plus t times scales, so offsets [1,2], scales [3,0] and t 0.5 give
    // [2.5,2]; both arrays need at least dimension entries.
    double[] arrayOfDouble = new double[this.dimension];
    for (int i = 0; i < this.dimension; i++) {
      arrayOfDouble[i] = (this.offsets[i] + paramDouble * this.scales[i]);
    }
    double d = Integrator2.integrate(this.model.parameters, arrayOfDouble);
    return d;
  }
}
