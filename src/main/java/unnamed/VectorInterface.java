/*
 * The contract a vector storage implements: raw and copied arrays, copying, filling, writes at an
 * index, scalar and element-wise arithmetic returning a ValueArray, and L1, L2 and infinity
 * distances to a ValueArray or a double[]. It also covers normalization, projection, the outer
 * product into a Matrix3 and an iterator over Element2.
 */
package unnamed;

import java.util.Iterator;

/**
 * The operations of a real vector that each kind of storage does its own way.
 */
public interface VectorInterface {
    double[] getDataArray();

    double[] toArray();

    ValueArray copy();

    void set(double value);

    void setEntry(int index, ValueArray v);

    void setSubVector(int index, double[] v);

    ValueArray mapAdd(double d);

    /**
     * mapAdd and mapAddCopy have the same signature; whether mapAdd also changes this vector is
     * left to implementations.
     */
    ValueArray mapAddCopy(double d);

    ValueArray add(ValueArray v);

    ValueArray subtract(ValueArray v);

    ValueArray subtract(double[] v);

    ValueArray ebeMultiply(double[] v);

    ValueArray ebeDivide(double[] v);

    double dotProduct(ValueArray v);

    double distanceL1(ValueArray v);

    double distanceL1(double[] v);

    double distanceL2(ValueArray v);

    double distanceL2(double[] v);

    double distanceInf(ValueArray v);

    double distanceInf(double[] v);

    void normalize();

    ValueArray normalizedCopy();

    ValueArray projectionCopy(double[] v);

    Matrix3 outerProduct(double[] v);

    Iterator<Element2> iterator();
}
