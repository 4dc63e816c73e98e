/*
 * Closed-form time-value-of-money formulas for present value, future balance, payment, number of
 * periods and net present value, each working on a per-period rate. The four annuity methods share
 * one pattern. A zero rate takes a linear branch, which avoids dividing by the rate. Otherwise
 * they raise 1 + rate to nper, and a true type flag scales the payment stream by one extra factor
 * of 1 + rate, as for payments made at the start of each period.
 */
package unnamed;

public final class AnnuityMath
{
  private AnnuityMath()
  {
  }

  public static double presentValue(double rate, double nper, double pmt, double fv, boolean type)
  {
    double pv = 0.0D;

    if (rate == 0.0D) {
      // Example: rate 0, nper 10, pmt -100 and fv 0 give a present value of 1000.
      pv = -1.0D * (nper * pmt + fv);
    } else {
      double periodicRate = 1.0D + rate;
      pv = ((1.0D - Math.pow(periodicRate, nper)) / rate * (type ? periodicRate : 1.0D) * pmt - fv) / Math.pow(periodicRate, nper);
    }

    return pv;
  }

  public static double balance(double rate, double nper, double pmt, double pv, boolean type)
  {
    double fv = 0.0D;

    if (rate == 0.0D) {
      fv = -1.0D * (pv + nper * pmt);
    } else {
      double periodicRate = 1.0D + rate;
      fv = (1.0D - Math.pow(periodicRate, nper)) * (type ? periodicRate : 1.0D) * pmt / rate - pv * Math.pow(periodicRate, nper);
    }

    return fv;
  }

  public static double payment(double rate, double nper, double pv, double fv, boolean type)
  {
    double pmt = 0.0D;

    if (rate == 0.0D) {
      pmt = -1.0D * (fv + pv) / nper;
    } else {
      double periodicRate = 1.0D + rate;
      pmt = (fv + pv * Math.pow(periodicRate, nper)) * rate / ((type ? periodicRate : 1.0D) * (1.0D - Math.pow(periodicRate, nper)));
    }

    return pmt;
  }

  public static double netPresentValue(double rate, double[] values)
  {
    double total = 0.0D;

    double periodicRate = 1.0D + rate;
    // pow starts at 1 + rate, so the first value is already discounted by one full period. With
    // rate 0.1 and values {110, 121}, each term is 100 and the total is 200.
    double pow = periodicRate;

    int i = 0; for (int length = values.length; i < length; i++) {
      double value = values[i];
      total += value / pow;

      pow *= periodicRate;
    }

    return total;
  }

  public static double periods(double rate, double pmt, double pv, double fv, boolean type)
  {
    double nper = 0.0D;

    if (rate == 0.0D) {
      nper = -1.0D * (fv + pv) / pmt;
    } else {
      double periodicRate = 1.0D + rate;
      double temp = (type ? periodicRate : 1.0D) * pmt / rate;

      // The sign of temp - fv decides whether both the numerator and the denominator are negated
      // before their logs are taken, which keeps each log argument positive in the expected cases.
      double logNum = temp - fv < 0.0D ? Math.log(fv - temp) : Math.log(temp - fv);

      double logDenom = temp - fv < 0.0D ? Math.log(-pv - temp) : Math.log(pv + temp);

      double logPeriod = Math.log(periodicRate);

      nper = (logNum - logDenom) / logPeriod;
    }

    return nper;
  }
}
