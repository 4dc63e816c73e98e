/*
 * Two-argument function that pairs the items of two equally sized sequences and sums a
 * subclass-supplied BinaryFunction over the numeric pairs. Each argument becomes an ItemSequence:
 * error values are thrown, sized values and arrays are wrapped, and anything else becomes a
 * one-item sequence. A size of zero or unequal sizes give NOT_AVAILABLE, and a NaN or infinite
 * total gives NUM_ERROR.
 */
package unnamed;

public abstract class VectorDistanceFunction extends VectorFunction {
   private double accumulateDistance(ItemSequence first, ItemSequence second, int size) throws ComputeException {
      BinaryFunction accumulator = this.createAccumulator();
      ErrorValue firstError = null;
      ErrorValue secondError = null;
      boolean hasNumbers = false;
      double total = 0.0D;

      for(int i = 0; i < size; ++i) {
         DataStream firstItem = first.getItem(i);
         DataStream secondItem = second.getItem(i);
         // Only the first error in each sequence is kept, and a position whose first item is
         // recorded as an error does not record the second item's error. Pairs where either side
         // is not a DoubleValue2 are skipped.
         if(firstItem instanceof ErrorValue && firstError == null) {
            firstError = (ErrorValue)firstItem;
         } else if(secondItem instanceof ErrorValue && secondError == null) {
            secondError = (ErrorValue)secondItem;
         } else if(firstItem instanceof DoubleValue2 && secondItem instanceof DoubleValue2) {
            hasNumbers = true;
            DoubleValue2 firstNumber = (DoubleValue2)firstItem;
            DoubleValue2 secondNumber = (DoubleValue2)secondItem;
            total += accumulator.apply(firstNumber.readValue(), secondNumber.readValue());
         }
      }

      // Errors in the first sequence take priority over the second; with no numeric pair at all,
      // e.g. two all-text sequences, the result is DIVIDE_BY_ZERO.
      if(firstError != null) {
         throw new ComputeException(firstError);
      } else if(secondError != null) {
         throw new ComputeException(secondError);
      } else if(!hasNumbers) {
         throw new ComputeException(ErrorValue.DIVIDE_BY_ZERO);
      } else {
         return total;
      }
   }

   private static ItemSequence toSequence(DataStream value) throws ComputeException {
      if(value instanceof ErrorValue) {
         throw new ComputeException((ErrorValue)value);
      } else if(value instanceof SizedValue) {
         return new MatrixAdapter((SizedValue)value);
      } else {
         return (ItemSequence)(value instanceof DataSink?new ArrayAdapter((DataSink)value):new SingleEntryProvider(value));
      }
   }

   public abstract BinaryFunction createAccumulator();

   public DataStream evaluateBinary(int rowIndex, int columnIndex, DataStream firstArg, DataStream secondArg) {
      double result;
      try {
         ItemSequence first = toSequence(firstArg);
         ItemSequence second = toSequence(secondArg);
         int size = first.size();
         // For example, a 3-item array against a single value has sizes 3 and 1 and yields
         // NOT_AVAILABLE.
         if(size == 0 || second.size() != size) {
            return ErrorValue.NOT_AVAILABLE;
         }

         result = this.accumulateDistance(first, second, size);
      } catch (ComputeException e) {
         return e.getErrorValue();
      }

      return !Double.isNaN(result) && !Double.isInfinite(result)?new DoubleValue2(result):ErrorValue.NUM_ERROR;
   }
}
