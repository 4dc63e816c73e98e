/*
 * Holds a value and a shared Description. matchesWith returns true on acceptance; on rejection it
 * appends the message and the processor's account of the value, then returns false. map hands both
 * value and description to the mapper, which builds the next result.
 */
package unnamed;

/**
 * A result that holds a value; a mismatch found on it is written to its description.
 */
final class PresentValue<T> extends OptionalValue<T> {
   private final T value;
   private final Description mismatch;

   PresentValue(T value, Description mismatch, Marker token) {
      super(token);
      this.value = value;
      this.mismatch = mismatch;
   }

   @Override
   public boolean matchesWith(Processor<T> processor, String message) {
      if (processor.accepts(this.value)) {
         return true;
      }
      this.mismatch.appendText(message);
      processor.process(this.value, this.mismatch);
      return false;
   }

   @Override
   public <U> OptionalValue<U> map(Mapper<? super T, U> mapper) {
      return mapper.apply(this.value, this.mismatch);
   }
}
