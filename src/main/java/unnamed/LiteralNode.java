/*
 * A Tokens sequence of exactly one interned string, returned as its only element, its last element
 * and its string form.
 */
package unnamed;

/**
 *  Instances hold a single constant string value.
 */
public final class LiteralNode extends Tokens {
  private final String value;

  @Override
  public String toString()         { return value;      }
  @Override
  public String getLast()          { return value;      }
  /**
   * Interning makes equal strings share one instance; a null value throws here.
   */
  public LiteralNode(String value)  { this.value=value.intern();}
  @Override
  public int size()                { return 1;          }
  @Override
  public String get(int i)          {
    // Index 0 is the only valid position; any other index throws.
    if (i==0) return value;
    throw new ArrayIndexOutOfBoundsException();
  }
}
