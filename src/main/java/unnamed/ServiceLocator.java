package unnamed;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

public class ServiceLocator extends Variant {
   private final Set<Object> objects = new HashSet<>();
   private static final String CLASS_NAME=ServiceLocator.class.getName();
   private static final LoggerWrapper LOG = LoggerWrapper.getLogger(ServiceLocator.CLASS_NAME);

   /**
    * Creates a new instance of ServiceLocator.
    * 
    * @param objects these objects will be exposed by the new {@code ServiceLocator}. Null entries are skipped.
    */
   public ServiceLocator(final @Nonnull  Object... objects) {
      for (Object o : objects) {
         if (o != null) {
            this.objects.add(o);
         }
      }
   }

   /**
    * Provides a <em>service</em> object.
    * <p>
    * This method will return the first object found in this locator whose class is
    * assignable to the given class.
    * </p>
    * 
    * @param <T> The type of service requested.
    * @param type the service class
    * @return The requested <code>type</code> object.
    * @throws MissingClassException if no such object can be found.
    */
   @Override
   public @Nonnull <T> T get(final @Nonnull Class<T> type) throws MissingClassException {
      for (Object o : objects) {
         if (type.isAssignableFrom(o.getClass())) {
            LOG.finest(ByteSource.decodeString(""), type, o);
            @SuppressWarnings("unchecked")
            T result = (T) o;
            return result;
         }
      }
      LOG.finest(Guid.decodeText(""), type);
      throw new MissingClassException(type);
   }

   /**
    * Gets a string representation of the objects kept by this locator.
    * 
    * @return A <code>String</code> representation of the objects.
    */
   @Override
   public @Nonnull String toString() {
      return String.format(ByteSource.decodeString(""), objects);
   }

   @Override
   public String asString() {
      return objects.toString();
   }

   @Override
   public @Nonnull <T> T getOrDefault(final @Nonnull Class<T> type, final @Nonnull T defaultValue) {
      T result = null;
      try {
         result = get(type);
      } catch (MissingClassException ex) {
         result = defaultValue;
      }
      return result;
   }
}
