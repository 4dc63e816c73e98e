/*
 * Wraps a map so that reads go straight to the delegate, while put and remove report to each
 * Listener2 after the delegate changes. putAll goes through put, and clear goes through key-set
 * iterator removal. Listeners sit in a CopyOnWriteArrayList, so a callback may add or remove
 * listeners without disturbing the loop in progress.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableMap<K, V> extends AbstractMap<K, V> implements BindingProperty<K, V> {
   private Map<K, V> delegate;
   private List<Listener2> listeners;
   private Set<Entry<K, V>> entrySetCache;

   public static Map getDelegate(ObservableMap obs) {
      // Changes made on the returned map bypass every listener callback.
      return obs.delegate;
   }

   public ObservableMap(Map<K, V> delegate) {
      this.delegate = delegate;
      this.listeners = new CopyOnWriteArrayList();
   }

   public void addListener(Listener2 listener) {
      this.listeners.add(listener);
   }

   @Override
   public int size() {
      return this.delegate.size();
   }

   public void removeListener(Listener2 listener) {
      this.listeners.remove(listener);
   }

   @Override
   public void clear() {
      // AbstractMap builds keySet on entrySet, so whether this removal notifies depends on the
      // iterator of MapEntrySet.
      Iterator it = this.keySet().iterator();

      while(it.hasNext()) {
         it.next();
         it.remove();
      }

   }

   @Override
   public void putAll(Map<? extends K, ? extends V> newMap) {
      Iterator it = newMap.keySet().iterator();

      while(it.hasNext()) {
         K key = (K) it.next();
         // Calling put for each key produces one onAdded or onReplaced callback per entry.
         this.put(key, newMap.get(key));
      }

   }

   @Override
   public boolean containsKey(Object key) {
      return this.delegate.containsKey(key);
   }

   @Override
   public V get(Object key) {
      return this.delegate.get(key);
   }

   @Override
   public V remove(Object key) {
      V oldValue = null;
      // An absent key returns null with no callback. A key mapped to null still notifies, with a
      // null old value.
      if(this.containsKey(key)) {
         oldValue = this.delegate.remove(key);
         Iterator it = this.listeners.iterator();

         while(it.hasNext()) {
            Listener2 l = (Listener2)it.next();
            l.onRemoved(this, key, oldValue);
         }
      }

      return oldValue;
   }

   @Override
   public Set<Entry<K, V>> entrySet() {
      Set entries = this.entrySetCache;
      if(entries == null) {
         // Created on the first call and reused afterwards.
         this.entrySetCache = entries = new MapEntrySet(this, null);
      }

      return entries;
   }

   @Override
   public boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   @Override
   public boolean containsValue(Object value) {
      return this.delegate.containsValue(value);
   }

   @Override
   public V put(K key, V value) {
      Object oldValue;
      // Membership is tested before the write. An existing key then yields onReplaced with the old
      // value, and a new key yields onAdded with only the key.
      if(this.containsKey(key)) {
         oldValue = this.delegate.put(key, value);
         Iterator it = this.listeners.iterator();

         while(it.hasNext()) {
            Listener2 l = (Listener2)it.next();
            l.onReplaced(this, key, oldValue);
         }
      } else {
         oldValue = this.delegate.put(key, value);
         Iterator it = this.listeners.iterator();

         while(it.hasNext()) {
            Listener2 l = (Listener2)it.next();
            l.onAdded(this, key);
         }
      }

      return (V) oldValue;
   }
}
