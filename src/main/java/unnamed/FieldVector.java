package unnamed;

/**
 * Declares a generic set of linear-algebra operations over elements of type T, where T is bound to
 * FieldElement<T> so values can be combined within their own field. The methods fall into a few
 * groups: entry, row and block access addressed by an int index, which can throw IndexException;
 * element-wise operations taking a T[] that declare IllegalArgumentException; operations that take
 * a single T; and operations combining this value with another FieldVector<T>. Most operations
 * return a FieldVector<T>, so calls can be chained, while decompose and solve return a Matrix<T>,
 * evaluate and dotProduct return a single T, and getRowReducer returns a Producer<T>. The
 * interface keeps no state; which methods change the receiver and which build a new result is left
 * to each implementation.
 */
public abstract interface FieldVector<T extends FieldElement<T>> {
   public abstract Producer<T> getRowReducer();

   public abstract T evaluate(T[] element) throws IllegalArgumentException;

   public abstract T[] getData();

   public abstract FieldVector<T> getTrace();

   public abstract int getDimension();

   public abstract FieldVector<T> divideScalar(T element);

   public abstract FieldVector<T> inverse();

   public abstract T[] toArray();

   public abstract void setFirst(T first);

   public abstract FieldVector<T> multiplyAll(T[] elements) throws IllegalArgumentException;

   public abstract void setEntry(int block, T value) throws IndexException;

   public abstract FieldVector<T> subtract(T t);

   public abstract T getEntry(int block) throws IndexException;

   public abstract void setRow(int block, T[] row) throws IndexException;

   public abstract FieldVector<T> multiplyVector(T[] v) throws IllegalArgumentException;

   public abstract FieldVector<T> transpose();

   public abstract T dotProduct(FieldVector<T> v) throws IllegalArgumentException;

   public abstract Matrix<T> decompose(T[] elements) throws IllegalArgumentException;

   public abstract FieldVector<T> addScalar(T element);

   public abstract FieldVector<T> multiplyMatrix(FieldVector<T> m) throws IllegalArgumentException;

   public abstract FieldVector<T> addMatrix(FieldVector<T> in) throws IllegalArgumentException;

   public abstract FieldVector<T> multiplyScalar(T t);

   public abstract FieldVector<T> multiplyScalarFast(T t);

   public abstract FieldVector<T> divideScalarFast(T t);

   public abstract FieldVector<T> getSubMatrix(int row1, int row2) throws IndexException;

   public abstract FieldVector<T> subtractScalar(T t);

   public abstract FieldVector<T> augment(FieldVector<T> m);

   public abstract FieldVector<T> divideMatrix(FieldVector<T> m) throws IllegalArgumentException;

   public abstract FieldVector<T> divideAll(T[] elements) throws IllegalArgumentException;

   public abstract Matrix<T> solve(FieldVector<T> b) throws IllegalArgumentException;

   public abstract FieldVector<T> subtractVector(T[] vector) throws IllegalArgumentException;

   public abstract FieldVector<T> setAllEntries(T[] entries);

   public abstract FieldVector<T> scaleBy(T t);

   public abstract FieldVector<T> subtractMatrix(FieldVector<T> m) throws IllegalArgumentException;

   public abstract FieldVector<T> addEntry(T block);

   public abstract void setBlock(int block, FieldVector<T> value) throws IndexException;

   public abstract FieldVector<T> addAll(T[] elements) throws IllegalArgumentException;

   public abstract FieldVector<T> addMatrixInPlace(FieldVector<T> value) throws IllegalArgumentException;
}
