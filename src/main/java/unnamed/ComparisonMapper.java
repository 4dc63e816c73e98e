/*
 * Wraps an input's stride in a DoubleValue2. A SizedValue gives its stride, any other DataSink
 * gives 1, and anything else yields ErrorValue.VALUE_INVALID.
 */
package unnamed;

public final class ComparisonMapper extends ArrayFunction
{
  public DataStream evaluateSingle(int depth, int index, DataStream input)
  {
    int size = 1;

    if ((input instanceof SizedValue)) {
      size = ((SizedValue)input).getStride();
    }
    else if (!(input instanceof DataSink)) {
      return ErrorValue.VALUE_INVALID;
    }

    return new DoubleValue2(size);
  }
}
