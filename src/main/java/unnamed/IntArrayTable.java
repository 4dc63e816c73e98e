/*
 * Keeps ints in an array that doubles when full, with count marking how many slots are in use.
 * Reads and writes at or past count are refused. toArray and copyFrom copy, so no two tables share
 * storage.
 */
package unnamed;

/**
 * A growable list of ints.
 */
public class IntArrayTable {
   private int[] values;
   private int count;

   public IntArrayTable() {
      this(8);
   }

   public IntArrayTable(int capacity) {
      // At least one slot, so the doubling in add never yields an empty array.
      this.values = new int[Math.max(capacity, 1)];
   }

   public void add(int value) {
      if (this.count == this.values.length) {
         // Example: a full table of 8 grows to 16 slots, with the 8 values copied over.
         int[] grown = new int[this.count * 2];
         System.arraycopy(this.values, 0, grown, 0, this.count);
         this.values = grown;
      }
      this.values[this.count++] = value;
   }

   public int get(int index) {
      // Only the upper bound is checked here; a negative index fails on the array access with
      // ArrayIndexOutOfBoundsException.
      if (index >= this.count) {
         throw new IndexOutOfBoundsException(String.valueOf(index));
      }
      return this.values[index];
   }

   public void set(int index, int value) {
      if (index >= this.count) {
         throw new IndexOutOfBoundsException(String.valueOf(index));
      }
      this.values[index] = value;
   }

   public int[] toArray() {
      return java.util.Arrays.copyOf(values, count);
   }

   public int size() {
      return this.count;
   }

   // replaces the contents by those of the other table
   public void copyFrom(IntArrayTable other) {
      // The whole backing array is cloned, spare slots included, so later adds to either table
      // leave the other alone.
      this.values = other.values.clone();
      this.count = other.count;
   }
}
