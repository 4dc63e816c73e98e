/*
 * IntRecord built from an id and a value with both boolean options false, plus kind codes 0 to 4.
 */
package unnamed;

public class TypedRecord extends IntRecord {
   public static final int KIND_FOUR = 4;
   public static final int KIND_THREE = 3;
   public static final int KIND_ONE = 1;
   public static final int KIND_ZERO = 0;
   public static final int KIND_TWO = 2;

   public TypedRecord(short id, int value) {
      super(id, false, false, value);
   }
}
