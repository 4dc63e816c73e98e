/*
 * Holds two ints set at construction; no code here changes them afterwards.
 */
package unnamed;

public final class Pair extends PairBase {
    private int first;
    private int second;

    public Pair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
