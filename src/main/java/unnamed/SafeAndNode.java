package unnamed;

/**
 * Node that combines two numbers with a bitwise AND, returning the marker
 * value as soon as an operand yields it.
 */
public final class SafeAndNode extends NumberConverter {

   /**
    * Creates the node.
    *
    * @param nodeID The ID of this node.
    */
   public SafeAndNode(int nodeID) {
      super(nodeID);
   }

   /**
    * Evaluates both operands and combines them.
    *
    * @param context
    *           the runtime context storing evaluation values.
    * @return The combined value, or the marker value if an operand yields it.
    * @throws AppRuntimeException If an error occurs during execution.
    */
   @Override
   public Object getValue(EvalContext context) throws AppRuntimeException {
      // evaluate first operand.
      Object value1 = children[0].getValue(context);
      // the second operand is not evaluated when the first yields the marker
      if (value1 == ServiceContext.LOCK) {
         return ServiceContext.LOCK;
      }
      // evaluate second operand.
      Object value2 = children[1].getValue(context);
      if (value2 == ServiceContext.LOCK) {
         return ServiceContext.LOCK;
      }
      // otherwise, combine both values.
      return Arithmetic.and(value1, value2);
   }
}
