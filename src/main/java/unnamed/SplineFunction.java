/*
 * Piecewise polynomial function over strictly increasing knots, where segment i evaluates its
 * Polynomial at the offset x − knots[i]. The constructor validates and copies both arrays, the
 * getters hand out copies, and apply finds the segment by binary search.
 */
package unnamed;

import java.util.Arrays;

public class SplineFunction implements ScalarFunction {

  public DoubleFunction derivative() {
    return copy();
  }

  /**
   * Copies each polynomial through Polynomial.copy; the constructor then copies the knots as well.
   */
  public SplineFunction copy() {
    Polynomial[] newPolynomials;
    newPolynomials = new Polynomial[segmentCount];
    for (int i = 0; i < segmentCount; i++) {
      newPolynomials[i] = polynomials[i].copy();
    }
    return new SplineFunction(knots, newPolynomials);

  }

  private final double knots[];

  private final Polynomial polynomials[];

  private final int segmentCount;


  public SplineFunction(double knots[], Polynomial polynomials[]) {

    // Needs at least 2 knots and exactly one polynomial fewer than knots, so 4 knots require 3
    // polynomials.
    if (knots.length < 2) {
        throw ExceptionFactory.create(ErrorMessages2.NOT_ENOUGH_POINTS, 2, knots.length);
    }
    if (knots.length - 1 != polynomials.length) {
      throw ExceptionFactory.create(
              ErrorMessages2.DIMENSIONS_MISMATCH, polynomials.length,
                                          knots.length);
    }
    if (!isStrictlyIncreasing(knots)) {
      throw ExceptionFactory.create(ErrorMessages2.NOT_STRICTLY_INCREASING);
    }

    this.segmentCount = knots.length - 1;

    // The arrays are copied so later changes to the caller's arrays do not alter the function; the
    // Polynomial objects themselves are shared, because arraycopy copies references only.
    this.knots = new double[segmentCount + 1];
    System.arraycopy(knots, 0, this.knots, 0, segmentCount + 1);
    this.polynomials = new Polynomial[segmentCount];
    System.arraycopy(polynomials, 0, this.polynomials, 0, segmentCount);
  }


  public double[] getKnots() {
    double result[];
    result = new double[segmentCount + 1];
    System.arraycopy(this.knots, 0, result, 0, segmentCount + 1);
    return result;

  }

  public Polynomial[] getPolynomials() {
    Polynomial result[];

    result = new Polynomial[segmentCount];
    System.arraycopy(this.polynomials, 0, result, 0, segmentCount);

    return result;
  }


  public int getSegmentCount() {
    return segmentCount;
  }

  /**
   * Accepts x from the first knot to the last, both ends inclusive, and throws outside that range.
   */
  public double apply(double x) throws ValueOutOfRangeException {
    if (x < knots[0] || x > knots[segmentCount]) {
      throw new ValueOutOfRangeException(x, knots[0], knots[segmentCount]);
    }
    // A miss returns −(insertion point)−1, which the next step turns into the index of the knot
    // just below x. With knots {0,1,2}, x = 1.5 gives −3 and then segment 1.
    int segIndex = Arrays.binarySearch(knots, x);

    if (segIndex < 0) {
      segIndex = -segIndex - 2;
    }

    // allow for x = last knot
    if (segIndex >= polynomials.length) {
      segIndex--;
    }

    return polynomials[segIndex].apply(x - knots[segIndex]);
  }

  /**
   * Equal neighbours fail as well, so {0,1,1} is rejected.
   */
  private static boolean isStrictlyIncreasing(double arr[]) {
    for (int i = 1; i < arr.length; i++) {
      if (arr[i - 1] >= arr[i]) {
        return false;
      }
    }
    return true;
  }

}
