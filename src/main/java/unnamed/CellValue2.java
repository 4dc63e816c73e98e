/*
 * Presents one entry of a ValueArray as an Element2 value. Reads and writes go straight to the
 * bound entry at the current index, which starts at 0.
 */
package unnamed;

public class CellValue2 extends Element2 {

  public CellValue2(ValueArray binding) {
    super();
    this.binding = binding;
    setIndex(0);
  }

  @Override
  public void setValue(double r) {
    binding.setEntry(getIndex(), r);
  }

  @Override
  public double getValue() {
    return binding.getEntry(getIndex());
  }

  public final ValueArray binding;
}
