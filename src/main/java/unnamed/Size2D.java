/*
 * Abstract DataSink holding two ints fixed at construction. The size argument becomes limit and
 * the stride argument becomes position.
 */
package unnamed;

public abstract class Size2D
  implements DataSink
{
  private final int limit;
  private final int position;

  public final int getLimit()
  {
    return this.limit;
  }

  public Size2D(int size, int stride)
  {
    this.limit = size;
    this.position = stride;
  }

  public final int getPosition()
  {
    return this.position;
  }
}
