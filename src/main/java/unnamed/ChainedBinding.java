/*
 * Keeps a value in sync with a chain of property reads that starts at a source object and follows
 * the owner registry's path of names. Slot i of values holds the object read at step i, and its
 * property path.get(i) yields slot i+1. The last slot's final property gives cachedValue, and
 * findWriter on that slot gives pendingValue. Listeners sit on every non-null link, so a change to
 * any link re-reads the chain from the next slot, then fireChanged reports the previous cached
 * value and pending flag. While updating is true, change events are ignored; release detaches
 * everything.
 */
package unnamed;


import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

public final class ChainedBinding implements PropertyChangeListener, Listener2, IdListener {
   private Object source;
   private Object initialValue;
   /**
    * One slot per path name; slot 0 is the root read from the source, and a null or sentinel slot
    * marks where the chain breaks.
    */
   private Object[] values;
   private Object cachedValue;
   /**
    * Result of findWriter on the last link, or null when that link is missing; hasPending tests
    * only for non-null.
    */
   private Object pendingValue;
   /**
    * Set from outside through setUpdating; while true, property and map-style callbacks return
    * without re-reading the chain.
    */
   private boolean updating;
   public final BindingRegistry owner;

   /**
    * Hands out the live array itself, so callers see later refreshes.
    */
   public static Object[] getValues(ChainedBinding binding) {
      return binding.values;
   }

   /**
    * The options argument is not used; construction is the same as the private constructor.
    */
   public ChainedBinding(BindingRegistry owner, Object source, AccessMarker options) {
      this(owner, source);
   }

   public static Object getPendingValue(ChainedBinding binding) {
      return binding.pendingValue;
   }

   public static Object getSource(ChainedBinding binding) {
      return binding.source;
   }

   private boolean hasPending() {
      return this.pendingValue != null;
   }

   public static boolean hasPendingValue(ChainedBinding binding) {
      return binding.hasPending();
   }

   public static boolean setUpdating(ChainedBinding binding, boolean updating) {
      return binding.updating = updating;
   }

   private void loadInitialValue() {
      this.initialValue = BindingRegistry.readSource(this.owner, this.source);
   }

   /**
    * Only a present last link (neither null nor the registry sentinel) is asked for a writer for
    * the final path name; a null answer is logged and kept, so hasPending then reports false.
    */
   private void computePendingValue() {
      Object last = this.values[BindingRegistry.getPath(this.owner).size() - 1];
      if (last != null && last != BindingRegistry.noValue()) {
         this.pendingValue = BindingRegistry.findWriter(this.owner, last, BindingRegistry.getPath(this.owner).getLast());
         if (this.pendingValue == null) {
            BindingRegistry.log(RafMetadataReader.I(""), BannerStrings.decode(""));
         }
      } else {
         this.pendingValue = null;
      }

   }

   /**
    * Finds which link an event came from: first by identity against the slots, then, unless the
    * target is a Map, against the observable object the registry derives from each non-null slot
    * and its path name. The first matching index wins; -1 means no match, which callers turn into
    * an AssertionError.
    */
   private int indexOfValue(Object target) {
      int index = 0;

      while(index < this.values.length) {
         if (this.values[index] == target) {
            return index;
         }

         ++index;
      }

      if (target instanceof Map) {
         return -1;
      } else {
         for(int i = 0; i < this.values.length; ++i) {
            if (this.values[i] != null) {
               Object observed = BindingRegistry.getObservable(this.owner, this.values[i], BindingRegistry.getPath(this.owner).get(i));
               if (observed == target) {
                  return i;
               }
            }
         }

         return -1;
      }
   }

   /**
    * Detaches this listener from every slot, null ones included, and from the source tracker when
    * one exists, then drops all held references; values becomes null, so the binding must not be
    * refreshed afterwards.
    */
   private void release() {
      for(int i = 0; i < BindingRegistry.getPath(this.owner).size(); ++i) {
         BindingRegistry.removeListener(this.owner, this.values[i], BindingRegistry.getPath(this.owner).get(i), this);
      }

      if (BindingRegistry.getSourceTracker(this.owner) != null) {
         BindingRegistry.getSourceTracker(this.owner).removeListener(this.source, this);
      }

      this.initialValue = null;
      this.values = null;
      this.cachedValue = null;
      this.pendingValue = null;
   }

   public static boolean isBound(ChainedBinding binding) {
      return binding.isSet();
   }

   /**
    * The steps run in a fixed order: register with the source tracker, read the root, fill the
    * chain from slot 0, then compute the cached value and the writer, since each step reads what
    * the previous one stored.
    */
   private ChainedBinding(BindingRegistry owner, Object source) {
      this.owner = owner;
      this.source = source;
      this.values = new Object[BindingRegistry.getPath(owner).size()];
      // Seeding slot 0 with the sentinel makes the first refreshFrom(0) treat any real root, or
      // null, as a change, so it attaches to the root or logs the missing one.
      this.values[0] = BindingRegistry.noValue();
      if (BindingRegistry.getSourceTracker(owner) != null) {
         BindingRegistry.getSourceTracker(owner).addListener(source, this);
      }

      this.loadInitialValue();
      this.refreshFrom(0);
      this.recalcCachedValue();
      this.computePendingValue();
   }

   public static Object getCachedValue(ChainedBinding binding) {
      return binding.cachedValue;
   }

   /**
    * Source-tracker events without a new value are ignored.
    */
   public void onEvent(StatusEvent event) {
      if (event.hasNewValue()) {
         this.reapply(event);
      }
   }

   public static void releaseAll(ChainedBinding binding) {
      binding.release();
   }

   /**
    * Rebuilds the whole chain from a fresh read of the source, capturing the old cached value and
    * pending flag first so fireChanged can compare them with the new state.
    */
   private void reapply(StatusEvent event) {
      this.noteIndex(0);
      Object oldCachedValue = this.cachedValue;
      boolean hadPending = this.hasPending();
      this.loadInitialValue();
      this.refreshFrom(0);
      this.recalcCachedValue();
      this.computePendingValue();
      BindingRegistry.fireChanged(this.owner, hadPending, oldCachedValue, this);
   }

   public static void refreshIndex(ChainedBinding binding, int index) {
      binding.noteIndex(index);
   }

   // Intentionally does nothing.
   private void noteIndex(int index) {
   }

   /**
    * A present last link has its final property read into cachedValue, with a sentinel result
    * logged; a missing link yields the sentinel, which isSet and isBound report as unbound.
    */
   private void recalcCachedValue() {
      Object last = this.values[BindingRegistry.getPath(this.owner).size() - 1];
      if (last != null && last != BindingRegistry.noValue()) {
         this.cachedValue = BindingRegistry.readProperty(this.owner, this.values[BindingRegistry.getPath(this.owner).size() - 1], BindingRegistry.getPath(this.owner).getLast());
         if (this.cachedValue == BindingRegistry.noValue()) {
            BindingRegistry.log(RafMetadataReader.I(""), BannerStrings.decode(""));
         }
      } else {
         this.cachedValue = BindingRegistry.noValue();
      }

   }

   public static void refreshCachedValue(ChainedBinding binding) {
      binding.recalcCachedValue();
   }

   /**
    * Only a change to the key this link follows re-reads the slots after it; other keys are
    * ignored. With path [a, b], a change of key b on slot 1 calls propagateFrom(2).
    */
   private void updateIndexed(BindingProperty property, Object key) {
      if (!this.updating) {
         int index = this.indexOfValue(property);
         if (index == -1) {
            throw new AssertionError();
         } else {
            if (key.equals(BindingRegistry.getPath(this.owner).get(index))) {
               this.propagateFrom(index + 1);
            }

         }
      }
   }

   public void onReplaced(BindingProperty property, Object key, Object value) {
      this.updateIndexed(property, key);
   }

   public void onAdded(BindingProperty property, Object key) {
      this.updateIndexed(property, key);
   }

   public void onRemoved(BindingProperty property, Object key, Object value) {
      this.updateIndexed(property, key);
   }

   /**
    * Re-reads slots from start onward and recomputes the cached value. When start equals the path
    * size, only the last link's own property changed: with three names and slot 2 changing, start
    * is 3, the loop in refreshFrom does nothing, and the writer is kept because its link did not
    * change.
    */
   private void propagateFrom(int start) {
      this.noteIndex(start);
      boolean hadPending = this.hasPending();
      Object oldCachedValue = this.cachedValue;
      this.refreshFrom(start);
      this.recalcCachedValue();
      if (start != BindingRegistry.getPath(this.owner).size()) {
         this.computePendingValue();
      }

      BindingRegistry.fireChanged(this.owner, hadPending, oldCachedValue, this);
   }

   public void propertyChange(PropertyChangeEvent event) {
      this.handlePropertyChange(event);
   }

   /**
    * A null property name, which JavaBeans uses for an unspecified change, always matches;
    * otherwise only the name this link follows triggers a refresh of the slots after it.
    */
   private void handlePropertyChange(PropertyChangeEvent event) {
      if (!this.updating) {
         int index = this.indexOfValue(event.getSource());
         if (index == -1) {
            throw new AssertionError();
         } else {
            String propertyName = event.getPropertyName();
            if (propertyName == null || BindingRegistry.getPath(this.owner).get(index).equals(propertyName)) {
               this.propagateFrom(index + 1);
            }

         }
      }
   }

   /**
    * Start 0 first re-attaches to a new root, then continues at slot 1. Each later slot is read
    * from the previous slot's property; when the object differs by identity, the listener moves
    * from the old object to the new one, and null or sentinel values get no listener. The warned
    * flag limits logging to the first break found in one call.
    */
   private void refreshFrom(int start) {
      boolean warned = false;
      if (start == 0) {
         Object root = this.initialValue;
         if (this.values[0] != root) {
            BindingRegistry.removeListener(this.owner, this.values[0], BindingRegistry.getPath(this.owner).get(0), this);
            this.values[0] = root;
            if (root == null) {
               warned = true;
               BindingRegistry.log(RafMetadataReader.I(""), BannerStrings.decode(""));
            } else {
               BindingRegistry.addListener(this.owner, root, BindingRegistry.getPath(this.owner).get(0), this);
            }
         }

         ++start;
      }

      for(int i = start; i < BindingRegistry.getPath(this.owner).size(); ++i) {
         Object previous = this.values[i];
         Object current = BindingRegistry.readProperty(this.owner, this.values[i - 1], BindingRegistry.getPath(this.owner).get(i - 1));
         if (current != previous) {
            BindingRegistry.removeListener(this.owner, previous, BindingRegistry.getPath(this.owner).get(i), this);
            this.values[i] = current;
            if (current == null) {
               if (!warned) {
                  warned = true;
                  BindingRegistry.log(RafMetadataReader.I(""), BannerStrings.decode(""));
               }
            } else if (current == BindingRegistry.noValue()) {
               if (!warned) {
                  warned = true;
                  BindingRegistry.log(RafMetadataReader.I(""), BannerStrings.decode(""));
               }
            } else {
               BindingRegistry.addListener(this.owner, current, BindingRegistry.getPath(this.owner).get(i), this);
            }
         }
      }

   }

   /**
    * Bound means the cached value is anything but the registry sentinel, null included.
    */
   private boolean isSet() {
      return this.cachedValue != BindingRegistry.noValue();
   }
}
