/*
 * Sets a start value alone, or a start and end together.
 */
package unnamed;

public interface RangeSetter {
   void setRange(int start, int end);

   void setStart(int start);
}
