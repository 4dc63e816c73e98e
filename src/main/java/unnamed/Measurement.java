/*
 * Exposes a scale and a value, each with a deprecated setter.
 */
package unnamed;

public interface Measurement extends DoubleFunction2 {
   double getScale();

   @Deprecated
   void setScale(double scale);

   double getValue();

   @Deprecated
   void setValue(double value);
}
