/*
 * Computes a pairwise correlation matrix and its significance statistics. The constructors either
 * correlate the columns of a data matrix, each pair through a regression's correlation, or rescale
 * a given covariance matrix into correlations. order keeps the observation count n.
 * buildCovariance then gives each entry the standard error sqrt((1−r²)/(n−2)), and
 * computeDerivative gives twice a t distribution's value at −t, using n−2 degrees of freedom.
 */
package unnamed;

public class CovarianceModel {
   /**
    * Observation count n, used for the n−2 degrees of freedom; 0 in the no-argument constructor.
    */
   private final int order;
   private final Matrix3 matrix;

   /**
    * Only the lower triangle is computed and then mirrored, because correlation is symmetric, and
    * the diagonal is set to 1. With 3 columns this makes 3 correlation calls.
    */
   public Matrix3 buildKernelMatrix(Matrix3 data) {
      int columns = data.getColumnCount();
      Matrix3 result = new Matrix2(columns, columns);

      for(int i = 0; i < columns; ++i) {
         for(int j = 0; j < i; ++j) {
            double correlation = this.computeCorrelation(data.getColumn(i), data.getColumn(j));
            result.set(i, j, correlation);
            result.set(j, i, correlation);
         }

         result.set(i, i, 1.0D);
      }

      return result;
   }

   public Matrix3 buildCovariance() {
      int size = this.matrix.getColumnCount();
      double[][] errors = new double[size][size];

      for(int i = 0; i < size; ++i) {
         for(int j = 0; j < size; ++j) {
            double correlation = this.matrix.getEntry(i, j);
            // Example: r = 0.6 and n = 18 give sqrt(0.64/16) = 0.2. Diagonal entries, where r is
            // 1, give 0.
            errors[i][j] = MathUtils.sqrt((1.0D - correlation * correlation) / (double)(this.order - 2));
         }
      }

      return new Matrix2(errors);
   }

   /**
    * Normalizes a covariance matrix into correlations by dividing each entry by the product of the
    * two standard deviations. A covariance of 2 with variances 4 and 9 becomes 2/6, about 0.333.
    * Only the lower triangle is read, and the diagonal is set to 1.
    */
   public Matrix3 computeCholesky(Matrix3 covariance) {
      int size = covariance.getColumnCount();
      Matrix3 result = new Matrix2(size, size);

      for(int i = 0; i < size; ++i) {
         double sigma = MathUtils.sqrt(covariance.getEntry(i, i));
         result.set(i, i, 1.0D);

         for(int j = 0; j < i; ++j) {
            double entry = covariance.getEntry(i, j) / (sigma * MathUtils.sqrt(covariance.getEntry(j, j)));
            result.set(i, j, entry);
            result.set(j, i, entry);
         }
      }

      return result;
   }

   public CovarianceModel(CovarianceMatrix covariance) {
      Matrix3 covarianceMatrix = covariance.getMatrix();
      if(covarianceMatrix == null) {
         throw new NullArgumentException(ErrorMessages2.NULL_MATRIX);
      } else {
         this.order = covariance.getDimension();
         this.matrix = this.computeCholesky(covarianceMatrix);
      }
   }

   public CovarianceModel(double[][] data) {
      this(new Matrix2(data));
   }

   /**
    * The covariance matrix does not carry the sample size, so the caller passes it in.
    */
   public CovarianceModel(Matrix3 covariance, int observationCount) {
      this.order = observationCount;
      this.matrix = this.computeCholesky(covariance);
   }

   /**
    * Rejects arrays of unequal length and arrays with fewer than two points before feeding the
    * pairs into the regression.
    */
   public double computeCorrelation(double[] xArray, double[] yArray) throws IllegalArgumentException {
      LinearRegression regression = new LinearRegression();
      if(xArray.length != yArray.length) {
         throw new IndexedMessage(xArray.length, yArray.length);
      } else if(xArray.length < 2) {
         throw ExceptionFactory.create(ErrorMessages2.INSUFFICIENT_DIMENSION, Integer.valueOf(xArray.length), Integer.valueOf(2));
      } else {
         for(int i = 0; i < xArray.length; ++i) {
            regression.addData(xArray[i], yArray[i]);
         }

         return regression.getCorrelation();
      }
   }

   public Matrix3 fromArray(double[][] data) {
      Matrix3 wrapped = new Matrix2(data);
      return this.buildKernelMatrix(wrapped);
   }

   // Reverses the XOR on obfuscated string constants, alternating two keys from the end
   public static String decodeString(Object encoded) {
      int unusedKey = 2 << 3 ^ 1;
      String text = (String)encoded;
      int length = text.length();
      char[] decoded = new char[length];
      int evenKey = (3 ^ 5) << 3;
      int position = length - 1;
      int oddKey = 5 << 4 ^ (2 << 2 ^ 3);

      while(position >= 0) {
         int current = position--;
         decoded[current] = (char)(text.charAt(current) ^ oddKey);
         if(position < 0) {
            break;
         }

         int next = position--;
         decoded[next] = (char)(text.charAt(next) ^ evenKey);
      }

      return new String(decoded);
   }

   /**
    * Observations are rows and variables are columns, so order takes the row count; validateMatrix
    * requires at least 2 of each.
    */
   public CovarianceModel(Matrix3 data) {
      validateMatrix(data);
      this.order = data.getRowCount();
      this.matrix = this.buildKernelMatrix(data);
   }

   private void validateMatrix(Matrix3 data) {
      int rows;
      if((rows = data.getRowCount()) < 2 || data.getColumnCount() < 2) {
         throw ExceptionFactory.create(ErrorMessages2.INSUFFICIENT_ROWS_AND_COLUMNS, Integer.valueOf(rows), Integer.valueOf(data.getColumnCount()));
      }
   }

   public Matrix3 computeDerivative() throws LocalizedException2 {
      Tunable distribution = new TDistribution(this.order - 2);
      int size = this.matrix.getColumnCount();
      double[][] values = new double[size][size];

      for(int i = 0; i < size; ++i) {
         for(int j = 0; j < size; ++j) {
            if(i == j) {
               // The diagonal compares a variable with itself and is left at 0.
               values[i][j] = 0.0D;
            } else {
               double correlation = this.matrix.getEntry(i, j);
               // t = |r|·sqrt((n−2)/(1−r²)). For r = 0.6 and n = 18, t = 0.6·sqrt(16/0.64) = 0.6·5
               // = 3.
               double statistic = MathUtils.abs(correlation * MathUtils.sqrt((double)(this.order - 2) / (1.0D - correlation * correlation)));
               values[i][j] = 2.0D * distribution.evaluate(-statistic);
            }
         }
      }

      return new Matrix2(values);
   }

   public Matrix3 getMatrix() {
      return this.matrix;
   }

   /**
    * Empty model: getMatrix returns null and order is 0.
    */
   public CovarianceModel() {
      this.matrix = null;
      this.order = 0;
   }
}
