/*
 * Formats and parses fractions as a whole number followed by a proper fraction. It uses a separate
 * NumberFormat for the whole part besides the base class's numerator and denominator formats.
 * Parsing first tries the base class's plain form and falls back to the mixed form only when that
 * returns null.
 */
package unnamed;

import java.math.BigInteger;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class MixedFractionFormat
  extends FractionFormatBase
{
  private static final long SERIAL_VERSION = -6337346779577272307L;
  private NumberFormat      wholeNumberFormat;
  
  public NumberFormat getWholeNumberFormat()
  {
    return this.wholeNumberFormat;
  }
  
  public void setWholeNumberFormat(NumberFormat wholeNumberFormat)
  {
    if (wholeNumberFormat == null) {
      throw new NullArgumentException(ErrorMessages2.NULL_FORMAT);
    }
    this.wholeNumberFormat = wholeNumberFormat;
  }
  
  @Override
  public StringBuffer format2(BigRatio fraction, StringBuffer toAppendTo, FieldPosition pos)
  {
    pos.setBeginIndex(0);
    pos.setEndIndex(0);
    BigInteger num = fraction.getNumerator();
    BigInteger den = fraction.getDenominator();
    
    // BigInteger division truncates toward zero and the remainder keeps the numerator's sign. So
    // -7/2 gives whole -3 and remainder -1, which is negated to print as -3, then 1 over 2. With a
    // zero whole part, the numerator keeps its sign.
    BigInteger whole = num.divide(den);
    num = num.remainder(den);
    if (!BigInteger.ZERO.equals(whole))
    {
      getWholeNumberFormat().format(whole, toAppendTo, pos);
      toAppendTo.append(' ');
      if (num.compareTo(BigInteger.ZERO) < 0) {
        num = num.negate();
      }
    }
    getNumeratorFormat().format(num, toAppendTo, pos);
    toAppendTo.append(LogTextKeys.unscramble(""));
    getDenominatorFormat().format(den, toAppendTo, pos);
    
    return toAppendTo;
  }
  
  @Override
  public BigRatio parse(String source, ParsePosition pos)
  {
    BigRatio ret = super.parse(source, pos);
    if (ret != null) {
      return ret;
    }
    int initialIndex = pos.getIndex();
    
    unreadChar(source, pos);
    BigInteger whole = parseNextBigInteger(source, pos);
    if (whole == null)
    {
      pos.setIndex(initialIndex);
      return null;
    }
    unreadChar(source, pos);
    
    BigInteger num = parseNextBigInteger(source, pos);
    if (num == null)
    {
      pos.setIndex(initialIndex);
      return null;
    }
    // The sign must come from the whole part, so a negative numerator after it is rejected.
    if (num.compareTo(BigInteger.ZERO) < 0)
    {
      pos.setIndex(initialIndex);
      return null;
    }
    int startIndex = pos.getIndex();
    switch (nextNonWhitespaceChar(source, pos))
    {
    case '/': 
      unreadChar(source, pos);
      BigInteger den = parseNextBigInteger(source, pos);
      if (den == null)
      {
        pos.setIndex(initialIndex);
        return null;
      }
      if (den.compareTo(BigInteger.ZERO) < 0)
      {
        pos.setIndex(initialIndex);
        return null;
      }
      boolean wholeIsNeg = whole.compareTo(BigInteger.ZERO) < 0;
      if (wholeIsNeg) {
        whole = whole.negate();
      }
      // The whole part's magnitude is combined with the numerator and the sign restored: -3, 1 and
      // 2 give -(3 * 2 + 1) = -7 over 2.
      num = whole.multiply(den).add(num);
      if (wholeIsNeg) {
        num = num.negate();
      }
      return new BigRatio(num, den);
    case '\000': 
      return new BigRatio(num);
    }
    // Any other character returns the position to where parsing began and marks the error just
    // after the numerator.
    pos.setIndex(initialIndex);
    pos.setErrorIndex(startIndex);
    
    return null;
  }
  
  public MixedFractionFormat(NumberFormat wholeFormat)
  {
    // Cloning gives the numerator and denominator their own format objects, separate from the
    // whole-number format.
    this(wholeFormat, (NumberFormat)wholeFormat.clone(), (NumberFormat)wholeFormat.clone());
  }
  
  public MixedFractionFormat(NumberFormat wholeFormat, NumberFormat numeratorFormat, NumberFormat denominatorFormat)
  {
    super(numeratorFormat, denominatorFormat);
    setWholeNumberFormat(wholeFormat);
  }
  
  public MixedFractionFormat()
  {
    this(createDefaultNumberFormat());
  }
}
