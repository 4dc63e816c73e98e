/*
 * An abstract partitioner that gives its subclasses one public, mutable float scale value.
 */
package unnamed;

/**
 * A partitioner that moves the points it places by an amount scaled to the body.
 */
public abstract class FloatValue2 extends SortedPartitioner {
    public float value;

    public FloatValue2(float value) {
        this.value = value;
    }
}
