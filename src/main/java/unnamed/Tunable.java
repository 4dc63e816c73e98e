/*
 * Exposes a double value through a getter and a setter, with the setter marked deprecated.
 */
package unnamed;

public interface Tunable extends DoubleFunction2 {

  double getValue();

  @Deprecated
  void setValue(double value);

}
