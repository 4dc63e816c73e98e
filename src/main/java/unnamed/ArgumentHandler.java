/*
 * Pairs a public name and type with an abstract convert, which subclasses implement to map a value
 * to a LabelStyle.
 */
package unnamed;

/**
 * Turns the value of a named argument into a result to show.
 */
public abstract class ArgumentHandler {
   public final String name;
   public final Class<?> type;

   public ArgumentHandler(final String name, final Class<?> type) {
      this.name = name;
      this.type = type;
   }

   public abstract LabelStyle convert(Object value);
}
