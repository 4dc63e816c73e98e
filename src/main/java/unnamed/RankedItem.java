/*
 * Orders items by their owner's index and then by an order number. equals is defined through
 * compareTo, so items with the same owner index and order are equal whatever their label or flags.
 * The flag-based constructors fix the order at 3, with an empty label or a one-character label
 * built from the symbol.
 */
package unnamed;

public class RankedItem implements Comparable<RankedItem> {
   public final ItemHandle owner;
   public boolean primaryFlag;
   public CharSequence label;
   public ItemHandle secondary;
   public static final int KIND_ONE = 1;
   public static final int KIND_TWO = 2;
   public boolean forced;
   public static final int KIND_THREE = 3;
   public final int order;

   public RankedItem(ItemHandle owner, boolean primaryFlag, ItemHandle secondary, boolean forced) {
      this.owner = owner;
      this.primaryFlag = primaryFlag;
      this.secondary = secondary;
      this.forced = forced;
      this.order = 3;
      this.label = "";
   }

   public RankedItem(ItemHandle owner, CharSequence label, int order, ItemTag tag) {
      this(owner, label, order);
   }

   public boolean equals(Object other) {
      try {
         // Any RuntimeException, such as ClassCastException for another type or
         // NullPointerException for null, makes equals return false.
         return this.compareTo((RankedItem)other) == 0;
      } catch (RuntimeException e) {
         return false;
      }
   }

   public int hashCode() {
      return this.owner.hashCode() + this.order;
   }

   public int compareTo(RankedItem other) {
      // Result is a plain subtraction, e.g. owner indexes 2 and 5 give -3; with equal indexes,
      // orders 1 and 3 give -2.
      int difference = this.owner.index - other.owner.index;
      return difference != 0?difference:this.order - other.order;
   }

   private RankedItem(ItemHandle owner, CharSequence label, int order) {
      this.owner = owner;
      this.label = label;
      this.order = order;
   }

   public RankedItem(ItemHandle owner, boolean primaryFlag, ItemHandle secondary, boolean forced, char symbol) {
      this(owner, primaryFlag, secondary, forced);
      this.label = symbol + "";
   }
}
