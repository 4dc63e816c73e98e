/*
 * Supplies an array of partition objects for a given count n.
 */
package unnamed;

/**
 * Hands out the partitions for a count.
 */
public interface ArrayProvider {
    Object[] getPartitions(int n);
}
