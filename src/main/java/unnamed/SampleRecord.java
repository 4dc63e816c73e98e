/*
 * Plain mutable holder for an index, a count, a weight and an enabled flag, with no behaviour of
 * its own.
 */
package unnamed;

public class SampleRecord
{
  public int index;
  public int count;
  public float weight;
  public boolean enabled;
}
