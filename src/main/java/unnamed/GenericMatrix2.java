/*
 * Sparse matrix over a field. Only entries that differ from getField().getFirst() are stored, in
 * an IntHashMap keyed by the row-major index row * columns + col. setElement, placeElement and
 * fillElement each check the bounds and then replace the entry, add to it or multiply it. Whenever
 * the result equals that first element they remove the key, so the map never holds such a value.
 * elementAt reads through the same key.
 */
package unnamed;

public class GenericMatrix2<T extends FieldElement<T>> extends ProcessorContext<T> {
   private static final long serialVersionUID = 9078068119297757342L;
   private final int columns;
   /**
    * Keyed by index(row, col); invariant: contains no value equal to getField().getFirst().
    */
   private final IntHashMap<T> entries;
   private final int rows;

   /**
    * Creates a matrix with zero rows and zero columns.
    */
   public GenericMatrix2(Producer<T> field) {
      super(field);
      this.rows = 0;
      this.columns = 0;
      this.entries = new IntHashMap<>(field);
   }

   @Override
   public Matrix<T> copy() {
      return new GenericMatrix2<>(this);
   }

   @Override
   public void setElement(int row, int col, T value) throws IndexException {
      this.checkRow(row);
      this.checkColumn(col);
      // Storing the first element is never needed, so the key is removed instead, which also
      // clears any value stored there before.
      if (((FieldElement)this.getField().getFirst()).equals(value)) {
         this.entries.remove(this.index(row, col));
      } else {
         this.entries.put(this.index(row, col), value);
      }

   }

   public GenericMatrix2(GenericMatrix2<T> source) {
      super(source.getField(), source.getRowCount(), source.getColumnCount());
      this.rows = source.getRowCount();
      this.columns = source.getColumnCount();
      this.entries = new IntHashMap<>(source.entries);
   }

   @Override
   public void placeElement(int row, int col, T value) throws IndexException {
      this.checkRow(row);
      this.checkColumn(col);
      int idx = this.index(row, col);
      // Adds value to the current entry; a sum equal to the first element removes the key, e.g.
      // adding -3 to a stored 3.
      FieldElement entry = this.entries.lookup(idx).add(value);
      if (((FieldElement)this.getField().getFirst()).equals(entry)) {
         this.entries.remove(idx);
      } else {
         ((IntHashMap)this.entries).put(idx, entry);
      }

   }

   @Override
   public T elementAt(int row, int col) throws IndexException {
      this.checkRow(row);
      this.checkColumn(col);
      return this.entries.lookup(this.index(row, col));
   }

   public GenericMatrix2(Producer<T> field, int rowCount, int columnCount) throws IllegalArgumentException {
      super(field, rowCount, columnCount);
      this.rows = rowCount;
      this.columns = columnCount;
      this.entries = new IntHashMap<>(field);
   }

   @Override
   public int getColumnCount() {
      return this.columns;
   }

   @Override
   public int getRowCount() {
      return this.rows;
   }

   @Override
   public Matrix<T> createMatrix(int rowCount, int columnCount) throws IllegalArgumentException {
      return new GenericMatrix2<>(this.getField(), rowCount, columnCount);
   }

   @Override
   public void fillElement(int row, int col, T value) throws IndexException {
      this.checkRow(row);
      this.checkColumn(col);
      int idx = this.index(row, col);
      // Multiplies the current entry by value; a product equal to the first element removes the
      // key rather than storing it.
      FieldElement entry = this.entries.lookup(idx).multiply(value);
      if (((FieldElement)this.getField().getFirst()).equals(entry)) {
         this.entries.remove(idx);
      } else {
         ((IntHashMap)this.entries).put(idx, entry);
      }

   }

   /**
    * Row-major key, e.g. in a 4-column matrix (2, 1) maps to 2 * 4 + 1 = 9, and each key is unique
    * within the bounds.
    */
   private int index(int row, int col) {
      return row * this.columns + col;
   }

   public GenericMatrix2(Matrix<T> source) {
      super(source.getField(), source.getRowCount(), source.getColumnCount());
      this.rows = source.getRowCount();
      this.columns = source.getColumnCount();
      this.entries = new IntHashMap<>(this.getField());

      // Copies through setElement, so source entries equal to the first element are not stored
      // here.
      for(int r = 0; r < this.rows; ++r) {
         for(int c = 0; c < this.columns; ++c) {
            this.setElement(r, c, source.elementAt(r, c));
         }
      }

   }
}
