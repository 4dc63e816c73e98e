/*
 * Exposes an entry's text, key, value and AccessFlags source on top of Described.
 */
package unnamed;

public interface Holder extends Described {
   String getText();

   AccessFlags getSource();

   String getKey();

   Object getValue();
}
