/*
 * Abstract optional value with one shared empty instance, returned by empty() under any type
 * parameter, and a factory for present values. matches and transform are final entry points
 * forwarding to matchesWith, with a fixed message, and to map, which subclasses implement.
 */
package unnamed;

public abstract class OptionalValue<T> {
   public static final EmptyResult<Object> EMPTY = new EmptyResult<>((Marker)null);

   public static <T> OptionalValue<T> of(T value, Description sink) {
      return new PresentValue(value, sink, (Marker)null);
   }

   public final boolean matches(Processor<T> validator) {
      return this.matchesWith(validator, "");
   }

   private OptionalValue() {
   }

   public static <T> OptionalValue<T> empty() {
      return (OptionalValue<T>)EMPTY;
   }

   public OptionalValue(Marker token) {
      this();
   }

   public abstract boolean matchesWith(Processor<T> validator, String message);

   public abstract <U> OptionalValue<U> map(Mapper<? super T, U> mapper);

   public final <U> OptionalValue<U> transform(Mapper<? super T, U> mapper) {
      return this.map(mapper);
   }
}
