/*
 * Integer JSlider exposed in double units. A scaled value is the integer position times scale, and
 * the setters divide by scale and truncate toward zero. With the default scale of 0.01, the range
 * 0 to 1 maps to positions 0 to 100, and 0.257 becomes position 25, read back as 0.25.
 */
package unnamed;

import javax.swing.JSlider;

public class ScaledSlider extends JSlider {
   private double scale;

   public double getScaledMaximum() {
      return (double)this.getMaximum() * this.scale;
   }

   public double getScale() {
      return this.scale;
   }

   /**
    * Changing the scale leaves the integer positions where they are, so the scaled minimum,
    * maximum and value all change in proportion.
    */
   public void setScale(double scale) {
      this.scale = scale;
   }

   public double getScaledMinimum() {
      return (double)this.getMinimum() * this.scale;
   }

   public void setScaledMinimum(double minimum) {
      this.setMinimum((int)(minimum / this.scale));
   }

   public void setScaledMaximum(double maximum) {
      this.setMaximum((int)(maximum / this.scale));
   }

   public void setScaledValue(double value) {
      this.setValue((int)(value / this.scale));
      // The tooltip shows the requested value, not the truncated value read back.
      this.setToolTipText(Double.toString(value));
   }

   public ScaledSlider(double minimum, double maximum, double value, double scale) {
      this.scale = scale;
      this.setScaledMinimum(minimum);
      this.setScaledMaximum(maximum);
      this.setScaledValue(value);
   }

   public ScaledSlider() {
      this.scale = 0.01D;
      this.setScaledMinimum(0.0D);
      this.setScaledMaximum(1.0D);
      this.setScaledValue(0.0D);
   }

   public double getScaledValue() {
      return (double)this.getValue() * this.scale;
   }
}
