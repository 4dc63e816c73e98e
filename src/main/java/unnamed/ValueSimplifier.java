/*
 * Reduces a value to a string or an error. A DataSink is replaced by its buffer and a SizedValue
 * by slice(0, 0). The result is returned if it is a StringValue or ErrorValue, and
 * StringValue.EMPTY otherwise.
 */
package unnamed;

public final class ValueSimplifier extends ArrayFunction
{
    public ValueSimplifier()
    {
    }

    @Override
    public DataStream evaluateSingle(int x, int y, DataStream array)
    {
        DataStream retval = array;
        if (retval instanceof DataSink)
        {
            retval = ((DataSink) retval).getBuffer();
        }
        else if (retval instanceof SizedValue)
        {
            // Only the first element is kept, so a string inside it passes on and any other type
            // becomes the empty string.
            retval = ((SizedValue) retval).slice(0, 0);
        }
        if (retval instanceof StringValue)
        {
            return retval;
        }
        else if (retval instanceof ErrorValue)
        {
            return retval;
        }
        else
        {
            return StringValue.EMPTY;
        }
    }
}
