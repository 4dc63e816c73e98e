/*
 * Accumulates (x, y) pairs one at a time and gives their Pearson correlation from running means
 * and running sums of squared and cross deviations, without storing the points.
 */
package unnamed;

public class LinearRegression {
   private double sumX;
   private double sumXX;
   private double sumY;
   private double sumYY;
   private double sumXY;
   private double xbar;
   private double ybar;
   private long n;

   public void addData(double x, double y) {
      if(this.n == 0L) {
         this.xbar = x;
         this.ybar = y;
      } else {
         double dx = x - this.xbar;
         double dy = y - this.ybar;
         // Sums grow by n/(n+1) of each product: with x̄=1 after one point, adding 3 gives dx=2,
         // sumXX += 4·½ = 2, and x̄ becomes 2.
         double fact = (double)this.n / (double)(this.n + 1L);
         this.sumXX += dx * dx * fact;
         this.sumYY += dy * dy * fact;
         this.sumXY += dx * dy * fact;
         this.xbar += dx / (double)(this.n + 1L);
         this.ybar += dy / (double)(this.n + 1L);
      }

      this.sumX += x;
      this.sumY += y;
      ++this.n;
   }

   public double getCorrelation() {
      if(this.n < 2L || this.sumXX == 0.0D || this.sumYY == 0.0D) {
         return Double.NaN;
      }
      return this.sumXY / MathUtils.sqrt(this.sumXX * this.sumYY);
   }
}
