/*
 * Base for statistics updated one value at a time: subclasses supply add, reset, getValue and
 * copy, and this class adds array handling on top. addRange feeds each value of a checked range to
 * add without clearing. evaluate resets first, so its result reflects only the given range.
 * Equality and hashing use the current value and count.
 */
package unnamed;

public abstract class RunningStatistic extends StatisticBase implements Element3 {
   public abstract void add(double value);

   public abstract Element3 copy();

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof RunningStatistic)) {
         return false;
      } else {
         RunningStatistic statistic = (RunningStatistic)other;
         // Value and count are compared through ArrayChecks.sameValue, with the count cast to
         // float.
         return ArrayChecks.sameValue(statistic.getValue(), this.getValue()) && ArrayChecks.sameValue((float)statistic.getCount(), (float)this.getCount());
      }
   }

   public abstract void reset();

   public double evaluate(double[] values, int begin, int length) {
      // If isValidRange returns false, the state is left as it was and the current value is
      // returned.
      if(this.isValidRange(values, begin, length)) {
         this.reset();
         this.addRange(values, begin, length);
      }

      return this.getValue();
   }

   public abstract double getValue();

   public int hashCode() {
      int result = 1;
      result = 31 * result + ArrayChecks.hash(this.getValue());
      result = 31 * result + ArrayChecks.hash((double)this.getCount());
      return result;
   }

   public void addAll(double[] values) {
      // A null array throws NullArgumentException before any value is added.
      if(values == null) {
         throw new NullArgumentException(ErrorMessages2.NULL_ARRAY);
      } else {
         this.addRange(values, 0, values.length);
      }
   }

   public double evaluate(double[] values) {
      if(values == null) {
         throw new NullArgumentException(ErrorMessages2.NULL_ARRAY);
      } else {
         return this.evaluate(values, 0, values.length);
      }
   }

   public void addRange(double[] values, int begin, int length) {
      if(this.isValidRange(values, begin, length)) {
         // Adds indexes from begin up to end - 1, e.g. begin 2 and length 3 add indexes 2, 3 and
         // 4.
         int end = begin + length;

         for(int i = begin; i < end; ++i) {
            this.add(values[i]);
         }
      }

   }
}
