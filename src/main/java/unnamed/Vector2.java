/*
 * Sparse vector over a field: only set indexes are stored in an IntHashMap, while size gives the
 * logical dimension that checkIndex and checkSize enforce. Operations walk stored entries with an
 * ArrayCursor (advance, then currentInt for the index and currentItem for the value). Many results
 * are built on a copy from inverse() or the copy constructors, so this stays unchanged. scaleBy,
 * getTrace, multiplyScalarFast, addEntry, setFirst, setRow and setBlock change this directly, and
 * those that return a vector return this.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;

public class Vector2<T extends FieldElement<T>> implements FieldVector<T>,
		Serializable {

	private static final long serialVersionUID = 7841233292190413362L;

	/**
	 * Field source; getFirst seeds the sums in dotProduct and evaluate and types the arrays made
	 * by newArray, and getSecond is the numerator in getTrace.
	 */
	private final Producer<T> ring;

	/**
	 * Logical dimension, independent of how many entries are stored.
	 */
	private final int size;

	/**
	 * Holds only indexes that were set; iteration order is whatever the cursor yields.
	 */
	private final IntHashMap<T> entries;

	/**
	 * A Vector2 argument goes to matrixProduct, any other FieldVector to decompose via its array;
	 * both give a size×size matrix of products.
	 */
	@Override
	public Matrix<T> solve(FieldVector<T> v) throws IllegalArgumentException {
		if (v instanceof Vector2<?>) {
			return matrixProduct((Vector2<T>) v);
		}
		return decompose(v.toArray());

	}

	@Override
	public boolean equals(final Object v) {

		if (this == v) {
			return true;
		}

		if (!(v instanceof Vector2)) {
			return false;
		}
		Vector2<?> v2 = (Vector2<?>) v;

		if (this.ring == null) {
			if (v2.ring != null)
				return false;
		} else if (!this.ring.equals(v2.ring))
			return false;
		if (this.size != v2.size)
			return false;
		// Checks both directions, each side's stored entries against the other's getEntry, so an
		// index stored on only one side is compared with the other's lookup result.
		ArrayCursor<T> iter = entries.iterator();
		while (iter.hasNext()) {
			iter.advance();
			T vR = (T) v2.getEntry(iter.currentInt());
			if (!vR.equals(iter.currentItem())) {
				return false;
			}

		}

		iter = (ArrayCursor<T>) v2.getStorage().iterator();
		while (iter.hasNext()) {
			iter.advance();
			T vL = iter.currentItem();
			T vR = getEntry(iter.currentInt());
			if (!vL.equals(vR)) {
				return false;
			}

		}

		return true;
	}

	@Override
	public Producer<T> getRowReducer() {

		return ring;
	}

	/**
	 * The index must lie in 0..size-1; storing replaces any earlier value at that index.
	 */
	@Override
	public void setEntry(int index, T value) throws IndexException {

		checkIndex(index);
		entries.put(index, value);
	}

	/**
	 * Appends v's values after this vector's: a Vector2 through concatenate, others through
	 * setAllEntries; the result has dimension size + v.getDimension().
	 */
	@Override
	public FieldVector<T> augment(FieldVector<T> v) {
		if (v instanceof Vector2<?>) {
			return concatenate((Vector2<T>) v);
		}

		return setAllEntries(v.toArray());
	}

	/**
	 * Throws the exception built by ExceptionFactory, carrying both dimensions, when they differ.
	 */
	public void checkSize(int size) throws IllegalArgumentException {

		if (this.getDimension() != size) {
			throw ExceptionFactory.create(
					ErrorMessages2.VECTOR_LENGTH_MISMATCH,
					this.getDimension(), size);
		}

	}

	/**
	 * Copies v's ring and entries but adds dimension to the size, so the new top indexes start
	 * unstored; concatenate, multiplyScalar and setAllEntries fill them.
	 */
	public Vector2(Vector2<T> v, int dimension) {

		ring = v.ring;
		size = v.getDimension() + dimension;
		this.entries = new IntHashMap<T>(v.entries);
	}

	/**
	 * Multiplies each stored entry by scalar in place and returns this; unstored indexes stay
	 * unstored.
	 */
	@Override
	public FieldVector<T> scaleBy(T scalar) {
		ArrayCursor<T> iter = entries.iterator();
		while (iter.hasNext()) {
			iter.advance();
			T vL = iter.currentItem();

			entries.put(iter.currentInt(), vL.multiply(scalar));
		}
		return this;
	}

	@Override
	public int getDimension() {
		return size;
	}

	/**
	 * Stores every array element, so each index 0..data.length-1 is present.
	 */
	public Vector2(Producer<T> ring, T[] data) {
		this.ring = ring;
		this.size = data.length;
		this.entries = new IntHashMap<T>(ring);
		for (int i = 0; i < data.length; i++) {
			T val = data[i];
			this.entries.put(i, val);
		}
	}

	/**
	 * Starts from a copy of this; each index stored in v gets this value plus v's, or v's alone if
	 * this has none. Example: this {0:a} and v {0:b, 2:c} give {0:a+b, 2:c}.
	 */
	public FieldVector<T> addElementwise(Vector2<T> v)
			throws IllegalArgumentException {

		checkSize(v.getDimension());
		Vector2<T> sum = (Vector2<T>) inverse();

		ArrayCursor<T> iter = v.getStorage().iterator();
		while (iter.hasNext()) {
			iter.advance();
			int iL = iter.currentInt();
			T vR = iter.currentItem();
			if (this.entries.containsKey(iL)) {
				T vL = entries.lookup(iL);
				sum.setEntry(iL, vL.add(vR));
			} else {
				sum.setEntry(iL, vR);

			}

		}

		return sum;
	}

	/**
	 * Wraps v as a Vector2 and passes it to multiplyMatrix, so the result is a multiple of v.
	 */
	@Override
	public FieldVector<T> multiplyVector(T[] v) throws IllegalArgumentException {
		checkSize(v.length);
		Vector2<T> sum = new Vector2<T>(ring, v);
		return multiplyMatrix(sum);

	}

	/**
	 * Copies this, and multiplyScalarFast then adds v to every index of the copy.
	 */
	@Override
	public FieldVector<T> divideScalarFast(T v) {
		return inverse().multiplyScalarFast(v);

	}

	/**
	 * Fills a fresh vector at every index i with v[i] added to getEntry(i).
	 */
	@Override
	public FieldVector<T> divideAll(T[] v) throws IllegalArgumentException {

		checkSize(v.length);
		Vector2<T> sum = new Vector2<T>(ring, getDimension());

		for (int i = 0; i < v.length; i++) {
			sum.setEntry(i, v[i].add(getEntry(i)));
		}

		return sum;
	}

	public Vector2(Producer<T> ring, int size) {
		this.ring = ring;
		this.size = size;
		this.entries = new IntHashMap<T>(ring);

	}

	/**
	 * Both ends of indexB..indexB+size-1 are bounds-checked, then stored entries in that range are
	 * copied down by indexB; e.g. indexB 2 and size 3 map stored indexes 2 to 4 onto 0 to 2.
	 */
	@Override
	public FieldVector<T> getSubMatrix(int indexB, int size)
			throws IndexException {

		checkIndex(indexB);
		checkIndex(indexB + size - 1);

		Vector2<T> v = new Vector2<T>(ring, size);
		int end = indexB + size;
		ArrayCursor<T> iter = entries.iterator();
		while (iter.hasNext()) {
			iter.advance();
			int vL = iter.currentInt();
			if (vL < indexB || vL >= end) {
				continue;
			} else {

				v.setEntry(vL - indexB, iter.currentItem());
			}

		}
		return v;

	}

	/**
	 * Outer product: for each stored index r, row r of a size×size matrix gets entry(r)·v[i] in
	 * column i; rows for unstored indexes are left as the matrix starts them.
	 */
	@Override
	public Matrix<T> decompose(T[] v) throws IllegalArgumentException {

		checkSize(v.length);

		Matrix<T> m = new GenericMatrix2<T>(ring, size, size);

		ArrayCursor<T> iter = entries.iterator();
		while (iter.hasNext()) {
			iter.advance();
			int row = iter.currentInt();
			T input = iter.currentItem();
			for (int i = 0; i < size; i++) {

				m.setElement(row, i, input.multiply(v[i]));
			}
		}

		return m;

	}

	public Vector2(Producer<T> r) {
		this(r, 0);
	}

	/**
	 * Copies this and multiplies each stored entry by v's entry at the same index.
	 */
	@Override
	public FieldVector<T> subtractMatrix(FieldVector<T> v)
			throws IllegalArgumentException {
		checkSize(v.getDimension());
		Vector2<T> newproduct = new Vector2<T>(this);

		ArrayCursor<T> iter = newproduct.entries.iterator();
		while (iter.hasNext()) {
			iter.advance();
			newproduct.setEntry(iter.currentInt(),
					iter.currentItem().multiply(v.getEntry(iter.currentInt())));
		}

		return newproduct;
	}

	/**
	 * Replaces every index 0..size-1, in place, with ring.getSecond() divided by the current
	 * entry.
	 */
	@Override
	public FieldVector<T> getTrace() {
		for (int i = 0; i < size; i++) {
			T value = getEntry(i);
			setEntry(i, ring.getSecond().divide(value));
		}

		return this;
	}

	/**
	 * Writes the same v at every index 0..size-1.
	 */
	@Override
	public void setFirst(T v) {
		for (int i = 0; i < size; i++) {

			setEntry(i, v);
		}

	}

	/**
	 * Sums v's entry times this entry over stored indexes only, starting from ring.getFirst(); v
	 * is read only at those indexes.
	 */
	@Override
	public T dotProduct(FieldVector<T> v) throws IllegalArgumentException {

		checkSize(v.getDimension());
		T product = ring.getFirst();

		ArrayCursor<T> iter = entries.iterator();
		while (iter.hasNext()) {

			iter.advance();
			int i = iter.currentInt();
			T vR = iter.currentItem();

			product = product.add(v.getEntry(i).multiply(vR));

		}

		return product;
	}

	@Override
	public T[] toArray() {

		return getData();
	}

	/**
	 * Mixes ring, size and each stored value in cursor order; indexes themselves are not hashed.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ring == null) ? 0 : ring.hashCode());
		result = prime * result + size;

		ArrayCursor<T> iter = entries.iterator();
		while (iter.hasNext()) {
			iter.advance();
			T val = iter.currentItem();
			int hash = val.hashCode();
			result = prime * result + hash;
		}

		return result;
	}

	/**
	 * A Vector2 goes to elementwiseMultiply and any other FieldVector to addAll; both return a new
	 * vector holding this minus v.
	 */
	@Override
	public FieldVector<T> addMatrixInPlace(FieldVector<T> v)
			throws IllegalArgumentException {

		if (v instanceof Vector2<?>) {
			return elementwiseMultiply((Vector2<T>) v);
		}

		return addAll(v.toArray());

	}

	/**
	 * The array's element type is the runtime class of ring.getFirst().
	 */
	@SuppressWarnings("unchecked")
	private T[] newArray(int size) {

		Object o = Array
				.newInstance(ring.getFirst().getClass(), size);

		return (T[]) o;

	}

	/**
	 * Element (i, j) is this[i]·m[j] for each pair of stored indexes; pairs with an unstored side
	 * are not set.
	 */
	public Matrix<T> matrixProduct(Vector2<T> m)
			throws IllegalArgumentException {
		checkSize(m.getDimension());

		GenericMatrix2<T> mat = new GenericMatrix2<T>(ring, this.size, this.size);

		ArrayCursor<T> before = this.entries.iterator();

		while (before.hasNext()) {
			before.advance();

			ArrayCursor<T> after = m.entries.iterator();

			while (after.hasNext()) {
				after.advance();

				mat.setElement(before.currentInt(), after.currentInt(),
						before.currentItem().multiply(after.currentItem()));

			}

		}

		return mat;
	}

	/**
	 * A Vector2 goes to addElementwise and other vectors to divideAll; both return this plus v.
	 */
	@Override
	public FieldVector<T> addMatrix(FieldVector<T> v)
			throws IllegalArgumentException {

		if (v instanceof Vector2<?>) {
			return addElementwise((Vector2<T>) v);
		}

		return divideAll(v.toArray());
	}

	/**
	 * Copies this and multiplies each stored entry by v at the same index.
	 */
	@Override
	public FieldVector<T> multiplyAll(T[] v) throws IllegalArgumentException {

		checkSize(v.length);
		Vector2<T> prod = new Vector2<T>(this);

		ArrayCursor<T> iter = prod.entries.iterator();
		while (iter.hasNext()) {
			iter.advance();
			prod.setEntry(iter.currentInt(),
					iter.currentItem().multiply(v[iter.currentInt()]));
		}
		return prod;
	}

	/**
	 * Copy of this where each index stored in m becomes this entry minus m's, or ring.getFirst()
	 * minus m's where this has none.
	 */
	public Vector2<T> elementwiseMultiply(Vector2<T> m)
			throws IllegalArgumentException {

		checkSize(m.getDimension());
		Vector2<T> prod = (Vector2<T>) this.inverse();

		ArrayCursor<T> iter = m.getStorage().iterator();
		while (iter.hasNext()) {
			iter.advance();
			int iL = iter.currentInt();

			if (this.entries.containsKey(iL)) {

				T vL = entries.lookup(iL);
				prod.setEntry(iL, vL.subtract(iter.currentItem()));

			} else {

				prod.setEntry(iL, ring.getFirst().subtract(iter.currentItem()));
			}

		}

		return prod;
	}

	/**
	 * Same ring and size as v, with a map built from v's storage; inverse() and most copying
	 * operations use this.
	 */
	public Vector2(Vector2<T> v) {
		this.ring = v.ring;
		this.size = v.getDimension();
		this.entries = new IntHashMap<T>(v.getStorage());

	}

	/**
	 * vb's stored indexes move up by this size; e.g. size 3 puts vb's index 1 at 4 in a vector of
	 * dimension 3 + vb's.
	 */
	public FieldVector<T> concatenate(Vector2<T> vb) {

		Vector2<T> vF = new Vector2<T>(this, vb.getDimension());

		ArrayCursor<T> iter = vb.entries.iterator();

		while (iter.hasNext()) {
			iter.advance();
			vF.setEntry(iter.currentInt() + size, iter.currentItem());
		}

		return vF;
	}

	/**
	 * Both ends of the target range are checked before any write, so data that runs past the end
	 * throws without partial writes.
	 */
	@Override
	public void setRow(int row, T[] data) throws IndexException {
		checkIndex(row);
		checkIndex(row + data.length - 1);

		for (int i = 0; i < data.length; i++) {

			setEntry(i + row, data[i]);
		}

	}

	/**
	 * Valid indexes are 0..getDimension()-1, and that range is reported in the exception.
	 */
	private void checkIndex(final int index) throws IndexException {
		if (index < 0 || index >= getDimension()) {
			throw new IndexException(
					ErrorMessages2.INDEX_OUT_OF_RANGE,
					index, 0, getDimension() - 1);
		}
	}

	/**
	 * k = (this·v)/(v·v), then v.subtractScalar(k); for a Vector2 v that is a copy of v with
	 * stored entries multiplied by k.
	 */
	@Override
	public FieldVector<T> multiplyMatrix(FieldVector<T> v)
			throws IllegalArgumentException {

		checkSize(v.getDimension());

		T first = this.dotProduct(v);
		T second = v.dotProduct(v);
		T k = first.divide(second);
		return v.subtractScalar(k);
	}

	/**
	 * Adds v to every index 0..size-1 in place, reading each through getEntry, and returns this.
	 */
	@Override
	public FieldVector<T> multiplyScalarFast(T v) {
		for (int i = 0; i < size; i++) {
			T vL = this.getEntry(i);

			this.setEntry(i, vL.add(v));
		}

		return this;
	}

	/**
	 * Sums data[i]·entry(i) over stored indexes from ring.getFirst(); the guard uses
	 * ring.getFirst() for any index beyond data.
	 */
	@Override
	public T evaluate(T[] data) throws IllegalArgumentException {
		checkSize(data.length);
		T evaluated = ring.getFirst();

		ArrayCursor<T> iter = entries.iterator();
		while (iter.hasNext()) {
			iter.advance();
			int iL = iter.currentInt();
			T vR = ring.getFirst();
			if (iL < data.length) {

				vR = data[iL];

			}

			evaluated = evaluated.add(vR.multiply(iter.currentItem()));
		}
		return evaluated;

	}

	/**
	 * Returns a copy from the copy constructor; callers then modify that copy, not this.
	 */
	@Override
	public FieldVector<T> inverse() {
		return new Vector2<T>(this);
	}

	/**
	 * Copies this and divides each stored entry by v's entry at the same index.
	 */
	@Override
	public FieldVector<T> divideMatrix(FieldVector<T> v)
			throws IllegalArgumentException {

		checkSize(v.getDimension());

		Vector2<T> ret = new Vector2<T>(this);
		ArrayCursor<T> iter = ret.entries.iterator();

		while (iter.hasNext()) {
			iter.advance();
			ret.setEntry(iter.currentInt(),
					iter.currentItem().divide(v.getEntry(iter.currentInt())));
		}

		return ret;
	}

	/**
	 * Divides each stored entry by scalar in place and returns this.
	 */
	@Override
	public FieldVector<T> addEntry(T scalar) {

		ArrayCursor<T> iter = entries.iterator();
		while (iter.hasNext()) {
			iter.advance();
			entries.put(iter.currentInt(), iter.currentItem().divide(scalar));
		}
		return this;
	}

	/**
	 * Through multiplyScalarFast, adds ring.getFirst() minus scalar to every index of this, in
	 * place.
	 */
	@Override
	public FieldVector<T> addScalar(T scalar) {

		return multiplyScalarFast(ring.getFirst().subtract(scalar));
	}

	/**
	 * Stored entries land at their indexes; slots never stored stay null in the new array.
	 */
	@Override
	public T[] getData() {
		T[] d = newArray(size);

		ArrayCursor<T> iter = entries.iterator();
		while (iter.hasNext()) {
			iter.advance();
			d[iter.currentInt()] = iter.currentItem();
		}

		return d;
	}

	private IntHashMap<T> getStorage() {
		return this.entries;
	}

	/**
	 * Bounds-checked; an unstored index returns whatever IntHashMap.lookup gives for a missing
	 * key.
	 */
	@Override
	public T getEntry(int index) throws IndexException {

		checkIndex(index);

		return entries.lookup(index);
	}

	/**
	 * Copy one longer with v at new index size; e.g. size 3 gives dimension 4 with v at index 3.
	 */
	@Override
	public FieldVector<T> multiplyScalar(T v) {
		FieldVector<T> ret = new Vector2<T>(this, 1);
		ret.setEntry(size, v);
		return ret;

	}

	/**
	 * Copies this, then scaleBy multiplies the copy's stored entries by scalar.
	 */
	@Override
	public FieldVector<T> subtractScalar(T scalar) {
		return inverse().scaleBy(scalar);
	}

	/**
	 * Appends newEntries after the last index; size 2 with two entries fills indexes 2 and 3.
	 */
	@Override
	public FieldVector<T> setAllEntries(T[] newEntries) {
		FieldVector<T> copy = new Vector2<T>(this, newEntries.length);
		for (int i = 0; i < newEntries.length; i++) {
			copy.setEntry(i + size, newEntries[i]);
		}

		return copy;

	}

	/**
	 * New vector of this minus data at every index 0..size-1, using ring.getFirst() where this
	 * stores nothing.
	 */
	@Override
	public FieldVector<T> addAll(T[] data) throws IllegalArgumentException {
		checkSize(data.length);
		Vector2<T> sum = new Vector2<T>(this);
		for (int i = 0; i < data.length; i++) {

			if (this.entries.containsKey(i)) {
				T vL = entries.lookup(i);
				sum.setEntry(i, vL.subtract(data[i]));
			} else {
				sum.setEntry(i, ring.getFirst().subtract(data[i]));
			}

		}
		return sum;
	}

	/**
	 * Copy of this on which getTrace replaces each entry with ring.getSecond() divided by it.
	 */
	@Override
	public FieldVector<T> transpose() {
		return inverse().getTrace();
	}

	/**
	 * Copy of this whose stored entries addEntry divides by scalar.
	 */
	@Override
	public FieldVector<T> divideScalar(T scalar) {
		return inverse().addEntry(scalar);
	}

	/**
	 * The first int is the dimension; the second goes only to the IntHashMap constructor.
	 */
	public Vector2(Producer<T> ring, int dimension, int size) {
		this.ring = ring;
		this.size = dimension;
		this.entries = new IntHashMap<T>(ring, size);

	}

	/**
	 * Copies this and divides each stored entry by v at the same index.
	 */
	@Override
	public FieldVector<T> subtractVector(T[] v) throws IllegalArgumentException {
		checkSize(v.length);
		Vector2<T> newproduct = new Vector2<T>(this);

		ArrayCursor<T> iter = newproduct.entries.iterator();
		while (iter.hasNext()) {
			iter.advance();
			newproduct.setEntry(iter.currentInt(),
					iter.currentItem().divide(v[iter.currentInt()]));
		}

		return newproduct;
	}

	/**
	 * Copy of this passed to addScalar, which adds ring.getFirst() minus v at every index.
	 */
	@Override
	public FieldVector<T> subtract(T v) {
		return inverse().addScalar(v);
	}

	/**
	 * After the range check, setRow writes matrix.getData() in order starting at row.
	 */
	@Override
	public void setBlock(int row, FieldVector<T> matrix) throws IndexException {
		checkIndex(row);
		checkIndex(row + matrix.getDimension() - 1);
		setRow(row, matrix.getData());
	}
}
