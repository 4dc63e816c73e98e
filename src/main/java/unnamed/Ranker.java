package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Implements ranking functions.
 */
public class Ranker implements RankingAlgorithm {
    /** The default ranking method value. */
    public static final RankMethod DEFAULT_METHOD = RankMethod.AVERAGE;
    /** The default NaN strategy value. */
    public static final TiesStrategy DEFAULT_TIES = TiesStrategy.MAXIMAL;
    /** Ranking method used to resolve ties. */
    private final RankMethod method;
    /** Strategy for NaN values. */
    private final TiesStrategy ties;
    /** Random source for use in resolving ties. */
    private final MathOps tieBreaker;

    /**
     * Create a Ranker with default strategies.
     */
    public Ranker() {
        method = DEFAULT_METHOD;
        ties = DEFAULT_TIES;
        tieBreaker = null;
    }
    /**
     * Create a Ranker with the supplied strategies.
     *
     * @param ties NaN strategy
     * @param method ranking method
     */
    public Ranker(TiesStrategy ties, RankMethod method) {
     this.ties = ties;
     this.method = method;
     tieBreaker = new RandomSource();
    }

    /**
     * Create a Ranker with the supplied strategies.
     *
     * @param method ranking method
     */
    public Ranker(RankMethod method) {
     this.method = method;
     ties = DEFAULT_TIES;
     tieBreaker = new RandomSource();
    }

    /**
     * Create a Ranker with the supplied strategies.
     *
     * @param ties NaN strategy
     */
    public Ranker(TiesStrategy ties) {
     this.ties = ties;
     method = DEFAULT_METHOD;
     tieBreaker = null;
    }

    /**
     * Create a Ranker with the supplied strategies.
     *
     * @param ties NaN strategy
     * @param rng {@link RandomSource2} to use in generating random ranks
     */
    public Ranker(TiesStrategy ties, RandomSource2 rng) {
     this.ties = ties;
     method= RankMethod.RANDOM;
     tieBreaker = new RandomSource(rng);
    }

    /**
     * Create a Ranker with the supplied strategies.
     *
     * @param rng {@link RandomSource2} to use in generating random ranks
     */
    public Ranker(RandomSource2 rng) {
        method= RankMethod.RANDOM;
        ties = DEFAULT_TIES;
        tieBreaker = new RandomSource(rng);
       }


    public double[] rank(double data[]) {
        // Array recording initial positions of data to be ranked
        RankedPair[] ranks = new RankedPair[data.length];
        for (int i = 0; i < data.length; i++) {
            ranks[i] = new RankedPair(data[i], i);
        }

        // Handle NaN values according to the strategy
        List<Integer> nanPositions = null;
        switch (ties) {
          case MAXIMAL:
            fillNaN(ranks, Double.POSITIVE_INFINITY);
            break;
          case MINIMAL:
            fillNaN(ranks, Double.NEGATIVE_INFINITY);
            break;
          case REMOVED:
              ranks = removeNaN(ranks);
            break;
          case FIXED:
              nanPositions = collectNaNIndices(ranks);
              break;
          default:
                throw new InternalMathError(); // Should never happen
        }

        // Sort ranks using the natural order
        Arrays.sort(ranks);

        // Walk the sorted array, filling output array using sorted positions,
        // resolving ties as we go
        double[] out = new double[ranks.length];
        if (ranks.length == 0) {
            return out;
        }
        int pos = 1;  // position in sorted array
        out[ranks[0].getIndex()] = pos;
        List<Integer> tiesList = new ArrayList<Integer>();
        tiesList.add(ranks[0].getIndex());
        for (int i = 1; i < ranks.length; i++) {
            if (Double.compare(ranks[i].getValue(), ranks[i - 1].getValue()) > 0) {

                // tie sequence has ended (or had length 1)
                pos = i + 1;
                // if seq is nontrivial, resolve
                if (tiesList.size() > 1) {
                    rankTies(out, tiesList);
                }
                tiesList = new ArrayList<Integer>();
                tiesList.add(ranks[i].getIndex());

            } else { //tie sequence continues
                tiesList.add(ranks[i].getIndex());
            }
            out[ranks[i].getIndex()] = pos;
        }
        if (tiesList.size() > 1)   {  // handle tie sequence at the end
            rankTies(out, tiesList);
        }
        if (ties == TiesStrategy.FIXED) {
            setNaN(out, nanPositions);
        }
        return out;
    }

    /**
     * Given a tiesList and position vector, recalculate the corresponding
     * ranks.
     * @param ranks array of ranks to update
     * @param tiesTrace list of index values to update
     */
    private void rankTies(double[] ranks, List<Integer> tiesTrace) {

        double tiesRank = ranks[tiesTrace.get(0).intValue()];
        int tiedCount = tiesTrace.size(); // length of the tied ranks sequence

        switch (method) {
            case AVERAGE:  // Replace all tied with their average rank
                assignRange(ranks, tiesTrace, (2.0 * tiesRank + tiedCount - 1.0) / 2.0);
                break;
            case MAXIMUM:     // Replace all tied with the maximal rank
                assignRange(ranks, tiesTrace, tiesRank + tiedCount - 1);
                break;
            case MINIMUM:       // Replace all tied with the minimal rank
                assignRange(ranks, tiesTrace, tiesRank);
                break;
            case RANDOM:     // Assign random ranks within the tied range
                Iterator<Integer> iterator = tiesTrace.iterator();
                long k = MathUtils.roundDouble(tiesRank);
                while (iterator.hasNext()) {
                    ranks[iterator.next().intValue()] = tieBreaker.minLong(k, k + tiedCount - 1L);
                }
                break;
            case SEQUENTIAL:     // Assign sequential ranks in order of occurrence
                iterator = tiesTrace.iterator();
                k = MathUtils.roundDouble(tiesRank);
                int increment = 0;
                while (iterator.hasNext()) {
                    ranks[iterator.next().intValue()] = k+(increment++);
                }
                break;
            default:
                throw new InternalMathError(); // Should never happen.
        }
    }

    /**
     * Assign <code>value</code>  to <code>data[i]</code>, for each i in <code>tiesTrace</code>.
     *
     * @param data input / output data array
     * @param tiesTrace list of indices of entries in <code>data</code> to set
     * @param value value to set
     */
    private void assignRange(double[] data, List<Integer> tiesTrace, double value) {
        Iterator<Integer> iterator = tiesTrace.iterator();
        while (iterator.hasNext()) {
            data[iterator.next().intValue()] = value;
        }
    }

    /**
     * Set <code>output[i]</code> to <code>Double.NaN</code> for each i in <code>
     * nanPositions</code>.
     *
     * @param output array to be modified
     * @param nanPositions list of index values to set to <code>Double.NaN</code>
     */
    private void setNaN(double[] output, List<Integer> nanPositions) {
        if (nanPositions.size() == 0) {
            return;
        }
        Iterator<Integer> iterator = nanPositions.iterator();
        while (iterator.hasNext()) {
            output[iterator.next().intValue()] = Double.NaN;
        }
    }

    /**
     * Returns true iff <code>data</code> contains <code>NaN</code>
     * @param data array to be searched
     * @return true if <code>NaN</code> is present in <code>data</code>
     */
    private boolean hasNaN(RankedPair[] data) {
        for (int i = 0; i < data.length; i++) {
            if (Double.isNaN(data[i].getValue())) {
             return true;
            }
        }
        return false;
    }

    /**
     * Return a list of indexes of <code>NaN</code> values in <code>ranks</code>
     * @param  ranks input array to be searched
     * @return list of indices i such that <code>ranks[i] = NaN</code>
     */
    private List<Integer> collectNaNIndices(RankedPair[] ranks) {
        List<Integer> out = new ArrayList<Integer>();
        for (int i = 0; i < ranks.length; i++) {
            if (Double.isNaN(ranks[i].getValue())) {
                out.add(Integer.valueOf(i));
            }
        }
        return out;
    }

    /**
     * Replace NaN's with <code>replacement</code>
     * @param data array containing values to replace.
     * @param replacement value to replace NaN's
     */
    private void fillNaN(RankedPair[] data, double replacement) {
        for (int i = 0; i < data.length; i++) {
            if (Double.isNaN(data[i].getValue())) {
                data[i] = new RankedPair(replacement, data[i].getIndex());
            }
        }
    }

    /**
     * Returns a new array with NaN's removed, adjusting indices
     * accordingly.
     * @param ranks array to remove NaN's from
     * @return a new array of <code>RankedPair</code>s with NaN's removed
     */
    private RankedPair[] removeNaN(RankedPair[] ranks) {
        if (!hasNaN(ranks)) {
        return ranks;
        } else {
            RankedPair[] outRanks = new RankedPair[ranks.length];
            int dataIndex = 0;
            for (int i = 0; i < ranks.length; i++) {
                if (Double.isNaN(ranks[i].getValue())) {
                // Adjust indices of later entries
                    for (int j = i + 1; j < ranks.length; j++) {
                        ranks[j] = new RankedPair(ranks[j].getValue(),
                                                    ranks[j].getIndex() - 1);
                    }
                } else {
                    outRanks[dataIndex] = new RankedPair(ranks[i].getValue(),
                                                        ranks[i].getIndex());
                    dataIndex++;
                }
            }
            RankedPair[] returnRanks = new RankedPair[dataIndex];
            System.arraycopy(outRanks, 0, returnRanks, 0, dataIndex);
            return returnRanks;
        }
    }

    public TiesStrategy getTies() {
        return ties;
    }

    /**
     * @return the method
     */
    public RankMethod getMethod() {
        return method;
    }
}
