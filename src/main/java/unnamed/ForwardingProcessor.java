/*
 * Forwards each visited value into a wrapped Matrix at the swapped position, keeping the context
 * and passing the element to ForwardingBase.
 */
package unnamed;

public class ForwardingProcessor extends ForwardingBase {
   public final ProcessorContext source;
   public final Matrix delegate;

   public ForwardingProcessor(ProcessorContext source, FieldElement element, Matrix delegate) {
      super(element);
      this.source = source;
      this.delegate = delegate;
   }

   // Writes to the delegate with row and column swapped.
   public void visit(int row, int column, FieldElement value) {
      this.delegate.setElement(column, row, value);
   }
}
