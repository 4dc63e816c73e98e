/*
 * Builds ByteSerializable objects by reflectively invoking a creator method with a DataInput as
 * its single argument. The declaring class of that method is reported as the target type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodFactory implements ObjectFactory {
   private final Method method;

   public Class<? extends ByteSerializable> getTargetType() {
      // The unchecked cast assumes that the declaring class implements ByteSerializable.
      return (Class<? extends ByteSerializable>) this.method.getDeclaringClass();
   }

   public MethodFactory(Method creatorMethod) {
      this.method = creatorMethod;
   }

   public ByteSerializable create(DataInput input) {
      Object[] arguments = new Object[]{input};

      try {
         // The null receiver requires the method to be static.
         return (ByteSerializable)this.method.invoke((Object)null, arguments);
      } catch (IllegalArgumentException e) {
         throw new RuntimeException(e);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
         // Exceptions thrown by the creator itself are unwrapped into FormatException, while
         // reflection errors become RuntimeException.
         throw new FormatException(MessageText.decode(""), e.getTargetException());
      }
   }
}
