package unnamed;

public final class ValueSimplifier extends ArrayFunction
{
    public ValueSimplifier()
    {
    }

    @Override
    public DataStream simplify(int x, int y, DataStream array)
    {
        DataStream retval = array;
        if (retval instanceof DataSink)
        {
            retval = ((DataSink) retval).getBuffer();
        }
        else if (retval instanceof ValueArea)
        {
            retval = ((ValueArea) retval).getValue(0, 0);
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
