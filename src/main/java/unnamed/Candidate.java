/*
 * Base for items ordered by a lazily computed value, which is cached after the first getValue
 * call; adoptFrom can replace it with the value of the first accepted list element.
 */
package unnamed;

import java.util.Iterator;

public abstract class Candidate implements Comparable<Candidate> {
   /**
    * Double.MIN_VALUE marks the cache as empty, so a computed value equal to it is recomputed on
    * every call.
    */
   private double cachedValue = Double.MIN_VALUE;

   public abstract double computeValue();

   public boolean accepts(Candidate other) {
      return false;
   }

   public double getValue() {
      if(this.cachedValue == Double.MIN_VALUE) {
         this.cachedValue = this.computeValue();
      }

      return this.cachedValue;
   }

   /**
    * Returns null when no element is accepted; with the base accepts, every list yields null.
    */
   public Candidate findFirst(ItemList3 list) {
      Iterator iterator = list.iterator();

      Candidate found;
      do {
         if(!iterator.hasNext()) {
            return null;
         }

         Candidate next = (Candidate)iterator.next();
         found = next;
      } while(!this.accepts(found));

      return found;
   }

   public void adoptFrom(ItemList3 list) {
      Candidate match = this.findFirst(list);
      if(match != null) {
         this.cachedValue = match.getValue();
      }

   }

   public int compareTo(Candidate other) {
      Double own = Double.valueOf(this.getValue());
      Double others = Double.valueOf(other.getValue());
      return own.compareTo(others);
   }
}
