package unnamed;

public abstract class OptionalValue<T> {
   public static final EmptyResult<Object> EMPTY = new EmptyResult<>((ConstructorToken)null);

   public static <T> OptionalValue<T> of(T value, OutputSink sink) {
      return new PresentValue(value, sink, (ConstructorToken)null);
   }

   public final boolean matches(Validator<T> validator) {
      return this.matchesWith(validator, "");
   }

   private OptionalValue() {
   }

   public static <T> OptionalValue<T> empty() {
      return (OptionalValue<T>)EMPTY;
   }

   public OptionalValue(ConstructorToken token) {
      this();
   }

   public abstract boolean matchesWith(Validator<T> validator, String message);

   public abstract <U> OptionalValue<U> map(Mapper<? super T, U> mapper);

   public final <U> OptionalValue<U> transform(Mapper<? super T, U> mapper) {
      return this.map(mapper);
   }
}
