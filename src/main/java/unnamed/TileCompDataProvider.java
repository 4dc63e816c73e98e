/*
 * Rebuilds the samples of each component of the current tile from decoded code blocks and reverses
 * the band splitting recorded in their subband trees, caching one full tile-component raster per
 * component. getInternCompData decodes a component on its first request through copyBlocks.
 * copyBlocks walks the tree, copies leaf code blocks into the raster and calls liftBlock on each
 * node it combines; later requests share the cached array without copying. setTile or nextTile
 * must run before data is requested for a new tile, since they refresh anchors and drop the cache;
 * setTile also sizes the optional progress watch, which copyBlocks advances once per code block.
 */
package unnamed;

import java.awt.Point;

public class TileCompDataProvider extends AbstractProvider {

    /**
     * 3 for int data and 4 for float data; it is set by each getInternCompData call and read by
     * copyBlocks during the decode that call starts.
     */
    private int dataType;
    private IntegerMapper source;
    /**
     * Per-component rasters for the current tile; null means the component is not yet decoded, and
     * setTile and nextTile reset every entry.
     */
    private AbstractSampleFormat[] compCache;
    /**
     * Layer of each component's root tree in the current tile; together with tilePartOffset and
     * tileIdxCache, it decides which nodes are combined.
     */
    private int[] anchors;
    /**
     * May stay null; every use is guarded by a null check.
     */
    private jj2000.j2k.util.ProgressWatch progress = null;

    private int totalWork;
    private int doneWork;
    /**
     * Indexed by tile, then component; each tile's row is filled lazily by accepts with isComplete
     * results.
     */
    private boolean signedCache[][];

    public final AbstractSampleFormat getInternCompData(AbstractSampleFormat c, int n) {
        int t = getTileIdx();

        // A tree without a band object is treated as int data (type 3).
        if (source.getTree(t, n).getBand() == null) {
            // integer samples
            dataType = 3;
        }
        else {
            // get datatype before direct copy
            dataType = source.getTree(t, n).getBand().getValue();
        }

        // Decoding happens only on the first request for component n in this tile; later calls
        // reuse the cached raster.
        if (compCache[n] == null) {

            // create new holder for current component
            switch (dataType) {
                case 3:
                    compCache[n] = new IntRaster(0, 0, getTileCompWidth(t, n), getTileCompHeight(t, n));
                    break;
                case 4:
                    compCache[n] = new FloatRaster(0, 0, getTileCompWidth(t, n), getTileCompHeight(t, n));
                    break;
            }

            // decode data
            copyBlocks(compCache[n], source.getTree(t, n), n);

            if (progress != null) {
                // The watch is finished when the component with the highest index has been
                // decoded.
                if (n == source.numComps() - 1)
                    progress.terminateProgressWatch();
            }
        }

        // The caller's block is replaced, keeping its position and size, only when its type
        // differs from the cached data.
        if (c.getType() != dataType) {
            // if caller needs different datatype create new arrays
            if (dataType == 3)
                c = new IntRaster(c.order, c.precision, c.length, c.count);
            else
                c = new FloatRaster(c.order, c.precision, c.length, c.count);

        }

        // copy reference
        c.setValue(compCache[n].getValue());
        // this data is always contained in an array
        c.offset = compCache[n].length * c.precision + c.order;
        // The offset is the request's position inside the shared array: row precision times the
        // cache width, plus column order. For example, width 64, precision 2 and order 5 give 133.
        // The stride is the cache width because the rows are not repacked.
        c.stride = compCache[n].length;
        c.signed = false;

        return c;
    }

    /**
     * Computes isComplete for every component of tile t once, the first time any component of that
     * tile is queried, and answers from the cache afterwards.
     */
    public boolean accepts(int t, int c) {
        if (signedCache[t] == null) {
            signedCache[t] = new boolean[getNumComps()];
            for (int i = signedCache[t].length - 1; i >= 0; i--) {
                signedCache[t][i] = isComplete(source.getTree(t, i));
            }
        }
        return signedCache[t][c];
    }

    /**
     * Leaves are code-block grids that are copied directly. Inner nodes first fill their subbands
     * recursively and are then combined by liftBlock, so lifting always sees finished subband
     * data.
     */
    private void copyBlocks(AbstractSampleFormat target, TreeNode2 tree, int n) {

        if (!tree.hasChildren) {
            // A leaf with zero width or height holds no samples.
            if (tree.widthLevel == 0 || tree.height == 0) {
                // nothing to copy because the node is empty
                return;
            }

            AbstractSampleFormat serializer;
            if (dataType == 3)
                serializer = new IntRaster();
            else
                serializer = new FloatRaster();

            Point packets = tree.point;

            Object targetArr = target.getValue();

            for (int y = 0; y < packets.y; y++) {
                for (int x = 0; x < packets.x; x++) {

                    // applyInverse may return a different object than the one passed in, so the
                    // returned block is kept for the next iteration.
                    serializer = source.applyInverse(n, y, x, tree, serializer);

                    Object result = serializer.getValue();

                    if (progress != null) {
                        doneWork++;
                        progress.updateProgressWatch(doneWork, null);
                    }

                    // copy values
                    for (int yy = serializer.count - 1; yy >= 0; yy--) {
                        // Block row yy goes to target row precision + yy, starting at column
                        // order. For example, precision 8, target width 32, order 4 and yy 1 give
                        // index 292.
                        System.arraycopy(
                                result, serializer.offset + yy * serializer.stride,
                                targetArr, (serializer.precision + yy) * target.length + serializer.order,
                                serializer.length);
                    }

                }
            }
        }
        else if (tree.hasChildren) {
            copyBlocks(target, (TreeNode2) tree.getLeftChild(), n);
            // The left child is always placed. The upper, right and parent subbands are filled,
            // and the node is combined, only when its layer is at most tilePartOffset -
            // tileIdxCache + anchors[n].
            if (tree.layer <= tilePartOffset - tileIdxCache + this.anchors[n]) {
                copyBlocks(target, (TreeNode2) tree.getUpperChild(), n);
                copyBlocks(target, (TreeNode2) tree.getRightChild(), n);
                copyBlocks(target, (TreeNode2) tree.getParent(), n);

                // Runs after all four subbands are in place, because it reads them back from the
                // target array.
                liftBlock(target, tree, n);
            }
        }
    }

    /**
     * Reverses one split of tnode in place inside res: first a horizontal pass over every row
     * using keyA, then a vertical pass over every column using keyB.
     */
    private void liftBlock(AbstractSampleFormat res, TreeNode2 tnode, int n) {
        if (tnode.widthLevel == 0 || tnode.height == 0) {
            return;
        }
        Object resArr = res.getValue();
        int originX = tnode.originX;
        int originY = tnode.originY;
        int width = tnode.widthLevel;
        int height = tnode.height;

        int targetIdx;
        Object temp = null;
        int temp_int[];
        float temp_float[];
        int step;

        // One scratch buffer of max(width, height) elements serves both passes; its element type
        // follows the node's band value.
        switch (tnode.getBand().getValue()) {
            case 3:
                step = width >= height ? width : height;
                temp_int = new int[step];
                temp = temp_int;
                break;
            case 4:
                step = width >= height ? width : height;
                temp_float = new float[step];
                temp = temp_float;
                break;
        }

        // Index of the node's top-left sample in res, with res's own origin (order, precision)
        // subtracted.
        targetIdx = (originY - res.precision) * res.length + originX - res.order;
        // Horizontal output is contiguous, so step is 1. The parity of tnode.width selects
        // lowpassStep, with (width+1)/2 low then width/2 high samples, or highpassStep, with the
        // split reversed; width 5 gives 3 and 2, or 2 and 3.
        step = 1;

        // horizontal pass, row by row
        if (tnode.width % 2 == 0) {
            for (int i = 0; i < height; i++) {
                // The row is copied out first because the step writes its result back over the
                // same positions in resArr.
                System.arraycopy(resArr, targetIdx, temp, 0, width);
                tnode.keyA.lowpassStep(temp, 0, (width + 1) / 2, step, temp, (width + 1) / 2, width / 2, step, resArr, targetIdx, step);
                targetIdx += res.length;
            }
        }
        else {
            for (int i = 0; i < height; i++) {
                System.arraycopy(resArr, targetIdx, temp, 0, width);
                tnode.keyA.highpassStep(temp, 0, width / 2, step, temp, width / 2, (width + 1) / 2, step, resArr, targetIdx, step);
                targetIdx += res.length;
            }
        }

        targetIdx = (originY - res.precision) * res.length + originX - res.order;
        // In the vertical pass, consecutive output samples are one res row apart.
        step = res.length;

        // vertical pass, column by column
        switch (tnode.getBandInfo().getValue()) {
            case 3: {
                int arr[] = (int[]) resArr, temp2[] = (int[]) temp;

                // heightLevel parity picks the filter and the split in the same way as in the
                // horizontal pass.
                if (tnode.heightLevel % 2 == 0) {
                    for (int i = 0; i < width; i++) {
                        // copy column
                        for (int j = height - 1, idx = targetIdx + j * res.length; j >= 0; j--, idx -= res.length) {
                            // Gathers the column into temp, bottom up and one res row apart,
                            // before the step overwrites it.
                            temp2[j] = arr[idx];
                        }

                        tnode.keyB.lowpassStep(temp, 0, (height + 1) / 2, 1, temp, (height + 1) / 2, height / 2, 1, resArr, targetIdx, step);
                        targetIdx++;
                    }
                }
                else {
                    for (int i = 0; i < width; i++) {
                        // copy column
                        for (int j = height - 1, idx = targetIdx + j * res.length; j >= 0; j--, idx -= res.length) {
                            temp2[j] = arr[idx];
                        }

                        tnode.keyB.highpassStep(temp, 0, height / 2, 1, temp, height / 2, (height + 1) / 2, 1, resArr, targetIdx, step);
                        targetIdx++;
                    }
                }
            }
            break;
            case 4: {
                float arr[] = (float[]) resArr, temp2[] = (float[]) temp;

                if (tnode.heightLevel % 2 == 0) {
                    for (int i = 0; i < width; i++) {
                        // copy column
                        for (int j = height - 1, idx = targetIdx + j * res.length; j >= 0; j--, idx -= res.length) {
                            temp2[j] = arr[idx];
                        }

                        tnode.keyB.lowpassStep(temp, 0, (height + 1) / 2, 1, temp, (height + 1) / 2, height / 2, 1, resArr, targetIdx, step);
                        targetIdx++;
                    }
                }
                else {
                    for (int i = 0; i < width; i++) {
                        // copy column
                        for (int j = height - 1, idx = targetIdx + j * res.length; j >= 0; j--, idx -= res.length) {
                            temp2[j] = arr[idx];
                        }

                        tnode.keyB.highpassStep(temp, 0, height / 2, 1, temp, height / 2, (height + 1) / 2, 1, resArr, targetIdx, step);
                        targetIdx++;
                    }
                }
            }
        }
    }

    /**
     * Besides moving to the tile, refreshes anchors, drops the cached rasters and recounts the
     * code blocks that copyBlocks will report to the progress watch.
     */
    public void setTile(int x, int y) {

        // call method of super class
        super.setTile(x, y);

        int comps = source.numComps();
        int t = source.currentTileIdx();
        for (int c = 0; c < comps; c++) {
            anchors[c] = source.getTree(t, c).layer;
        }

        if (compCache != null) {
            for (int c = compCache.length - 1; c >= 0; c--)
                compCache[c] = null;
        }

        // find expected work
        totalWork = 0;

        for (int n = 0; n < comps; n++) {
            TreeNode2 tree = source.getTree(t, n);
            // Levels 0 through tilePartOffset - tileIdxCache + layer are counted. Level 0
            // contributes subband 0 and each higher level contributes subbands 1 to 3, each adding
            // its grid's x times y blocks.
            for (int l = 0; l <= tilePartOffset - tileIdxCache + tree.layer; l++) {

                if (l == 0) {
                    TreeNode2 a = (TreeNode2) tree.descendTo(0, 0);
                    if (a != null) {
                        totalWork += a.point.x * a.point.y;
                    }
                }
                else {

                    TreeNode2 b = (TreeNode2) tree.descendTo(l, 1);
                    if (b != null) {
                        totalWork += b.point.x * b.point.y;
                    }

                    b = (TreeNode2) tree.descendTo(l, 2);
                    if (b != null) {
                        totalWork += b.point.x * b.point.y;
                    }

                    b = (TreeNode2) tree.descendTo(l, 3);
                    if (b != null)
                        totalWork += b.point.x * b.point.y;
                }
            }
        }

        // doneWork restarts at zero for each tile, so progress is measured per tile.
        doneWork = 0;

        if (progress != null) {
            progress.initProgressWatch(0, totalWork, TextDecoder.decode((Object) "") + t + "");
        }
    }

    /**
     * Fetches the data of component {@code n} of the current tile and attaches the caller's own
     * data array, or a new one of sufficient size, to the returned block, with an offset of zero
     * and a stride of the block width.
     *
     * @param c the buffer that describes the requested data
     * @param n the index of the component in the image
     * @return the data block
     */
    public AbstractSampleFormat getCompData(AbstractSampleFormat c, int n) {

        // Keeps the caller's array when it holds at least length * count elements (8 by 4 needs
        // 32) and otherwise allocates one; any other type leaves it null.
        Object original = null;

        switch (c.getType()) {
            case 3:
                original = c.getValue();
                if (original == null || ((int[]) original).length < c.length * c.count)
                    original = new int[c.length * c.count];
                break;
            case 4:
                original = c.getValue();
                if (original == null || ((float[]) original).length < c.length * c.count)
                    original = new float[c.length * c.count];
                break;
        }

        // getInternCompData may return a new block object, so its result replaces c before the
        // array is attached.
        c = getInternCompData(c, n);

        // set original data container
        c.setValue(original);
        // we always use the full packet
        c.offset = 0;
        c.stride = c.length;

        return c;
    }

    public int nextFor(int c) {
        return 2;
    }

    /**
     * Performs the same anchor and cache reset as setTile, without recounting progress work.
     */
    public void nextTile() {
        super.nextTile();

        int comps = source.numComps();
        int t = source.currentTileIdx();
        for (int c = 0; c < comps; c++) {
            anchors[c] = source.getTree(t, c).layer;
        }

        if (compCache != null) {
            for (int c = compCache.length - 1; c >= 0; c--)
                compCache[c] = null;
        }
    }

    /**
     * compCache and anchors get one slot per component; signedCache gets one row per tile, and
     * accepts allocates each row later.
     */
    public TileCompDataProvider(IntegerMapper output, ComponentCodingParams decSpec) {
        super(output, decSpec);

        totalWork = 0;
        doneWork = 0;

        source = output;

        int comps = output.numComps();
        compCache = new AbstractSampleFormat[comps];
        anchors = new int[comps];
        signedCache = new boolean[output.numTiles()][];

        // The watch may be null, which turns off progress reporting.
        progress = jj2000.j2k.util.FacilityManager.getProgressWatch();
    }

    /**
     * Both range queries are forwarded to source unchanged.
     */
    public int getFixedPoint(int c) {
        return source.getLeft(c);
    }

    public int getNomRangeBits(int c) {
        return source.getRight(c);
    }

    /**
     * A leaf is always complete; an inner node is complete only when all four subtrees are
     * complete and both its keyA and keyB report valid.
     */
    private boolean isComplete(BlockNode2 tree) {
        if (tree.hasChildren) {
            return this.isComplete(tree.getLeftChild())
                    && this.isComplete(tree.getUpperChild())
                    && this.isComplete(tree.getRightChild())
                    && this.isComplete(tree.getParent())
                    && ((TreeNode2) tree).keyA.isValid()
                    && ((TreeNode2) tree).keyB.isValid();
        }
        else {
            return true;
        }
    }
}
