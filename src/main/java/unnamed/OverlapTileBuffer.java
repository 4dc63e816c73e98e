/*
 * Builds one w-by-h int mask per component index for a block. Every cell covered by a matching
 * SourceSpan holds the given value and every other cell holds 0; accept then copies rectangles of
 * that mask to callers. A span is a reference image (its non-background samples), an axis-aligned
 * rectangle or a circle. accept builds a component's mask through visit the first time that
 * component is requested. When the node has children and something was marked, visit runs
 * computeMaxFilter, which rewrites each row and then each column as two runs of maxima taken over
 * sliding windows that step by 2.
 */
package unnamed;

public class OverlapTileBuffer extends AbstractSearch {

    /**
     * Scratch line shared by both filter passes. It holds one padded row or column and is
     * allocated in visit with room for the longest side plus the widest band extents.
     */
    private int[] tempRow;

    private BlockQuantizerBase imageLayout;

    /**
     * rowMax and colMax hold the two output runs of a pass. They are sized to (side + 1) / 2, the
     * larger half of the longest side, for example 5 for side 9.
     */
    private int[] rowMax;

    private int[] colMax;

    /**
     * One mask per component index; a mask is reused across visits while it is long enough.
     */
    private int[][] buffers;

    /**
     * Set by visit when any span marked at least one cell; while it is false, accept returns false
     * without copying.
     */
    private boolean hasOverlap;

    public OverlapTileBuffer(SourceSpan[] spans, int rows, BlockQuantizerBase layout) {
        super(spans, rows);
        // One slot per rows; each mask is allocated on its first visit.
        buffers = new int[rows][];
        imageLayout = layout;
    }

    public String toString() {
        return MessageKeys2.decodeString("");
    }

    /**
     * rows is the value written into covered cells. cols selects the mask and the spans that
     * apply, those whose start equals cols. The block origin is (width, heightLevel) and its size
     * is widthLevel by height, as assigned below.
     */
    public void visit(BlockNode2 a, int rows, int cols) {
        SourceSpan[] cas = items;
        int x = a.width;
        int y = a.heightLevel;
        int w = a.widthLevel;
        int h = a.height;
        int side = w > h ? w : h;

        int[] buf;
        // A mask that is already long enough is kept, and only its first w * h cells are zeroed.
        if(buffers[cols] == null || buffers[cols].length < w * h) {
            buffers[cols] = new int[w * h];
            buf = buffers[cols];
        }
        else {
            buf = buffers[cols];
            for(int index = w * h - 1; index >= 0; --index) {
                buf[index] = 0;
            }
        }
        if(colMax == null || colMax.length < (side + 1) / 2) {
            colMax = new int[(side + 1) / 2];
        }
        if(rowMax == null || rowMax.length < (side + 1) / 2) {
            rowMax = new int[(side + 1) / 2];
        }

        hasOverlap = false;

        // Spans are scanned from last to first; every span writes the same value, so their order
        // does not change the result.
        for(int k = cas.length - 1; k >= 0; --k) {
            if(cas[k].start != cols) {
                continue;
            }

            // Fill the overlap buffer with the values that correspond
            // to the current component
            int value = rows;

            if(cas[k].isSimple) {
                Reference ref = cas[k].reference;

                // A reference span must match the layout image's width and height exactly, or
                // visit throws IllegalArgumentException.
                if(imageLayout.getImgWidth() != ref.getImgWidth() || imageLayout.getImgHeight() != ref.getImgHeight()) {
                    throw new IllegalArgumentException(Interpolation.unscrambleString(""));
                }

                int imgUlx2 = imageLayout.getImgULX();
                int imgUly2 = imageLayout.getImgULY();
                int refUlx2 = imgUlx2 + imageLayout.getImgWidth() - 1;
                int refUly2 = imgUly2 + imageLayout.getImgHeight() - 1;
                // Skips a reference whose box lies entirely outside the block.
                if(imgUlx2 > x + w || imgUly2 > y + h || refUlx2 < x || refUly2 < y) {
                    continue;
                }

                // Rectangle intersection
                int intUlx = imgUlx2 - x;
                int intLrx = refUlx2 - x;
                int intUly = imgUly2 - y;
                int intLry = refUly2 - y;
                int intCompUlx = 0;
                int intCompUly = 0;
                // When the reference starts left of the block, intCompUlx keeps how far into the
                // reference reading begins, and the block column is clamped to 0. For example,
                // block x 10 and w 8 with reference columns 6 to 13 give intCompUlx 4 and intUlx
                // 0. Because intLrx 3 lies inside the block, intW is 4.
                if(intUlx < 0) {
                    intCompUlx = -intUlx;
                    intUlx = 0;
                }

                if(intUly < 0) {
                    intCompUly = -intUly;
                    intUly = 0;
                }

                int intW = intLrx > w - 1 ? w - intUlx : intLrx + 1 - intUlx;
                int intH = intLry > h - 1 ? h - intUly : intLry + 1 - intUly;

                // Compute offset of start in the overlap buffer
                int co = (intUly + intH - 1) * w + intUlx + intW - 1;
                int endOff = w - intW;
                // Fill overlap buffer
                int num = 0;
                IntRaster intR = new IntRaster();
                int bkgVal = -Reference.backgroundValue;
                // The request asks for one row (count 1), intW wide, starting intCompUlx into the
                // reference. precision is set on each pass to the reference row, bottom row first,
                // and component 0 is read.
                intR.order = intCompUlx;
                intR.length = intW;
                intR.count = 1;
                for(int j = intH; j > 0; co -= endOff, j--) {
                    intR.precision = intCompUly + j - 1;
                    intR = (IntRaster) ref.getInternCompData(intR, 0);
                    int[] data = intR.getValue();
                    for(int q = intW; q > 0; --q) {
                        // If value is not background
                        if(data[q - 1] != bkgVal) {
                            buf[co] = value;
                            num++;
                        }
                        co--;
                    }
                }

                // hasOverlap is set only if at least one non-background sample fell inside the
                // block.
                if(num != 0) {
                    hasOverlap = true;
                }
            }
            else if(cas[k].isExtended) {
                // rowEnd and tailLength act as width and height: the last column is rowStart +
                // rowEnd - 1 and the last row is middle + tailLength - 1.
                int left = cas[k].rowStart;
                int upper = cas[k].middle;
                int right = cas[k].rowEnd + left - 1;
                int lower = cas[k].tailLength + upper - 1;
                if(left > x + w || upper > y + h || right < x || lower < y) {
                    continue;
                }

                // Unlike the reference case, any intersecting rectangle counts as overlap, because
                // every intersected cell is filled.
                hasOverlap = true;

                // Rectangle intersection
                int intUlx = left - x;
                int intLrx = right - x;
                int intUly = upper - y;
                int intLry = lower - y;
                int intW;
                // No source offset is kept here, because every cell gets the same constant value.
                if(intUlx < 0) {
                    intUlx = 0;
                }
                if(intUly < 0) {
                    intUly = 0;
                }
                intW = intLrx > w - 1 ? w - intUlx : intLrx + 1 - intUlx;
                int intH = intLry > h - 1 ? h - intUly : intLry + 1 - intUly;

                // Compute offset of start in the overlap buffer
                int co = (intUly + intH - 1) * w + intUlx + intW - 1;
                int endOff = w - intW;
                // Fill overlap buffer
                for(int j = intH; j > 0; co -= endOff, j--) {
                    for(int q = intW; q > 0; --q) {
                        buf[co--] = value;
                    }
                }
            }
            else { // Circular component
                // center relative to the block origin, and radius
                int left = cas[k].lineCount - x;
                int upper = cas[k].column - y;
                int right = cas[k].endOffset;
                // Every cell of the block is tested, starting from the last one, so a circle far
                // outside the block still costs w * h checks.
                int co = h * w - 1;
                // Fill overlap buffer
                for(int j = h - 1; j >= 0; j--) {
                    for(int q = w - 1; q >= 0; --q) {
                        // endOffset is the radius, and the strict comparison excludes cells
                        // exactly at that distance. A radius of 2 marks the 3-by-3 square around
                        // the centre, but not the cell at offset (2, 0), where 4 is not below 4.
                        if((q - left) * (q - left) + (j - upper) * (j - upper) < right * right) {
                            buf[co] = value;
                            hasOverlap = true;
                        }
                        co--;
                    }
                }
            }
        }
        if(a.hasChildren) {
            BlockExtent band = a.getBandInfo();
            BlockExtent realBand = a.getBand();
            // Each extent's size is taken as left + right or top + bottom, whichever is larger.
            // tempRow is sized for the longest side plus the largest such size from either extent.
            int bandLength = band.left() + band.right();
            int bandBaseline = band.top() + band.bottom();
            int realLength = realBand.left() + realBand.right();
            int realBaseline = realBand.top() + realBand.bottom();
            int bandSize = bandLength > bandBaseline ? bandLength : bandBaseline;
            int realSize = realLength > realBaseline ? realLength : realBaseline;
            int rowSize = bandSize > realSize ? bandSize : realSize;
            tempRow = new int[side + rowSize];
            // Filtering runs only when something was marked; otherwise the mask stays all zero.
            if(hasOverlap) {
                computeMaxFilter(a, w, h, cols);
            }
        }
    }

    /**
     * num is the mask's row stride (the block's w in visit), and rows selects the mask; the block
     * sits at (originX, originY) inside it. A leaf node returns at once.
     */
    private void computeMaxFilter(BlockNode2 a, int num, int cols, int rows) {
        int bx = a.originX;
        int by = a.originY;
        int w = a.widthLevel;
        int h = a.height;
        int maxVal = 0;
        int t1 = 0;
        int t2 = 0;

        int[] buf = buffers[rows];
        int[] wkCol = colMax;
        int[] wkRow = rowMax;
        int[] wkRow2 = tempRow;

        if(!a.hasChildren) {
            return;
        }

        // Indices of horizontal and vertical filter
        BlockExtent r2 = a.getBand();
        int r0x0 = r2.left();
        int r0y0 = r2.top();
        int r0w = r2.right();
        int r0h = r2.bottom();
        // Window lengths are left + right + 1 samples for the first run and top + bottom + 1
        // samples for the second.
        int r0x1 = r0x0 + r0w + 1;
        int r0y1 = r0y0 + r0h + 1;
        int a0x0 = a.width % 2;
        // t1 and t2 are the last indices of the two output runs, which together cover w cells. An
        // even w splits evenly, so 8 gives 4 and 4. For an odd w, the first run gets the extra
        // cell when the origin column a.width is even (7 gives 4 and 3), and the second run gets
        // it when a.width is odd.
        if(a.widthLevel % 2 == 0) {
            t1 = w / 2 - 1;
            t2 = t1;
        }
        else {
            if(a0x0 == 0) {
                t1 = (w + 1) / 2 - 1;
                t2 = w / 2 - 1;
            }
            else {
                t1 = w / 2 - 1;
                t2 = (w + 1) / 2 - 1;
            }
        }

        // Zero the temporary row outside the block
        int rx = r0x0 > r0y0 ? r0x0 : r0y0;
        int r0y = r0w > r0h ? r0w : r0h;
        // The first rx cells and the cells after the data stay zero for the whole pass, because
        // each row copy overwrites only positions rx to rx + w - 1.
        for(int i = rx - 1; i >= 0; --i) {
            wkRow2[i] = 0;
        }
        for(int i = rx + w - 1 + r0y; i >= w; --i) {
            wkRow2[i] = 0;
        }

        // Filter each row of the block
        int co = (by + h) * num + bx + w - 1;
        for(int j = h - 1; j >= 0; --j) {
            // Get current row of data
            co -= num;
            int p = co;
            int q = w - 1 + rx;
            for(int i = w; i > 0; --i) {
                wkRow2[q--] = buf[p--];
            }

            // Maxima over the first filter window
            int band = rx + a0x0 + 2 * t1 + r0w;
            int i = t1;
            while (i >= 0) {
                int q0 = band;
                int m = r0x1;
                while (m > 0) {
                    int r00 = wkRow2[q0--];
                    if(r00 > maxVal) {
                        maxVal = r00;
                    }
                    --m;
                }
                wkCol[i] = maxVal;
                maxVal = 0;
                --i;
                band -= 2;
            }

            // Maxima over the second filter window
            band = rx - a0x0 + 2 * t2 + 1 + r0h;
            i = t2;
            while (i >= 0) {
                int q0 = band;
                int m = r0y1;
                while (m > 0) {
                    int r00 = wkRow2[q0--];
                    if(r00 > maxVal) {
                        maxVal = r00;
                    }
                    --m;
                }
                wkRow[i] = maxVal;
                maxVal = 0;
                --i;
                band -= 2;
            }

            // Copy the maxima back to the buffer row
            q = co;
            i = t2;
            while (i >= 0) {
                buf[q--] = wkRow[i];
                --i;
            }
            i = t1;
            while (i >= 0) {
                buf[q--] = wkCol[i];
                --i;
            }
        }

        // Indices of horizontal and vertical filter
        BlockExtent r1 = a.getBandInfo();
        int r1x0 = r1.left();
        int r1y0 = r1.top();
        int r1w = r1.right();
        int r1h = r1.bottom();
        int r1x1 = r1x0 + r1w + 1;
        int r1y1 = r1y0 + r1h + 1;
        // The column pass repeats the row pass using the band-info extents, the block height and
        // the parity of the origin row a.heightLevel.
        int a1y1 = a.heightLevel % 2;
        if(a.height % 2 == 0) {
            t1 = h / 2 - 1;
            t2 = t1;
        }
        else {
            if(a1y1 == 0) {
                t1 = (h + 1) / 2 - 1;
                t2 = h / 2 - 1;
            }
            else {
                t1 = h / 2 - 1;
                t2 = (h + 1) / 2 - 1;
            }
        }

        // Zero the temporary column outside the block
        int nh1 = r1x0 > r1y0 ? r1x0 : r1y0;
        int nh2 = r1w > r1h ? r1w : r1h;
        for(int i = nh1 - 1; i >= 0; --i) {
            wkRow2[i] = 0;
        }
        for(int i = nh1 + h - 1 + nh2; i >= h; --i) {
            wkRow2[i] = 0;
        }

        // Filter each column of the block
        co = (by + h - 1) * num + bx + w;
        for(int j = w - 1; j >= 0; --j) {
            // Get current column of data
            --co;
            int p = co;
            int q = h - 1 + nh1;
            for(int i = h; i > 0; --i) {
                wkRow2[q--] = buf[p];
                p -= num;
            }

            // Maxima over the first filter window
            int band = nh1 + a1y1 + 2 * t1 + r1w;
            int i = t1;
            while (i >= 0) {
                int q0 = band;
                int m = r1x1;
                while (m > 0) {
                    int r00 = wkRow2[q0--];
                    if(r00 > maxVal) {
                        maxVal = r00;
                    }
                    --m;
                }
                wkCol[i] = maxVal;
                maxVal = 0;
                --i;
                band -= 2;
            }

            // Maxima over the second filter window
            band = nh1 - a1y1 + 2 * t2 + 1 + r1h;
            i = t2;
            while (i >= 0) {
                int q0 = band;
                int m = r1y1;
                while (m > 0) {
                    int r00 = wkRow2[q0--];
                    if(r00 > maxVal) {
                        maxVal = r00;
                    }
                    --m;
                }
                wkRow[i] = maxVal;
                maxVal = 0;
                --i;
                band -= 2;
            }

            // Copy the maxima back to the buffer column
            q = co;
            i = t2;
            while (i >= 0) {
                buf[q] = wkRow[i];
                --i;
                q -= num;
            }
            i = t1;
            while (i >= 0) {
                buf[q] = wkCol[i];
                --i;
                q -= num;
            }
        }

        if(a.hasChildren) {
            computeMaxFilter(a.getParent(), num, cols, rows);
            computeMaxFilter(a.getRightChild(), num, cols, rows);
            computeMaxFilter(a.getUpperChild(), num, cols, rows);
            computeMaxFilter(a.getLeftChild(), num, cols, rows);
        }
    }

    /**
     * The client's order, precision, length and count are read as the region's column, row, width
     * and height inside the mask, whose stride is the node's widthLevel. Casting client to
     * AbstractSampleFormat throws ClassCastException for any other type.
     */
    public boolean accept(IntRaster client, BlockNode2 node, int index, int lineCount) {
        int w = client.order;
        int h = client.precision;
        int x0 = client.length;
        int y0 = client.count;
        int x = node.widthLevel;
        int y = node.height;
        int[] bs = (int[]) ((AbstractSampleFormat) client).getValue();

        if(!visited[lineCount]) { // The tree has not been visited for the current component
            // visit writes index into covered cells of the mask for component lineCount.
            visit(node, index, lineCount);
            visited[lineCount] = true;
        }

        if(!hasOverlap) { // If there is no overlap
            // Returning false leaves the client's array untouched.
            return false;
        }

        int[] buf = buffers[lineCount];
        // p points at the region's bottom-right cell. With stride 8, column 2, row 1, width 3 and
        // height 2, p is (1 + 2 - 1) * 8 + 2 + 3 - 1 = 20. After a row of 3 cells, endOff 5 moves
        // p from 17 to 12, the same column one row up.
        int p = (h + y0 - 1) * x + w + x0 - 1;
        // bs is filled back to front from x0 * y0 - 1, so it ends up holding the region row by row
        // with width x0.
        int wh = x0 * y0 - 1;
        int endOff = x - x0;

        for(int j = y0; j > 0; p -= endOff, j--) {
            for(int q = x0; q > 0; --q) {
                bs[wh--] = buf[p--];
            }
        }
        return true;
    }
}
