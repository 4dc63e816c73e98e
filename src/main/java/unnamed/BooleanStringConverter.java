/*
 * Converts a Boolean to its string form, and a string back into a new Boolean.
 */
package unnamed;

public final class BooleanStringConverter extends TypeConverter {
   @Override
   public Object forward(Object object) {
      return ((Boolean)object).toString();
   }

   @Override
   public Object revert(Object object) {
      return new Boolean((String)object);
   }
}
