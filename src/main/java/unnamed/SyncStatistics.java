/*
 * Wraps each state-reading or state-changing operation of the base statistics in the instance's
 * monitor. Copies lock the source and then the target.
 */
package unnamed;

/**
 * 对基类各操作加同步的线程安全版本
 */

public class SyncStatistics extends BaseStatistics {
    private static final long SERIAL_VERSION_UID = 1L;

    @Override
    public synchronized double evaluate(Statistic percentile) {
        return super.evaluate(percentile);
    }

    @Override
    public synchronized int count() {
        return super.count();
    }

    @Override
    public synchronized String toString() {
        return super.toString();
    }

    @Override
    public synchronized double[] toArray() {
        return super.toArray();
    }

    /**
     * Holds this instance's lock while building the copy, and copyInto then takes the lock again
     * on the same thread.
     */
    public synchronized SyncStatistics copyStatistics() {
        SyncStatistics result = new SyncStatistics();
        copyInto(this, result);
        return result;
    }

    @Override
    public synchronized void addValue(double v) {
        super.addValue(v);
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }

    /**
     * The size is passed straight to the base class. The no-argument constructor passes -1.
     */
    public SyncStatistics(int preallocatedSize) {
        super(preallocatedSize);
    }

    @Override
    public BaseStatistics copy() {
        return this.copyStatistics();
    }

    @Override
    public synchronized long total() {
        return super.total();
    }

    @Override
    public synchronized double mean() {
        return super.mean();
    }

    @Override
    public synchronized double valueAt(int index) {
        return super.valueAt(index);
    }

    /**
     * Uses the base no-argument constructor, then copies the other instance's state under both
     * locks.
     */
    public SyncStatistics(SyncStatistics other) {
        copyInto(other, this);
    }

    public SyncStatistics() {
        this(-1);
    }

    @Override
    public synchronized void resize(int newSize) {
        super.resize(newSize);
    }

    public static void copyInto(SyncStatistics source, SyncStatistics target) {
        // The source is always locked before the target, whichever instance calls.
        synchronized(source) {
            synchronized(target) {
                BaseStatistics.copyState(source, target);
            }
        }
    }
}
