/*
 * Returns three triplets for n: the origin, (2n + 1, n + 1) and (n, n + 1). For n = 3 that is (7,
 * 4) and (3, 4).
 */
package unnamed;

public final class TripletFactory implements ArrayProvider {

    @Override
    public Triplet[] getPartitions(int n) {
        int next = n + 1;

        return new Triplet[]{Triplet.ORIGIN, new Triplet(n + next, next), new Triplet(n, next)};
    }
}
