/*
 * Keeps a real vector of fixed dimension by storing only entries whose magnitude reaches epsilon,
 * keyed by index. Every write goes through setEntry, which drops values near zero, so the map
 * holds the nonzero entries and absent indices read as zero. Binary operations check dimensions,
 * then pick a sparse path when the other operand is a SparseRealVector and a dense array path
 * otherwise. Sparse paths iterate stored entries only, so their cost grows with the count of
 * nonzeros rather than the dimension. Most arithmetic returns a new vector; mapAdd, set, setEntry,
 * setSubVector and normalize change this one.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public class SparseRealVector extends ValueArray implements VectorInterface, Serializable {

	/**
	 * Index-to-value map holding only entries at or above epsilon in magnitude.
	 */
	private final TypeTokenA storage; 	
	/**
	 * Magnitude threshold below which a value counts as zero and is not stored.
	 */
	private final double epsilon; 	
	public static final double ZERO_TOLERANCE = 1e-12;  	
	/**
	 * Logical length, independent of how many entries are stored.
	 */
	private final int dimension; 	
	private static final long serialVersionUID = 8772222695580707260L;

	@Override
	public double[] getDataArray() {
		return toArray();
	}

	public SparseRealVector() {
		this(0, ZERO_TOLERANCE);
	}

	@Override
	public void setSubVector(int index, double[] v) throws IndexException {
		// Checking both ends first means a bad range throws before any entry is written.
		checkIndex(index);
		checkIndex(index + v.length - 1);
		for (int i = 0; i < v.length; i++)
			setEntry(i + index, v[i]);
	}


	/**
	 * Changes this vector in place and returns it; every index is visited, so entries that become
	 * near zero are removed and previous zeros become d.
	 */
	@Override
	public SparseRealVector mapAdd(double d) {
		for (int x = 0; x < dimension; x++)
			setEntry(x, getEntry(x) + d);
		return this;
	}
	
	public SparseRealVector ebeMultiply(ValueArray v)
			throws IllegalArgumentException {
		checkDimension(v.getDimension());
		SparseRealVector r = new SparseRealVector(this);
		// Only stored entries are multiplied; an unstored entry is zero and stays zero.
		SparseIterator uIter = r.storage.iterator();
		while (uIter.hasNext()) {
			uIter.advance();
			r.setEntry(uIter.key(), uIter.value() * v.getEntry(uIter.key()));
		}
		return r;
	}

	public double getEntry(int index) throws IndexException {
		checkIndex(index);
		return storage.get(index);
	}

	public ValueArray projection(ValueArray v) throws IllegalArgumentException {

		checkDimension(v.getDimension());
		// Scales v by (this·v)/(v·v); for this=(2,0) and v=(1,1) the factor is 2/2, giving (1,1).
		return v.mapMultiply(dotProduct(v) / v.dotProduct(v));
	}
	
	private TypeTokenA getStorage() {
		return storage;
	}

	@Override
	public double distanceL1(ValueArray v) throws IllegalArgumentException {
		checkDimension(v.getDimension());
		if (v instanceof SparseRealVector)
			return distanceL1Sparse((SparseRealVector) v);
		return distanceL1(v.toArray());
	}

	public SparseRealVector add(SparseRealVector v) throws IllegalArgumentException {
		checkDimension(v.getDimension());
		// True when this vector has more stored entries; the larger map is copied and the smaller
		// one iterated, keeping the loop short.
		boolean secondIsBigger = storage.size() > v.storage.size();
		SparseRealVector result = secondIsBigger ? copy()
				: v.copy();
		SparseIterator iter = secondIsBigger ? v.storage.iterator()
				: storage.iterator();
		TypeTokenA larger = secondIsBigger ? storage : v.storage;
		while (iter.hasNext()) {
			iter.advance();
			int key = iter.key();
			// Indices stored in both add the two values; indices only in the smaller take its
			// value.
			if (larger.containsKey(key))
				result.setEntry(key, larger.get(key) + iter.value());
			else
				result.setEntry(key, iter.value());
		}
		return result;
	}

	@Override
	public SparseRealVector copy() {
		return new SparseRealVector(this);
	}

	@Override
	public void setEntry(int index, ValueArray v) throws IndexException {
		checkIndex(index);
		// Both ends of the target range are checked before any write.
		checkIndex(index + v.getDimension() - 1);
		setSubVector(index, v.toArray());
	}

	@Override
	public double distanceInf(double[] v) throws IllegalArgumentException {
		checkDimension(v.length);
		// Starts at zero because absolute differences cannot be negative.
		double max = 0;
		for (int i = 0; i < v.length; i++) {
			double delta = MathUtils.abs(getEntry(i) - v[i]);
			if (delta > max)
				max = delta;
		}
		return max;
	}
	
	@Override
	public SparseRealVector ebeDivide(double[] v)
			throws IllegalArgumentException {
		checkDimension(v.length);
		// Only stored entries are divided; unstored zeros stay zero and are never divided.
		SparseRealVector r = new SparseRealVector(this);
		SparseIterator uIter = r.storage.iterator();
		while (uIter.hasNext()) {
			uIter.advance();
			r.setEntry(uIter.key(), uIter.value() / v[uIter.key()]);
		}
		return r;
	}

	public SparseRealVector append(double d) {
		// The copy constructor with an extra count widens the dimension by one so the new last
		// index exists.
		SparseRealVector result = new SparseRealVector(this, 1);
		// dimension is this vector's old length, which is the first index past its end.
		result.setEntry(dimension, d);
		return result;
	}

	@Override
	public void set(double value) {
		// Setting a near-zero value clears every stored entry instead of storing zeros.
		for (int i = 0; i < dimension; i++)
			setEntry(i, value);
	}

	@Override
	public double distanceL2(double[] v) throws IllegalArgumentException {
		checkDimension(v.length);
		double sum = 0.0;
		for (int i = 0; i < v.length; i++) {
			// Reads storage for every index, so unstored indices contribute their full v value
			// squared.
			double x = storage.get(i) - v[i];
			sum += x * x;
		}
		return MathUtils.sqrt(sum);
	}

	@Override
	public Iterator<Element2> iterator() {
		return new ItemIterator2(this);
	}

	/**
	 * Starts with no stored entries, so all n entries read as zero.
	 */
	public SparseRealVector(int n, double epsilon) { 
		dimension = n;
		storage = new TypeTokenA(0.0);
		this.epsilon = epsilon;
	}

	@Override
	public double distanceInf(ValueArray v) throws IllegalArgumentException {
		checkDimension(v.getDimension());
		if (v instanceof SparseRealVector)
			return distanceInfSparse((SparseRealVector) v);
		return distanceInf(v.toArray());
	}

	@Deprecated 
	public double getSparsity() {
		// Kept as an alias that returns getDensity.
		return getDensity();
	}

	/**
	 * Two passes: the first sums differences at indices stored here, the second adds magnitudes at
	 * indices stored only in v, so no index is counted twice.
	 */
	public double distanceL1Sparse(SparseRealVector v) {
		double sum = 0.0;
		SparseIterator myIter = storage.iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			double delta = MathUtils.abs(myIter.value()
					- v.getEntry(myIter.key()));
			sum += delta;
		}
		myIter = v.getStorage().iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			int key = myIter.key();
			if (!storage.containsKey(key)) {
				double absValue = MathUtils.abs(myIter.value());
				sum += MathUtils.abs(absValue);
			}
		}

		return sum;
	}

	public void setEntry(int index, double value) throws IndexException {
		checkIndex(index);
		// Values with |value| < epsilon remove the key, keeping the map free of near-zero entries;
		// e.g. with epsilon 1e-12, setEntry(3, 1e-13) deletes key 3.
		if (!isNearZero(value))
			storage.put(index, value);
		else if (storage.containsKey(index))
			storage.remove(index);
	}
	
	@Override
	public double dotProduct(ValueArray v) {
		// Sparse operands use the entry-by-entry path; others fall back to the inherited version.
		if (v instanceof SparseRealVector)
			return dotProductSparse((SparseRealVector) v);
		else
			return super.dotProduct(v);
	}

	@Override
	public SparseRealVector normalizedCopy() {
		SparseRealVector s = copy();
		s.normalize();
		return s;
	}

	public SparseRealVector(int dimension, int sizeHint) {
		// sizeHint is passed on to the map as its initial size and does not change the dimension.
		this(dimension, sizeHint, ZERO_TOLERANCE);
	}

	/**
	 * Keeps v's entries and epsilon but grows the dimension by added, leaving the new indices at
	 * zero; the append methods rely on this.
	 */
	public SparseRealVector(SparseRealVector v, int added) {
		dimension = v.getDimension() + added;
		storage = new TypeTokenA(v.storage);
		epsilon = v.epsilon;
	}

	public SparseRealVector subVector(int index, int n) throws IndexException {
		checkIndex(index);
		checkIndex(index + n - 1);
		// Built with the default tolerance, not this vector's epsilon.
		SparseRealVector subvector = new SparseRealVector(n);
		int end = index + n;

		SparseIterator myIter = storage.iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			int key = myIter.key();
			// Keys in the half-open range from index to index + n shift down by index; e.g. index
			// 2 and n 3 map keys 2, 3, 4 to 0, 1, 2.
			if (key >= index && key < end)
				subvector.setEntry(key - index, myIter.value());
		}
		return subvector;
	}

	public SparseRealVector append(double[] v1) {
		SparseRealVector result = new SparseRealVector(this, v1.length);
		for (int x = 0; x < v1.length; x++)
			result.setEntry(x + dimension, v1[x]);
		return result;
	}

	public SparseRealVector(double[] v) {
		this(v, ZERO_TOLERANCE);
	}

	public boolean isNearZero(double value) {
		// Strict comparison: a value exactly equal to epsilon is kept.
		return MathUtils.abs(value) < epsilon;
	}

	public boolean hasNaN() {
		SparseIterator myIter = storage.iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			// Only stored entries are checked; a NaN, being above any threshold in no comparison,
			// is stored by setEntry because the less-than test is false.
			if (Double.isNaN(myIter.value()))
				return true;
		}
		return false;
	}

	public SparseRealVector(Double[] v) { 
		this(v, ZERO_TOLERANCE);
	}

	@Override
	public SparseRealVector ebeMultiply(double[] v)
			throws IllegalArgumentException {
		checkDimension(v.length);
		SparseRealVector r = new SparseRealVector(this);
		SparseIterator rIter = r.storage.iterator();
		while (rIter.hasNext()) {
			rIter.advance();
			r.setEntry(rIter.key(), rIter.value() * v[rIter.key()]);
		}
		return r;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp; 
		temp = Double.doubleToLongBits(epsilon);
		// Folds epsilon, dimension and each stored value into the usual 31-based hash.
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + dimension;
		SparseIterator myIter = storage.iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			temp = Double.doubleToLongBits(myIter.value());
			result = prime * result + (int) (temp ^ (temp >> 32));
		}
		return result;
	}

	public boolean isInfinite() {
		boolean infiniteFound = false;
		SparseIterator mIter = storage.iterator();
		while (mIter.hasNext()) {
			mIter.advance();
			double value = mIter.value();
			// A NaN anywhere makes the answer false even if an infinite value was seen.
			if (Double.isNaN(value))
				return false;
			else if (Double.isInfinite(value))
				infiniteFound = true;
		}
		return infiniteFound;
	}

	@Override
	public SparseRealVector subtract(double[] v)
			throws IllegalArgumentException {
		checkDimension(v.length);
		SparseRealVector result = new SparseRealVector(this);
		// Visits every index, since each v entry changes the result even where this vector is
		// zero.
		for (int i = 0; i < v.length; i++) {
			if (storage.containsKey(i))
				result.setEntry(i, storage.get(i) - v[i]);
			else
				result.setEntry(i, -v[i]);
		}
		return result;
	}

	@Override
	public double[] toArray() {
		// Unstored indices keep Java's default of 0.0.
		double[] values = new double[dimension];
		SparseIterator myIter = storage.iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			values[myIter.key()] = myIter.value();
		}
		return values;
	}

	@Override
	public void normalize() {
		final double norm = getNorm();
		// Throws when the norm is below epsilon, so a zero vector is never divided.
		if (isNearZero(norm))
			throw ExceptionFactory.create(ErrorMessages2.ZERO_NORM);
		SparseIterator myIter = storage.iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			storage.put(myIter.key(), myIter.value() / norm);
		}
	}

	/**
	 * Reads every index of v and always uses the default tolerance, whatever v uses.
	 */
	public SparseRealVector(ValueArray v) {
		dimension = v.getDimension();
		storage = new TypeTokenA(0.0);
		epsilon = ZERO_TOLERANCE;

		for (int i = 0; i < dimension; i++) {
			double value = v.getEntry(i);
			if (!isNearZero(value))
				storage.put(i, value);
		}
	}
	
	@Override
	public Matrix3 outerProduct(double[] v) throws IllegalArgumentException {
		checkDimension(v.length);
		Matrix3 out = new Matrix2(dimension, dimension);
		SparseIterator myIter = storage.iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			int i = myIter.key();
			double value = myIter.value();
			// Only rows for stored indices are written; rows for unstored indices are not touched.
			for (int j = 0; j < dimension; j++) {
				out.set(i, j, value * v[j]);
			}
		}
		return out;
	}

	/**
	 * Takes v's dimension and epsilon along with its stored entries.
	 */
	public SparseRealVector(SparseRealVector v) {
		dimension = v.getDimension();
		storage = new TypeTokenA(v.getStorage());
		epsilon = v.epsilon;
	}

	public int getDimension() {
		return dimension;
	}
	
	/**
	 * m sizes the map at creation; n is the dimension.
	 */
	public SparseRealVector(int n, int m, double epsilon) { 
		dimension = n;
		storage = new TypeTokenA(m, 0.0);
		this.epsilon = epsilon;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof SparseRealVector))
			return false;
		SparseRealVector v = (SparseRealVector) other;
		if (dimension != v.dimension)
			return false;
		// Vectors built with different tolerances are unequal even if their entries match.
		if (Double.doubleToLongBits(epsilon) != Double
				.doubleToLongBits(v.epsilon))
			return false;

		// Two passes compare each side's stored entries against the other's getEntry, so an index
		// stored on only one side is caught; values are compared bitwise.
		SparseIterator uIter = storage.iterator();
		while (uIter.hasNext()) {
			uIter.advance();
			double other_value = v.getEntry(uIter.key());
			if (Double.doubleToLongBits(other_value) != Double
					.doubleToLongBits(uIter.value())) {
				return false;
			}
		}

		uIter = v.getStorage().iterator();
		while (uIter.hasNext()) {
			uIter.advance();
			double my_value = uIter.value();
			if (Double.doubleToLongBits(my_value) != Double
					.doubleToLongBits(getEntry(uIter.key()))) {
				return false;
			}
		}
		return true;
	}

	public double getDensity() {
		// Stored entries over dimension; 3 stored of 10 gives 0.3, and dimension 0 gives NaN.
		return (double) storage.size() / getDimension();
	}

	@Override
	public SparseRealVector subtract(ValueArray v)
			throws IllegalArgumentException {
		checkDimension(v.getDimension());
		if (v instanceof SparseRealVector)
			return subtract((SparseRealVector) v);
		return subtract(v.toArray());
	}

	@Override
	public SparseRealVector mapAddCopy(double d) {
		return copy().mapAdd(d);
	}

	/**
	 * Same two-pass scheme as the L1 sparse distance, keeping the largest absolute difference.
	 */
	private double distanceInfSparse(SparseRealVector v) {
		double max = 0;
		SparseIterator myIter = storage.iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			double delta = MathUtils.abs(myIter.value()
					- v.getEntry(myIter.key()));
			if (delta > max)
				max = delta;
		}
		myIter = v.getStorage().iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			int key = myIter.key();
			if (!storage.containsKey(key)) {
				if (MathUtils.abs(myIter.value()) > max) {
					max = MathUtils.abs(myIter.value());
				}
			}
		}
		return max;
	}

	@Override
	public SparseRealVector projectionCopy(double[] v)
			throws IllegalArgumentException {
		checkDimension(v.length);
		// The array is wrapped with the default tolerance, and the result is v scaled, returned as
		// a SparseRealVector.
		return (SparseRealVector) projection(new SparseRealVector(v));
	}

	public double dotProductSparse(SparseRealVector v)
			throws IllegalArgumentException {
		checkDimension(v.getDimension());
		// True when this vector has fewer stored entries; the smaller map is iterated and the
		// other looked up, since products at indices absent from the smaller one are zero.
		boolean thisIsBigger = storage.size() < v.storage.size();
		SparseIterator uIter = thisIsBigger ? storage.iterator()
				: v.storage.iterator();
		TypeTokenA bigger = thisIsBigger ? v.storage : storage;

		double r = 0;
		while (uIter.hasNext()) {
			uIter.advance();
			r += uIter.value() * bigger.get(uIter.key());
		}
		return r;
	}

	public SparseRealVector append(SparseRealVector v) {
		SparseRealVector result = new SparseRealVector(this, v.getDimension());
		SparseIterator myIter = v.storage.iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			// v's indices shift by this vector's old dimension into the added range.
			result.setEntry(myIter.key() + dimension, myIter.value());
		}
		return result;
	}

	public SparseRealVector ebeDivide(ValueArray v)
			throws IllegalArgumentException {
		checkDimension(v.getDimension());
		SparseRealVector r = new SparseRealVector(this);
		SparseIterator thisIter = r.storage.iterator();
		while (thisIter.hasNext()) {
			thisIter.advance();
			// Divides only stored entries by the matching v entry.
			r.setEntry(thisIter.key(), thisIter.value()
					/ v.getEntry(thisIter.key()));
		}
		return r;
	}

	public SparseRealVector(Double[] v, double epsilon) {
		dimension = v.length;
		storage = new TypeTokenA(0.0);
		this.epsilon = epsilon;

		for (int i = 0; i < v.length; i++) {
			double value = v[i];
			if (!isNearZero(value))
				storage.put(i, value);
		}
	}

	/**
	 * Sparse operands use the copy-larger, iterate-smaller path; others use the inherited add.
	 */
	@Override
	public ValueArray add(ValueArray v) throws IllegalArgumentException {
		checkDimension(v.getDimension());
		if (v instanceof SparseRealVector)
			return add((SparseRealVector) v);
		return super.add(v);
	}

	public SparseRealVector subtract(SparseRealVector v)
			throws IllegalArgumentException {
		checkDimension(v.getDimension());
		// Starts from a copy of this vector, so only v's stored indices need updating.
		SparseRealVector result = copy();
		SparseIterator myIter = v.getStorage().iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			int key = myIter.key();
			if (storage.containsKey(key))
				result.setEntry(key, storage.get(key) - myIter.value());
			else
				result.setEntry(key, -myIter.value());
		}
		return result;
	}

	@Override
	public double distanceL2(ValueArray v) throws IllegalArgumentException {
		checkDimension(v.getDimension());
		if (v instanceof SparseRealVector)
			return distanceL2Sparse((SparseRealVector) v);
		return distanceL2(v.toArray());
	}

	/**
	 * Returns the vector's own map object, so changes through it affect that vector.
	 */
	public static TypeTokenA getStorage(SparseRealVector v) {
		return v.storage;
	}

	public double distanceL2Sparse(SparseRealVector v)
			throws IllegalArgumentException {

		// Same two-pass scheme as the L1 sparse distance, summing squared differences before the
		// square root.
		SparseIterator myIter = storage.iterator();
		double sum = 0;

		double delta;
		while (myIter.hasNext()) {
			myIter.advance();
			int key = myIter.key();
			delta = myIter.value() - v.getEntry(key);
			sum += delta * delta;
		}

		myIter = v.getStorage().iterator();
		while (myIter.hasNext()) {
			myIter.advance();
			int key = myIter.key();
			if (!storage.containsKey(key)) {
				double value = myIter.value();
				sum += value * value;
			}
		}

		return MathUtils.sqrt(sum);
	}

	public SparseRealVector append(ValueArray v) {
		if (v instanceof SparseRealVector)
			return append((SparseRealVector) v);
		// Dense operands are turned into an array and appended entry by entry.
		return append(v.toArray());
	}

	public SparseRealVector(int n) { 
		this(n, ZERO_TOLERANCE);
	}

	@Override
	public double distanceL1(double[] v) throws IllegalArgumentException {
		checkDimension(v.length);
		double sum = 0.0;
		for (int i = 0; i < v.length; i++) {
			// Visits every index, reading zeros for unstored entries.
			double delta = MathUtils.abs(getEntry(i) - v[i]);
			sum += delta;
		}
		return sum;
	}

	public SparseRealVector(double[] v, double epsilon) {
		dimension = v.length;
		storage = new TypeTokenA(0.0);
		this.epsilon = epsilon;

		// Stores only entries with |value| >= epsilon, so dimension can exceed the stored count.
		for (int i = 0; i < v.length; i++) {
			double value = v[i];
			if (!isNearZero(value))
				storage.put(i, value);
		}
	}

}
