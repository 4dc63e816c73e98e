package unnamed;


/**
 * Fills clipped rectangles of a solid value into an int raster, one slot at a time. The
 * constructor counts the spans belonging to each slot. visit collects that slot's spans that
 * overlap a block, clipped to block-relative coordinates, into a cached Subband, and sets active
 * when any were found. accept runs visit once per slot, then shifts the subband's rectangles by
 * the raster's origin and paints them into the raster's pixel array.
 */
public class TiledRasterPainter extends AbstractSearch {
    private int[] counts;
    private int[] starts;
    private int[] ends;
    private int[] xStarts;
    private Subband[] cache;
    private int[] yStarts;

    public TiledRasterPainter(SourceSpan[] spans, int slotCount) {
        super(spans, slotCount);
        int spanCount = spans.length;
        // counts[s] is the number of spans whose start is s, and it sizes visit's arrays. Spans
        // with starts 0, 2, 2 and three slots give {1, 0, 2}. A start outside 0..slotCount-1
        // throws ArrayIndexOutOfBoundsException.
        this.counts = new int[slotCount];
        this.cache = new Subband[slotCount];

        for(int index = spanCount - 1; index >= 0; --index) {
            ++this.counts[spans[index].start];
        }

    }

    public boolean accept(IntRaster raster, BlockNode2 block, int value, int slot) {
        int originX = raster.order;
        int originY = raster.precision;
        int width = raster.length;
        int height = raster.count;
        int[] pixels = raster.getValue();
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        // The visited flag means each slot is visited only once, so its cached Subband is reused
        // for later rasters.
        if (!this.visited[slot]) {
            this.visit(block, value, slot);
            this.visited[slot] = true;
        }

        if (!this.active) {
            return false;
        } else {
            Subband band = (Subband)this.cache[slot].sampleAt(originX, originY);
            int[] startXs = band.startX;
            int[] startYs = band.startY;
            int[] endXs = band.endX;
            int[] endYs = band.endY;
            int last = startXs.length - 1;
            // Offsets from the band's origin to the raster's origin, subtracted from every corner.
            int offsetX = originX - band.originX;
            int offsetY = originY - band.originY;

            for(int rect = last; rect >= 0; --rect) {
                // Start corners are clamped to 0..width (or height) and end corners to
                // -1..width-1, so a rectangle lying wholly outside gives a negative span or row
                // count and nothing is written. For example, x from -5 to -2 clamps to 0 and -1.
                int x0 = startXs[rect] - offsetX;
                if (x0 < 0) {
                    x0 = 0;
                } else if (x0 >= width) {
                    x0 = width;
                }

                int y0 = startYs[rect] - offsetY;
                if (y0 < 0) {
                    y0 = 0;
                } else if (y0 >= height) {
                    y0 = height;
                }

                int x1 = endXs[rect] - offsetX;
                if (x1 < 0) {
                    x1 = -1;
                } else if (x1 >= width) {
                    x1 = width - 1;
                }

                int y1 = endYs[rect] - offsetY;
                if (y1 < 0) {
                    y1 = -1;
                } else if (y1 >= height) {
                    y1 = height - 1;
                }

                // fill the rectangle backwards, starting at its bottom-right pixel
                int pos = width * y1 + x1;
                int span = x1 - x0;
                // After a row the position sits one left of x0, and subtracting skip moves it to
                // x1 on the row above. With width 10, x0 2 and x1 4, span is 2 and skip is 7, so
                // the position goes from column 1 to column 4 one row up.
                int skip = width - span - 1;

                for(int row = y1 - y0; row >= 0; --row) {
                    int col;
                    for(col = span; col >= 0; --col) {
                        pixels[pos--] = value;
                    }

                    pos -= skip;
                }
            }

            return true;
        }
    }

    public void visit(BlockNode2 block, int value, int slot) {
        // The arrays are sized by the slot's total span count, which is an upper bound; only the
        // first found entries are filled.
        int count = this.counts[slot];
        int blockX = block.width;
        int blockY = block.heightLevel;
        int blockWidth = block.widthLevel;
        int blockHeight = block.height;
        SourceSpan[] spans = this.items;
        this.xStarts = new int[count];
        this.yStarts = new int[count];
        this.starts = new int[count];
        this.ends = new int[count];
        int found = 0;

        int index;
        for(index = spans.length - 1; index >= 0; --index) {
            if (spans[index].start == slot) {
                int x0 = spans[index].rowStart;
                int y0 = spans[index].middle;
                int x1 = spans[index].rowEnd;
                // rowEnd and tailLength act as extents: x1 = rowStart + rowEnd - 1 and y1 = middle
                // + tailLength - 1.
                x1 += x0 - 1;
                int y1 = spans[index].tailLength;
                y1 += y0 - 1;
                // Inclusive overlap test against the block's rectangle.
                if (x0 <= blockX + blockWidth - 1 && y0 <= blockY + blockHeight - 1 && x1 >= blockX && y1 >= blockY) {
                    int relX0 = x0 - blockX;
                    int relX1 = x1 - blockX;
                    int relY0 = y0 - blockY;
                    int relY1 = y1 - blockY;
                    // For a span covering x 10..13 and a block starting at x 12 with width 8, the
                    // relative range -2..1 clips to 0..1.
                    x0 = relX0 < 0 ? 0 : relX0;
                    y0 = relY0 < 0 ? 0 : relY0;
                    x1 = relX1 > blockWidth - 1 ? blockWidth - 1 : relX1;
                    y1 = relY1 > blockHeight - 1 ? blockHeight - 1 : relY1;
                    // starts and ends hold the clipped x1 and y1, the end corners.
                    this.xStarts[found] = x0;
                    this.yStarts[found] = y0;
                    this.starts[found] = x1;
                    this.ends[found] = y1;
                    ++found;
                }
            }
        }

        // active is false when no span of this slot meets the block, and accept then paints
        // nothing.
        if (found == 0) {
            this.active = false;
        } else {
            this.active = true;
        }

        this.cache[slot] = new Subband(block, this.xStarts, this.yStarts, this.starts, this.ends, found);
    }

    public String toString() {
        return GraphicsUtil.I("");
    }
}
