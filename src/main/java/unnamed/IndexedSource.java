/*
 * Accessors for count, offset, index, limit and an IndexEntry; MAX_COUNT is an implicitly static
 * final constant 6.
 */
package unnamed;

public interface IndexedSource {
   short MAX_COUNT = 6;

   void setCount(int count);

   void setOffset(int offset);

   int getCount();

   IndexEntry getEntry();

   int getOffset();

   void setIndex(int index);

   void setEntry(IndexEntry entry);

   int getIndex();

   void setLimit(int limit);

   int getLimit();
}
