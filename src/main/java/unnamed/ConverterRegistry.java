/*
 * Looks up which key/point entry, fallback source or filter matches an (x, y) coordinate. Entries
 * are stored in a map by key. For lookups they are read from an array sorted by
 * EntryOrderComparator, which is built lazily and dropped whenever an entry is removed. resolve
 * and find both scan that sorted array and take the first match, so the comparator decides which
 * entry wins when several match. find then tries the fallback sources and finally the filters.
 * extractFilter consumes the first accepting filter by removing it from the list.
 */
package unnamed;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ConverterRegistry {
   private final Map<ColorKey, RegistryEntry> entriesByKey;
   private static final Comparator<RegistryEntry> ENTRY_ORDER = new EntryOrderComparator();
   /**
    * Sorted view of entriesByKey; null means it must be rebuilt, and remove resets it so the next
    * lookup re-sorts.
    */
   private RegistryEntry[] sortedCache;
   /**
    * Mutable copy of the constructor's filter array, so extractFilter and addFilter can change it
    * without touching the caller's array.
    */
   private final List<ColorFilter> filters;
   private final ColorSource[] fallbacks;

   public static ConverterRegistry createEmpty() {
      return new ConverterRegistry(new ColorKey[0], new ColorPoint[0], new ColorFilter[0], new ColorSource[0]);
   }

   private RegistryEntry[] sortedEntries() {
      if(this.sortedCache == null) {
         RegistryEntry[] entries = new RegistryEntry[this.entriesByKey.size()];
         this.entriesByKey.values().toArray(entries);
         Arrays.sort(entries, ENTRY_ORDER);
         this.sortedCache = entries;
      }

      return this.sortedCache;
   }

   /**
    * Throws IllegalStateException when the key has no entry; otherwise it invalidates the sorted
    * cache before disposing the removed entry.
    */
   public void remove(ColorKey key) {
      RegistryEntry entry = (RegistryEntry)this.entriesByKey.remove(key);
      if(entry == null) {
         throw new IllegalStateException(CIELabColorConverter.I(""));
      } else {
         this.sortedCache = null;
         entry.dispose();
      }
   }

   public void addFilter(ColorFilter filter) {
      this.filters.add(filter);
   }

   public static ConverterRegistry create(ColorKey[] keys, ColorPoint[] points, ColorFilter[] filters, ColorSource[] fallbacks) {
      // When all four arrays are empty, a fresh empty registry is returned; a null array throws
      // NullPointerException on .length.
      if(keys.length + points.length + filters.length + fallbacks.length < 1) {
         return createEmpty();
      } else {
         return new ConverterRegistry(keys, points, filters, fallbacks);
      }
   }

   /**
    * findEntry throws RuntimeException when no entry matches; on success the delegate is attached
    * to the matched entry before its target is returned.
    */
   public ColorKey resolve(ColorPoint point, CachedDelegate delegate) {
      RegistryEntry entry = findEntry(this.sortedEntries(), point);
      entry.attach(delegate);
      return entry.getTarget();
   }

   public FilterData extractFilter(int x, int y) {
      Iterator iterator = this.filters.iterator();

      while(iterator.hasNext()) {
         ColorFilter filter = (ColorFilter)iterator.next();
         if(filter.accepts(x, y)) {
            // The method returns right after the removal, so the iterator is never advanced past
            // this change to the list.
            this.filters.remove(filter);
            return filter.getRange();
         }
      }

      // No filter accepted the coordinate, so the error message embeds the point's formatted form.
      String description = (new ColorPoint(x, y, false, false)).formatAsString();
      throw new IllegalArgumentException(ImageHeader5.decode("") + description + CIELabColorConverter.I(""));
   }

   /**
    * Linear scan in the given order, returning the first entry whose matches(x, y) holds; callers
    * pass the sorted array, so the comparator sets precedence.
    */
   private static RegistryEntry findEntry(RegistryEntry[] entries, ColorPoint point) {
      int x = point.getX();
      int y = point.getY();

      RegistryEntry[] candidates = entries;
      int count = entries.length;

      for(int i = 0; i < count; ++i) {
         RegistryEntry entry = candidates[i];
         if(entry.matches(x, y)) {
            return entry;
         }
      }

      throw new RuntimeException(ImageHeader5.decode(""));
   }

   /**
    * Returns null when the delegate's first child is null or its coordinates differ from the
    * delegate's length and alternate short value. Otherwise it tries sorted entries, then
    * fallbacks, then filters, returning the first match or null.
    */
   public BoxRecord find(CachedDelegate delegate) {
      ColorPoint point = delegate.getDelegate().getChildren().first();
      if(point == null) {
         return null;
      } else {
         int x = point.getX();
         int y = point.getY();
         if(delegate.getLength() == x && delegate.getAltShortValue() == y) {
            RegistryEntry[] entries = this.sortedEntries();

            for(int i = 0; i < entries.length; ++i) {
               RegistryEntry entry = entries[i];
               if(entry.matches(x, y)) {
                  return entry.getTarget();
               }
            }

            ColorSource[] sources = this.fallbacks;
            int count = sources.length;

            for(int i = 0; i < count; ++i) {
               ColorSource source = sources[i];
               if(source.matches(x, y)) {
                  return source;
               }
            }

            Iterator iterator = this.filters.iterator();

            while(iterator.hasNext()) {
               ColorFilter filter = (ColorFilter)iterator.next();
               if(filter.matches(x, y)) {
                  return filter;
               }
            }

            return null;
         } else {
            return null;
         }
      }
   }

   /**
    * Unlike extractFilter, this tests matches rather than accepts and leaves the filter in the
    * list; returns null when none matches.
    */
   public ColorFilter findFilter(int x, int y) {
      Iterator iterator = this.filters.iterator();

      ColorFilter filter;
      do {
         if(!iterator.hasNext()) {
            return null;
         }

         filter = (ColorFilter)iterator.next();
      } while(!filter.matches(x, y));

      return filter;
   }

   private static <Z> List<Z> toList(Z[] items) {
      ArrayList list = new ArrayList(items.length);

      for(int i = 0; i < items.length; ++i) {
         list.add(items[i]);
      }

      return list;
   }

   /**
    * Keys and points are paired by index, so unequal lengths throw IllegalArgumentException before
    * any field is set.
    */
   private ConverterRegistry(ColorKey[] keys, ColorPoint[] points, ColorFilter[] filters, ColorSource[] fallbacks) {
      int count = keys.length;
      if(count != points.length) {
         throw new IllegalArgumentException(ImageHeader5.decode("") + count + CIELabColorConverter.I("") + points.length + "");
      } else {
         this.filters = toList(filters);
         this.fallbacks = fallbacks;
         // Initial capacity is 1.5 times the key count, e.g. 10 keys give 15; a key repeated in
         // the array keeps only its last point.
         HashMap entries = new HashMap(count * 3 / 2);

         for(int i = 0; i < count; ++i) {
            ColorKey key = keys[i];
            entries.put(key, new RegistryEntry(key, points[i]));
         }

         this.entriesByKey = entries;
      }
   }
}
