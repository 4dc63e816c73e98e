/*
 * Runs chi-square tests on count arrays and contingency tables. Each statistic method validates
 * its input and sums a squared-deviation score. Each p-value method first sets the degrees of
 * freedom on the shared distribution model, then returns 1 minus the model's evaluate result for
 * that score. The boolean methods check that alpha lies in (0, 0.5] and report whether that
 * p-value falls below alpha. Because the distribution field is shared and reset on each call, a
 * degrees-of-freedom setting lasts only until the next p-value call.
 */
package unnamed;

public class ChiSquareTestImpl
  implements ChiSquareTest
{
  private ChiSquareModel distribution;
  
  public ChiSquareTestImpl(ChiSquareModel d)
  {
    setDistribution(d);
  }
  
  public boolean passes(long[][] counts, double alpha)
    throws IllegalArgumentException, LocalizedException2
  {
    if ((alpha <= 0.0D) || (alpha > 0.5D)) {
      throw ExceptionFactory.create(ErrorMessages2.OUT_OF_RANGE_SIGNIFICANCE_LEVEL, Double.valueOf(alpha), Double.valueOf(0.0D), Double.valueOf(0.5D));
    }
    // True means the table's p-value is below alpha; an invalid table throws from pValue before
    // any comparison.
    return pValue(counts) < alpha;
  }
  
  public double chiSquareStatistic(long[] observed, long[] expected)
    throws IllegalArgumentException
  {
    if (observed.length < 2) {
      throw ExceptionFactory.create(ErrorMessages2.INSUFFICIENT_DIMENSION, new Object[] { Integer.valueOf(observed.length), Integer.valueOf(2) });
    }
    if (observed.length != expected.length) {
      throw ExceptionFactory.create(ErrorMessages2.DIMENSIONS_MISMATCH, new Object[] { Integer.valueOf(observed.length), Integer.valueOf(expected.length) });
    }
    checkNonNegative(observed);
    checkNonNegative(expected);
    long sumObserved = 0L;
    long sumExpected = 0L;
    boolean totalsDiffer = false;
    double rescaling = 0.0D;
    for (int i = 0; i < observed.length; i++)
    {
      sumObserved += observed[i];
      sumExpected += expected[i];
    }
    if (sumObserved == 0L) {
      throw ExceptionFactory.create(ErrorMessages2.ZERO_SUM_ARRAY, new Object[] { Integer.valueOf(1) });
    }
    if (sumExpected == 0L) {
      throw ExceptionFactory.create(ErrorMessages2.ZERO_SUM_ARRAY, new Object[] { Integer.valueOf(2) });
    }
    // samples with different totals are rescaled
    totalsDiffer = sumObserved != sumExpected;
    // When the totals differ, each observed count is divided by sqrt(sumObserved/sumExpected) and
    // each expected count is multiplied by it, so arrays in the same proportion score zero. For
    // example, observed {10, 20} against expected {20, 40} gives a factor of about 0.7071, and
    // both deviations are 14.142 - 14.142 = 0.
    if (totalsDiffer) {
      rescaling = MathUtils.sqrt((double)sumObserved / sumExpected);
    }
    double dev = 0.0D;double obs = 0.0D;double exp = 0.0D;
    double chiSquare = 0.0D;
    for (int i = 0; i < observed.length; i++) {
      // A position that is zero in both arrays would put zero in the obs + exp denominator, so it
      // is rejected. With equal totals, {10, 20} against {20, 10} scores 100/30 + 100/30 = 6.667.
      if ((observed[i] != 0L) || (expected[i] != 0L))
      {
        obs = observed[i];
        exp = expected[i];
        if (totalsDiffer) {
          dev = obs / rescaling - exp * rescaling;
        } else
          dev = obs - exp;
        chiSquare += dev * dev / (obs + exp);
      }
      else
      {
        throw ExceptionFactory.create(ErrorMessages2.ZERO_OBSERVED_COUNTS, new Object[] { Integer.valueOf(i) });
      }
    }
    return chiSquare;
  }
  
  private void checkNonNegativeTable(long[][] in)
    throws IllegalArgumentException
  {
    for (int i = 0; i < in.length; i++) {
      for (int j = 0; j < in[i].length; j++) {
        if (in[i][j] < 0L) {
          throw ExceptionFactory.create(ErrorMessages2.NEGATIVE_TABLE_ELEMENT, new Object[] { Integer.valueOf(i), Integer.valueOf(j), Long.valueOf(in[i][j]) });
        }
      }
    }
  }
  
  public double pValue(long[][] counts)
    throws IllegalArgumentException, LocalizedException2
  {
    validateTable(counts);
    // A table with r rows and c columns has (r - 1)(c - 1) degrees of freedom, for example 2 for a
    // 2 x 3 table.
    double df = (counts.length - 1.0D) * (counts[0].length - 1.0D);
    this.distribution.setDegreesOfFreedom(df);
    return 1.0D - this.distribution.evaluate(statisticOf(counts));
  }
  
  public boolean chiSquareRejectCounts(long[] observed, long[] expected, double alpha)
    throws IllegalArgumentException, LocalizedException2
  {
    if ((alpha <= 0.0D) || (alpha > 0.5D)) {
      throw ExceptionFactory.create(ErrorMessages2.OUT_OF_RANGE_SIGNIFICANCE_LEVEL, Double.valueOf(alpha), Double.valueOf(0.0D), Double.valueOf(0.5D));
    }
    return goodnessOfFitPValueCounts(observed, expected) < alpha;
  }
  
  private void validateTable(long[][] in)
    throws IllegalArgumentException
  {
    if (in.length < 2) {
      throw ExceptionFactory.create(ErrorMessages2.INSUFFICIENT_DIMENSION, new Object[] { Integer.valueOf(in.length), Integer.valueOf(2) });
    }
    // Only the first row is measured here; checkRowLengths then forces every other row to the same
    // length.
    if (in[0].length < 2) {
      throw ExceptionFactory.create(ErrorMessages2.INSUFFICIENT_DIMENSION, new Object[] { Integer.valueOf(in[0].length), Integer.valueOf(2) });
    }
    checkRowLengths(in);
    checkNonNegativeTable(in);
  }
  
  public double logLikelihood(double[] expected, long[] observed)
    throws IllegalArgumentException, LocalizedException2
  {
    // The degrees of freedom are one less than the number of categories.
    distribution.setDegreesOfFreedom(expected.length - 1.0D);
    return 1.0D - distribution.evaluate(weightedStatistic(expected, observed));
  }
  
  public ChiSquareTestImpl()
  {
    this(new ScaledDistribution(1.0D));
  }
  
  public double statisticOf(long[][] in)
    throws IllegalArgumentException
  {
    validateTable(in);
    int nRows = in.length;
    int nCol = in[0].length;
    double[] rowSums = new double[nRows];
    double[] colSums = new double[nCol];
    double total = 0.0D;
    for (int row = 0; row < nRows; row++) {
      for (int col = 0; col < nCol; col++)
      {
        rowSums[row] += in[row][col];
        colSums[col] += in[row][col];
        total += in[row][col];
      }
    }
    double statistic = 0.0D;
    double expected = 0.0D;
    for (int row = 0; row < nRows; row++)
    {
      for (int col = 0; col < nCol; col++)
      {
        // Each cell's expected count is its row total times its column total over the grand total.
        // For {{10, 20}, {30, 40}} the first cell expects 30 * 40 / 100 = 12 and adds (10 - 12)^2
        // / 12 = 0.333. A row or column that sums to zero makes expected zero and adds NaN.
        expected = rowSums[row] * colSums[col] / total;
        statistic += (in[row][col] - expected) * (in[row][col] - expected) / expected;
      }
    }
    return statistic;
  }
  
  private void checkPositive(double[] in)
    throws IllegalArgumentException
  {
    for (int i = 0; i < in.length; i++) {
      if (in[i] <= 0.0D) {
        throw ExceptionFactory.create(ErrorMessages2.NOT_POSITIVE_EXPECTED, new Object[] { Integer.valueOf(i), Double.valueOf(in[i]) });
      }
    }
  }
  
  private void checkNonNegative(long[] in)
    throws IllegalArgumentException
  {
    for (int i = 0; i < in.length; i++) {
      if (in[i] < 0L) {
        throw ExceptionFactory.create(ErrorMessages2.NEGATIVE_ELEMENT, new Object[] { Integer.valueOf(i), Long.valueOf(in[i]) });
      }
    }
  }
  
  public void setDistribution(ChiSquareModel distribution)
  {
    this.distribution = distribution;
  }
  
  private void checkRowLengths(long[][] in)
  {
    for (int row = 1; row < in.length; row++) {
      if (in[row].length != in[0].length) {
        throw ExceptionFactory.create(ErrorMessages2.DIFFERENT_ROW_LENGTHS, new Object[] { Integer.valueOf(in[row].length), Integer.valueOf(in[0].length) });
      }
    }
  }
  
  public double weightedStatistic(double[] expected, long[] observed)
    throws IllegalArgumentException
  {
    if (expected.length < 2) {
      throw ExceptionFactory.create(ErrorMessages2.INSUFFICIENT_DIMENSION, new Object[] { Integer.valueOf(expected.length), Integer.valueOf(2) });
    }
    if (expected.length != observed.length) {
      throw ExceptionFactory.create(ErrorMessages2.DIMENSIONS_MISMATCH, new Object[] { Integer.valueOf(expected.length), Integer.valueOf(observed.length) });
    }
    checkPositive(expected);
    checkNonNegative(observed);
    double sumExpected = 0.0D;
    double sumObserved = 0.0D;double weight = 1.0D;
    boolean rescale = false;
    for (int i = 0; i < observed.length; i++)
    {
      sumExpected += expected[i];
      sumObserved += observed[i];
    }
    // Expected values are treated as proportions when their sum differs from the observed total by
    // more than 1.0E-5. Expected {1, 1} with observed {3, 5} gives weight 4, scaled expectations
    // of 4 and 4, and a statistic of 1/4 + 1/4 = 0.5.
    if (MathUtils.abs(sumExpected - sumObserved) > 1.0E-5D)
    {
      weight = sumObserved / sumExpected;
      rescale = true;
    }
    double sumSq = 0.0D;
    for (int i = 0; i < observed.length; i++) {
      if (rescale)
      {
        double dev = observed[i] - weight * expected[i];
        sumSq += dev * dev / (weight * expected[i]);
      }
      else
      {
        double dev = observed[i] - expected[i];
        sumSq += dev * dev / expected[i];
      }
    }
    return sumSq;
  }
  
  public double goodnessOfFitPValueCounts(long[] observed, long[] expected)
    throws IllegalArgumentException, LocalizedException2
  {
    // The degrees of freedom are set before chiSquareStatistic validates the arrays, so the model
    // keeps the new value even when validation throws.
    distribution.setDegreesOfFreedom(observed.length - 1.0D);
    return 1.0D - distribution.evaluate(chiSquareStatistic(observed, expected));
  }
  
  public boolean isAcceptable(double[] expected, long[] observed, double alpha)
    throws IllegalArgumentException, LocalizedException2
  {
    if ((alpha <= 0.0D) || (alpha > 0.5D)) {
      // This is the same (0, 0.5] check as in passes; true means the p-value from logLikelihood is
      // below alpha.
      throw ExceptionFactory.create(ErrorMessages2.OUT_OF_RANGE_SIGNIFICANCE_LEVEL, Double.valueOf(alpha), Integer.valueOf(0), Double.valueOf(0.5D));
    }
    return logLikelihood(expected, observed) < alpha;
  }
}
