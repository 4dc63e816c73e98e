/*
 * A matcher over a fixed set of strings. Matching tests membership, and combine intersects this
 * set with another set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import solvazo.LightroomExporter;

public final class StringSet extends StringMatcher {
   private final Set<String> values;

   private StringSet(Set<String> values) {
      // The unmodifiable view blocks writes through this object but still shows later changes to
      // the passed set.
      this.values = Collections.unmodifiableSet(values);
   }

   @Override
   public String describe() {
      // For a set of more than one value this returns an arbitrary element. An empty set throws
      // NoSuchElementException.
      return this.values.iterator().next();
   }

   @Override
   public boolean isSingleton() {
      return this.values.size() == 1;
   }

   @Override
   public boolean isEmpty() {
      return this.values.isEmpty();
   }

   public Set<String> getValues() {
      return this.values;
   }

   @Override
   public boolean matches(String value) {
      return this.values.contains(value);
   }

   @Override
   public StringMatcher combine(StringMatcher matcher) {
      StringMatcher result;
      // DEFAULT_SET is returned as it is, and EMPTY_SET leaves this unchanged. Any other matcher
      // is cast to StringSet.
      if(matcher == ResourceSet.DEFAULT_SET) {
         result = matcher;
      } else if(matcher == ResourceSet.EMPTY_SET) {
         result = this;
      } else {
         StringSet otherSet = (StringSet)matcher;
         // When this set is a subset of the other, it is already the intersection and no copy is
         // made. For example, {a} combined with {a,b} returns this.
         if(otherSet.values.containsAll(this.values)) {
            result = this;
         } else {
            HashSet<String> newValues = new HashSet<>(this.values);
            newValues.retainAll(otherSet.values);
            result = fromSet(newValues);
         }
      }

      return result;
   }

   @Override
   public String toString() {
      return LightroomExporter.unscramble("") + this.values.toString() + SurfaceTessellator.decodeXorString("");
   }

   public StringSet(Set values, Absent marker) {
      this(values);
   }
}
