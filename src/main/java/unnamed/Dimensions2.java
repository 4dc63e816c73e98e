package unnamed;

/**
 * Represents a set of dimensions, such as width and height.
 */
@Deprecated
public interface Dimensions2 {
  public void setWidth(double width);

  public void setHeight(double height);

  public void update();

  public int getCount();

  public int getMode();

  public void refresh();

  public double getWidth();

  public void setMode(int mode);

  public double getHeight();

  public void clear();
}
