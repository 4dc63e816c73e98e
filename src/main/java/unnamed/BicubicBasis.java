/*
 * Evaluates a bicubic polynomial over the unit square from sixteen coefficients, and on demand
 * builds five further surfaces from the same coefficients scaled by their exponents. The
 * constructor fills a 4x4 coefficient matrix. apply checks both arguments and then sums
 * coefficient times power products through computeSum. Each getter calls initializeBases on first
 * use, which builds all five derived objects at once and passes each one this instance and its
 * scaled matrix. evaluateWith exposes computeSum so those objects can sum with their own matrix.
 */
package unnamed;

public class BicubicBasis implements BinaryDoubleFunction4 {

	private static final short ORDER = 4;

  private BinaryDoubleFunction4 dyy;
  private BinaryDoubleFunction4 dx;
  private BinaryDoubleFunction4 dxy;
  private BinaryDoubleFunction4 dy;

  /**
   * Bicubic basis coefficient matrix.
   */
  private final double[][] coefficients = new double[ORDER][ORDER];

  public BinaryDoubleFunction4 getDx() {
    if (dx == null) {
      initializeBases();
    }
    return dx;
  }

  public BinaryDoubleFunction4 getDxy() {
    if (dxy == null) {
      initializeBases();
    }
    return dxy;
  }

  public BinaryDoubleFunction4 getDyy() {
    if (dyy == null) {
      initializeBases();
    }
    return dyy;
  }

  public BinaryDoubleFunction4 getDy() {
    if (dy == null) {
      initializeBases();
    }
    return dy;
  }


  /**
   * bases is read column by column, so coefficients[r][c] = bases[r + 4*c]: bases[1] lands in
   * [1][0] and bases[4] in [0][1]. The array needs at least 16 entries.
   */
  public BicubicBasis(final double[] bases) {
    for (int zerothOrderSolving = 0; zerothOrderSolving < ORDER; zerothOrderSolving++) {
      for (int i = 0; i < ORDER; i++) {
        coefficients[zerothOrderSolving][i] = bases[zerothOrderSolving + (ORDER * i)];
      }
    }
  }

  /**
   * @throws NumberTriple if either x,y values are out of the unit square
   */
  @Override
  public double apply(final double zerothOrderIterates, final double fringesFound) {
    // Both arguments must lie in [0,1], inclusive at both ends; a NaN argument fails neither
    // comparison and passes the check.
    if(zerothOrderIterates<0 || zerothOrderIterates>1){
      throw new NumberTriple(zerothOrderIterates, 0, 1);
    }
    if(fringesFound<0 || fringesFound>1){
      throw new NumberTriple(fringesFound, 0, 1);
    }
    // Index k of each power array holds the argument raised to the power k, which matches the row
    // or column index of the coefficient matrix.
    double zerothIterateSquared = zerothOrderIterates * zerothOrderIterates;
    double zerothIterateCubed = zerothIterateSquared * zerothOrderIterates;
    double[] zerothIterates = {
        1,
        zerothOrderIterates,
        zerothIterateSquared,
        zerothIterateCubed
    };

    double fringeSquared = fringesFound * fringesFound;
    double fringes = fringeSquared * fringesFound;
    double[] fringeArray = {
        1,
        fringesFound,
        fringeSquared,
        fringes
    };
    return computeSum(zerothIterates, fringeArray, coefficients);
  }

  /**
   * Sums m[i][j]*x^i*y^j over all sixteen entries. For x = 0 only row 0 contributes, so the result
   * is the sum of m[0][j]*y^j.
   */
  private double computeSum(double[] zerothIterates, double[] fringeArray, final double[][] coefficients2) {
    double rval = 0;
    for(int i=0;i<ORDER;++i){
      for(int j=0;j<ORDER;++j){
        rval+=coefficients2[i][j] *zerothIterates[i] *fringeArray[j];
      }
    }

    return rval;
	}

  /**
   * Builds every matrix in one pass and replaces all five fields, so calling any one getter also
   * initializes the others. For a coefficient a at [i][j], the value matrix gets i*a, dy gets j*a,
   * dx gets (i-1)*i*a, dyy gets (j-1)*j*a and dxy gets i*j*a. For a at [2][3], dx gets 2a and dxy
   * gets 6a.
   */
  private void initializeBases() {
    double[][] valueExponents = new double[ORDER][ORDER];
    double[][]dy = new double[ORDER][ORDER];
    double[][]dx = new double[ORDER][ORDER];
    double[][]dyy = new double[ORDER][ORDER];
    double[][]dxy = new double[ORDER][ORDER];
    for (int i = 0; i < ORDER; i++) {
      for (int j = 0; j < ORDER; j++) {
        double a = coefficients[i][j];
        valueExponents[i][j] = i * a;
        dy[i][j] = j * a;
        dx[i][j] = (i - 1) * valueExponents[i][j];
        dyy[i][j] = (j - 1) * dy[i][j];
        dxy[i][j] = j * valueExponents[i][j];
      }
    }
    value = new ValueBasis(this, valueExponents);
    this.dy = new BicubicFunction(this, dy);
    this.dx = new DxBasis(this, dx);
    this.dyy = new DyyBasis(this, dyy);
    this.dxy = new PolynomialSurface(this, dxy);
  }

  /**
   * Lets the derived surfaces reuse computeSum with a matrix other than this instance's own
   * coefficients.
   */
  public static double evaluateWith(BicubicBasis basis, double[] zerothIterates, double[] fringeArray, double[][] coefficients2) {
    return basis.computeSum(zerothIterates, fringeArray, coefficients2);
  }

  /**
   * Stays null until a getter first triggers initializeBases, which fills it together with the
   * other derived surfaces.
   */
  private BinaryDoubleFunction4 value;
  public BinaryDoubleFunction4 getValue(){
    if(value==null){
      initializeBases();
    }
    return value;
  }
}
