package unnamed;

/**
 * An abstract logical function. Subclasses must simply define the
 * logical combination method and the initial value.
 */
public abstract class LogicalFunction implements Selector2 {

    final static public Selector2 ALL;

    final static public Selector2 ANY;

    final static public Selector2 OR = new AnyOfFunction();

    final static public Selector2 NOT;

    final static public Selector2 XOR;

    static {
        ANY = new AnyOfFunction();
        NOT = new StandardFactory();
        XOR = new DefaultFactory2();
        ALL = new BooleanConjunction();
    }

    /** The initial value of the result. */
    abstract public boolean getInitialValue();

    /** Combine a single argument with the cumulative result */
    abstract public boolean combine(boolean result, boolean arg);

    /**
     * Create a new boolean function.
     */
    public LogicalFunction(){
    }

	/* (non-Javadoc)
	 * @see unnamed.Selector2#select(unnamed.DataStream[], int, int)
	 */
	public final DataStream select(DataStream[] args, int nFixedArgs, int nOutputCols) {
        if (args.length < 1){
            return ErrorValue.VALUE_INVALID;
        }

        boolean result;
        try {
            result = evaluateBooleans(args);
        } catch(ComputeException ex) {
            return ex.getErrorValue();
        }
        return BooleanValue.valueOf(result);
	}

	/**
     * Combines the boolean values of all arguments.
     * @param args an array that contains the arguments
     * @return the result of applying this function
     */
    private boolean evaluateBooleans(DataStream[] args)
    		throws ComputeException
    		{
        boolean result = getInitialValue();
        boolean found = false;
        int length = args.length;

        for (int num = 0; num < length; num++) {
            DataStream obj = args[num];

            if (obj instanceof SizedValue) {
                SizedValue x = (SizedValue)obj;
                int rows = x.getLength();
                int cols = x.getStride();
                for (int i = 0; i < rows; i++) {
                    for (int j = 0; j < cols; j++) {
                        DataStream val = x.slice(i, j);
                        Boolean b = Messages.toBoolean(val, true);
						if (b != null) {
							result = combine(result, b.booleanValue());
							found = true;
						}
                    }
                }
            } else {
                Boolean b;
                if (obj instanceof DataSink) {
                    DataStream x = ((DataSink)obj).getBuffer();
					b = Messages.toBoolean(x, true);
                } else {
					b = Messages.toBoolean(obj, false);
				}
				if (b != null) {
					result = combine(result, b.booleanValue());
					found = true;
				}
            }
        }

        if (!found){
            throw new ComputeException(ErrorValue.VALUE_INVALID);
        }
        return result;
    }

}
