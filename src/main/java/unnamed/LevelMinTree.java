package unnamed;

import jj2000.j2k.util.ArrayUtil;

/**
 * This class implements a tree of integers built over a mapping from
 * (r,c) pairs to integers. Each node of a level holds the minimum of the
 * corresponding (up to four) nodes of the level below, level 0 being the
 * mapping itself.
 * 
 * <P>Main features are:<br>
 * - Incremental coding of values against per-node floors.<br>
 * - Save and restore.<br>
 *
 */
public class LevelMinTree {
    /** Saved states for all floors and levels. The array is indexed by level */
    public int[][] savedValues, savedFloors;

    /** Values for all levels. The first array is indexed by level */
    public int[][] values;

    /** The floors for all levels. The first array is indexed by level */
    public int[][] floors;

    /** Number of levels */
    public int levels;

    /** The saved state */
    public boolean saved;

    /** Width of the mapping */
    public int width;

    /** Height of the mapping */
    public int height;

    /**
     * Returns the width of the mapping.
     * 
     * @return The mapping width
     */
    public final int getWidth() {
        return width;
    }

    /**
     * Returns the height of the mapping.
     * 
     * @return The mapping height
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Reallocates all the arrays of this object to fit a mapping of given
     * width and height. The number of levels is set, values and floors
     * arrays are allocated accordingly.
     * 
     * @param width The width of the mapping.
     * @param height The height of the mapping.
     */
    private void allocate(int width, int height) {
        int l, h;

        // Get width and height
        this.width = width;
        this.height = height;

        // Calculate number of levels
        if (width != 0 && height != 0) {
            h = height;
            l = width;
            this.levels = 1;
            for (; (l != 1) || (h != 1); this.levels++) {
                l = (l + 1) >> 1;
                h = (h + 1) >> 1;
            }
        } else {
            this.levels = 0;
        }

        // Allocate needed arrays
        this.values = new int[this.levels][];
        this.floors = new int[this.levels][];

        // Allocate values and floors arrays
        l = this.width;
        h = this.height;
        for (int t = 0; t < this.levels; t++) {
            this.values[t] = new int[h * l];
            this.floors[t] = new int[h * l];
            l = (l + 1) >> 1;
            h = (h + 1) >> 1;
        }
    }

    /**
     * Instantiates a new min tree by allocating a new one of given size.
     * The tree is fully initialized to its maximum value. No incremental
     * coding values are set.
     * 
     * @param height The height of the mapping
     * 
     * @param width The width of the mapping
     */
    public LevelMinTree(int height, int width) {
        int h;

        if (height < 0 || width < 0)
            throw new IllegalArgumentException();

        // Alloc
        this.allocate(width, height);

        // Now init all values to maximum
        h = this.values.length;
        for (int i = h - 1; i >= 0; i--)
            ArrayUtil.intArraySet(this.values[i], Integer.MAX_VALUE);

    }

    /**
     * Create an instance of this tree from a given mapping. The mapping
     * is copied into the tree. No incremental coding values and floors are
     * set.
     * 
     * @param height The height of the mapping. It must not be negative
     * 
     * @param width The width of the mapping. It must not be negative
     * 
     * @param mapping The mapping to copy into the tree. Must have at least
     * <tt>h*w</tt> values.
     */
    public LevelMinTree(int height, int width, int[] mapping) {
        if (width < 0 || height < 0 || mapping.length < (width * height))
            throw new IllegalArgumentException();

        // Alloc
        this.allocate(width, height);

        // Get initial mapping
        for (int i = (width * height) - 1; i >= 0; i--)
            this.values[0][i] = mapping[i];

        // Now construct all functions from the mapping
        this.rebuildLevels();
    }

    /**
     * Rebuilds the levels of the tree from the base level (i.e. the mapping
     * used at construction time)
     */
    private void rebuildLevels() {
        int w, h, m, n;

        // Now construct all functions from the mapping
        for (int t = 0; t < this.levels - 1; t++) {
            // Calculate w and h
            w = (this.width + ((1 << t) - 1)) >> t;
            h = (this.height + ((1 << t) - 1)) >> t;

            // Proceed per quad
            for (m = ((h >> 1) << 1) - 2; m >= 0; m -= 2) {
                for (n = ((w >> 1) << 1) - 2; n >= 0; n -= 2) {
                    int i = m * w + n;
                    int a = (this.values[t][i] < this.values[t][i + 1]) ? (this.values[t][i])
                            : (this.values[t][i + 1]);
                    int b = (this.values[t][i + w] < this.values[t][i + w + 1]) ? (this.values[t][i + w])
                            : (this.values[t][i + w + 1]);
                    int idx = (n >> 1) + ((w + 1) >> 1) * (m >> 1);
                    this.values[t + 1][idx] = (a < b) ? a : b;
                }
                if (w % 2 != 0) { // Width is odd on this level
                    n = (w >> 1) << 1;
                    int i = m * w + n;
                    int idx = (n >> 1) + ((w + 1) >> 1) * (m >> 1);
                    this.values[t + 1][idx] = (this.values[t][i] < this.values[t][i
                            + w]) ? (this.values[t][i])
                            : (this.values[t][i + w]);
                }
            }
            if (h % 2 != 0) { // Height is odd on this level
                m = (h >> 1) << 1;
                for (n = ((w >> 1) << 1) - 2; n >= 0; n -= 2) {
                    int i = m * w + n;
                    int idx = (n >> 1) + ((w + 1) >> 1) * (m >> 1);
                    this.values[t + 1][idx] = (this.values[t][i] < this.values[t][i + 1]) ? (this.values[t][i])
                            : (this.values[t][i + 1]);
                }
                if (w % 2 != 0) { // Width is odd on this level
                    int i = ((w >> 1) << 1) + m * w;
                    int idx = (w >> 1) + ((w + 1) >> 1) * (m >> 1);
                    this.values[t + 1][idx] = this.values[t][i];
                }
            }
        }
    }

    /**
     * Set the mapping to the given one. All incremental coding data is
     * lost.
     * 
     * @param mapping The test function passed as an array of integers of
     * size width*height.
     */
    public void setAll(int[] mapping) {

        // Get initial mapping
        for (int i = (this.width * this.height) - 1; i >= 0; i--)
            this.values[0][i] = mapping[i];

        // Now construct all functions from the mapping
        this.rebuildLevels();

        // Clear incremental coding
        for (int l = 0; l < this.levels; l++) {
            ArrayUtil.intArraySet(this.floors[l], 0);
        }

        // Clear 'saved' flag
        this.saved = false;
    }

    /**
     * Set the base mapping (level 0) to be the given one. Incremental
     * coding data is kept. A value under the top floor, before or after
     * the change, may not be changed.
     * 
     * @param mapping The function passed as an array of integers of size
     * width*height.
     */
    public void setBaseValues(int[] mapping) {
        if (this.levels == 0)
            throw new IllegalArgumentException();

        // Get top completed level floor
        int off = this.levels - 1;
        int f = this.floors[off][0];

        // Get initial mapping
        for (int i = (this.width * this.height) - 1; i >= 0; i--) {
            // Check that floor is satisfied
            if (((this.values[0][i] >= f) && (mapping[i] >= f))
                    || (this.values[0][i] == mapping[i]))
                this.values[0][i] = mapping[i];
            else
                throw new IllegalArgumentException();
        }

        // Now construct all functions from the mapping
        this.rebuildLevels();
    }

    /**
     * Changes the value of a single element of the mapping. Neither the
     * old nor the new value can be under the top floor.
     * 
     * @param r The row or 'y' coordinate.
     * 
     * @param c The column or 'x' coordinate.
     * 
     * @param value The value to be assigned to the mapped integer
     */
    public void setValue(int r, int c, int value) {
        int t, i, w;

        if (this.levels == 0 || c < 0 || c >= this.width || value < this.floors[this.levels - 1][0]
                || this.values[0][r * this.width + c] < this.floors[this.levels - 1][0])
            throw new IllegalArgumentException();

        // Set in base level
        this.values[0][r * this.width + c] = value;

        // Propagate up
        for (t = 1; t < this.levels; t++) {
            w = (this.width + ((1 << t) - 1)) >> t;
            i = (r >> t) * w + (c >> t);
            if (value < this.values[t][i])
                this.values[t][i] = value;
            else
                break;
        }
    }

    /**
     * Writes, bit by bit, what is needed to know whether the value at row
     * 'm' and column 'n' is below the threshold 't'. Only what was not
     * already written by previous calls, as recorded in the floors, is
     * written.
     * 
     * @param m The row or 'y' coordinate.
     * 
     * @param n The column or 'x' coordinate.
     * 
     * @param t The threshold. It must not be negative.
     * 
     * @param out Where to write the bits.
     */
    public void encode(int m, int n, int t, BitWriter out) {
        int k, ts, idx, tmin;

        if (m >= this.height || n >= this.width || t < 0)
            throw new IllegalArgumentException();

        // Start at the top level
        k = this.levels - 1;
        tmin = this.floors[k][0];

        while (true) {
            // Index of the node at level k
            idx = (m >> k) * ((this.width + (1 << k) - 1) >> k) + (n >> k);
            // Floor of the node, not lower than the one of its parent
            ts = this.floors[k][idx];
            if (ts < tmin) {
                ts = tmin;
            }
            while (t > ts) {
                if (this.values[k][idx] > ts) {
                    out.writeBit(0);
                } else if (this.values[k][idx] == ts) {
                    out.writeBit(1);
                } else {
                    ts = t;
                    break;
                }
                ts++;
            }
            this.floors[k][idx] = ts;
            if (k > 0) {
                tmin = ts < this.values[k][idx] ? ts : this.values[k][idx];
                k--;
            } else {
                return;
            }
        }
    }

    /**
     * Stores the current state of the MinTree. That state can be restored
     * later with the 'restore' method. The information stored is the data
     * values and the incremental coding status (floors). This operation
     * can be made once only, successive 'save' call will simply overwrite
     * the current internal state.
     */
    public void save() {
        if (this.savedValues == null) {
            // Allocate storage
            this.savedValues = new int[this.levels][];
            this.savedFloors = new int[this.levels][];
            for (int t = this.levels - 1; t >= 0; t--) {
                this.savedValues[t] = new int[this.values[t].length];
                this.savedFloors[t] = new int[this.values[t].length];
            }
        }

        // Make a copy of tree
        for (int t = this.values.length - 1; t >= 0; t--) {
            System.arraycopy(this.values[t], 0, this.savedValues[t], 0,
                    this.values[t].length);
            System.arraycopy(this.floors[t], 0, this.savedFloors[t], 0,
                    this.floors[t].length);
        }

        // Set flag
        this.saved = true;
    }

    /**
     * Sets the tree to its maximum possible value, its floor are zeroed.
     * The 'saved' flag is cleared.
     */
    public void reset() {
        // Set all values to maximum, and zero floors
        for (int t = this.levels - 1; t >= 0; t--) {
            ArrayUtil.intArraySet(this.values[t], Integer.MAX_VALUE);
            ArrayUtil.intArraySet(this.floors[t], 0);
        }

        // Clear 'saved' flag
        this.saved = false;
    }

    /**
     * Restores the MinTree to the previously saved state with the 'save'
     * method. If no previous state were saved, then an exception is
     * thrown.
     */
    public void restore() {

        if (!this.saved)
            throw new IllegalArgumentException();

        // Set the tree internal state equal to the saved one
        for (int t = this.levels - 1; t >= 0; t--) {
            System.arraycopy(this.savedValues[t], 0, this.values[t], 0,
                    this.values[t].length);
            System.arraycopy(this.savedFloors[t], 0, this.floors[t], 0,
                    this.floors[t].length);
        }
    }
}
