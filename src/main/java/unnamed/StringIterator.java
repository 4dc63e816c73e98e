/*
 * Iterates source entries from start up to, but not including, end, fetching each one by index
 * only when requested. next does not check hasNext, and remove always throws.
 */
package unnamed;


import java.util.Iterator;

public class StringIterator implements Iterator<String> {
   private int index;
   private int end;
   public final StringSource source;

   public void remove() {
      throw new UnsupportedOperationException(ServiceConfigurationError.I(""));
   }

   public String next() {
      String value = this.source.get(this.index);
      ++this.index;
      return value;
   }

   public boolean hasNext() {
      return this.index < this.end;
   }

   public StringIterator(StringSource source, int start, int end) {
      this.source = source;
      this.index = start;
      this.end = end;
   }
}
