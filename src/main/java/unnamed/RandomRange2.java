/*
 * Holds a closed double interval with a current value, bound from XML attributes, plus a Random
 * for drawing values. The current value starts at lower and is overwritten by clamp, shift and
 * randomize, so those calls have side effects. copy keeps bounds and current value but shares the
 * same Random instance, so seeding either one reseeds both.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class RandomRange2
{
  @XmlAttribute
  public double lower;
  @XmlAttribute
  public double upper;
  @XmlAttribute(name = "default")
  public double defaultValue;
  public Random random = new Random();
  
  public boolean contains(float paramFloat)
  {
    return (paramFloat >= this.lower) && (paramFloat <= this.upper);
  }
  
  public double getMidpoint()
  {
    return (this.lower + this.upper) * 0.5D;
  }
  
  public double getDefaultValue()
  {
    return this.defaultValue;
  }
  
  public RandomRange2 setRandom(Random paramRandom)
  {
    this.random = paramRandom;
    return this;
  }
  
  public static RandomRange2 fromValues(List<Double> paramList)
  {
    // An empty list leaves lower at Double.MAX_VALUE and upper at -Double.MAX_VALUE, an interval
    // that contains rejects for every input.
    double d1 = Double.MAX_VALUE;
    double d2 = -Double.MAX_VALUE;
    for (double d3 : paramList)
    {
      d1 = MathUtil2.minDouble(d1, d3);
      d2 = MathUtil2.maxDouble(d2, d3);
    }
    return new RandomRange2(d1, d2);
  }
  
  public double shift(double paramDouble)
  {
	  // Offsets from the current value and stores the clamped result, so shifts accumulate: range
	  // 0 to 1 at 0.4, shifted by 0.3 twice, gives 0.7 then 1.
	  return this.clamp(this.defaultValue + paramDouble);
  }
  
  public Double[] sampleSteps(double paramDouble)
  {
    List localList = new LinkedList();
    // The step must be positive for the loop to end; upper is excluded, so 0 to 1 by 0.25 gives 0,
    // 0.25, 0.5, 0.75.
    for (double d = this.lower; d < this.upper; d += paramDouble) {
      localList.add(Double.valueOf(d));
    }
    return (Double[])localList.toArray(new Double[0]);
  }
  
  
  public RandomRange2(double lower, double upper)
  {
		this.lower = lower;
		this.upper = upper;
		this.defaultValue = lower;
  }
  public double clamp(double paramDouble)
  {
    this.defaultValue = MathUtil2.clampDouble(paramDouble, this.lower, this.upper);
    return this.defaultValue;
  }
  
  public RandomRange2 setSeed(long paramLong)
  {
    this.random.setSeed(paramLong);
    return this;
  }
  
  @Override
  public String toString()
  {
    return Readers.unscramble("") + this.lower + Labels.unscramble("") + this.upper;
  }
  
  public RandomRange2()
  {
    this(0.0D, 1.0D);
  }
  
  public RandomRange2 copy()
  {
    RandomRange2 localRandomRange = new RandomRange2(this.lower, this.upper);
    localRandomRange.defaultValue = this.defaultValue;
    localRandomRange.random = this.random;
    return localRandomRange;
  }
  
  public double randomize()
  {
    // Bounds are narrowed to float before the draw, and the drawn value becomes the current value.
    this.defaultValue = MathUtil2.randomFloatRangeFrom(this.random, (float)this.lower, (float)this.upper);
    return this.defaultValue;
  }
}
