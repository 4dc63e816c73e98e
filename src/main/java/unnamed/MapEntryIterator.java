/*
 * Iterates the entries of the map's delegate, but remove goes through ObservableMap.remove by key
 * rather than through the delegate iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class MapEntryIterator implements Iterator {
   public final ObservableMap map;
   private Iterator delegate;
   private Map.Entry lastEntry;

   public Map.Entry next() {
      this.lastEntry = (Map.Entry)this.delegate.next();
      return this.lastEntry;
   }

   public boolean hasNext() {
      return this.delegate.hasNext();
   }

   public MapEntryIterator(ObservableMap map) {
      this.map = map;
      this.delegate = ObservableMap.getDelegate(map).entrySet().iterator();
   }

   public void remove() {
      // One remove per next: the entry is cleared before removing, so a second remove, or one
      // before any next, throws IllegalStateException.
      if (this.lastEntry == null) {
         throw new IllegalStateException();
      } else {
         Object key = this.lastEntry.getKey();
         this.lastEntry = null;
         this.map.remove(key);
      }
   }
}
