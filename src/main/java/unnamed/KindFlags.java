/*
 * Integer kind constants with power-of-two values 1, 2, 4 and 8; two names share 8.
 */
package unnamed;

public interface KindFlags {
   int KIND_ONE = 1;
   int KIND_FOUR = 4;
   int KIND_EIGHT = 8;
   int KIND_EIGHT_B = 8;
   int KIND_TWO = 2;
}
