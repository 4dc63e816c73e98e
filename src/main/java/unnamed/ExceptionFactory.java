package unnamed;

public class ExceptionFactory {
   public static IllegalArgumentException create(LocalizedText pattern, Object... arguments) {
      return new FormattedException3(pattern, arguments);
   }

   private ExceptionFactory() {
   }
}
