/*
 * A named, typed block of bytes: data, name and type.
 */
package unnamed;

public interface NamedData {
   byte[] getData();

   String getName();

   String getType();
}
