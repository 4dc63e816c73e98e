/*
 * Rescales a tile of unsigned 16-bit samples in place, then fills in the samples between cells by
 * edge-directed interpolation. apply sets the neighbour offsets and plane steps that every helper
 * reads, so the helpers only work after apply has set them. apply then walks down the rows two at
 * a time in three stages: a table lookup on each cell, a minimum-gradient fill, and a
 * pair-and-diagonal fill, with the later stages trailing the first by 8 and 16 rows. Every written
 * sample is clamped to 0..65535.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;

public class EdgeDirectedScaler
    extends LookupTable2
{
    /**
     * Neighbour offsets in array elements, set by apply from the strides; with pixelStride 4 and
     * lineStride 400, offsetUpLeft is -404 and offsetDownRight is 404.
     */
    private int offsetUpLeft;
    private int offsetRight;
    private int secondaryStep;
    private int offsetDown;
    private int offsetDownLeft;
    private int offsetUp;
    private int offsetUpRight;
    private int offsetDownRight;
    private int offsetLeft;
    /**
     * centerOffset, primaryStep and secondaryStep are sample-plane offsets from the layout, added
     * to a cell index to reach a given plane.
     */
    private int centerOffset;
    private int primaryStep;

    /**
     * Estimates index+dest along the smoother diagonal: gradU and gradD each sum five absolute
     * differences across the dest, centre and offset planes, and the lower one wins, with a tie
     * going to up-right/down-left. The chosen diagonal's centre values guide interpolateEdge over
     * its dest-plane neighbours.
     */
    private void interpolateDiagonal(
        final short[] data,
        int index,
        final int dest,
        final int offset)
    {
        final int centerVal = data[index + centerOffset] & 0xffff;
        final int upRightVal = data[index + offsetUpRight + centerOffset] & 0xffff;
        final int downLeftVal = data[index + offsetDownLeft + centerOffset] & 0xffff;
        final int upLeftVal = data[index + offsetUpLeft + centerOffset] & 0xffff;
        final int downRightVal = data[index + offsetDownRight + centerOffset] & 0xffff;
        final int upRightDest = data[index + offsetUpRight + dest] & 0xffff;
        final int downLeftDest = data[index + offsetDownLeft + dest] & 0xffff;
        final int upLeftDest = data[index + offsetUpLeft + dest] & 0xffff;
        final int downRightDest = data[index + offsetDownRight + dest] & 0xffff;
        final int offsetVal = data[index + offset] & 0xffff;
        final int upRightOffset = data[index + offsetUpRight * 2 + offset] & 0xffff;
        final int downLeftOffset = data[index + offsetDownLeft * 2 + offset] & 0xffff;
        final int upLeftOffset = data[index + offsetUpLeft * 2 + offset] & 0xffff;
        final int downRightOffset = data[index + offsetDownRight * 2 + offset] & 0xffff;
        final int gradU = Math.abs(upRightDest - downLeftDest) + Math.abs(upRightOffset - offsetVal) + Math.abs(downLeftOffset - offsetVal) + Math.abs(upRightVal - centerVal) + Math.abs(downLeftVal - centerVal);
        final int gradD = Math.abs(upLeftDest - downRightDest) + Math.abs(upLeftOffset - offsetVal) + Math.abs(downRightOffset - offsetVal) + Math.abs(upLeftVal - centerVal) + Math.abs(downRightVal - centerVal);
        int edgeVal = 0;
        if(gradU <= gradD) {
            edgeVal = interpolateEdge(upRightVal, centerVal, downLeftVal, upRightDest, downLeftDest);
        }
        else {
            edgeVal = interpolateEdge(upLeftVal, centerVal, downRightVal, upLeftDest, downRightDest);
        }
        // Clamp before narrowing because interpolateEdge can overshoot; the stored short is read
        // back as unsigned through & 0xffff.
        if(edgeVal < 0) {
            edgeVal = 0;
        }
        data[index + dest] = (short)(edgeVal < 65535 ? edgeVal : 65535);
    }

    /**
     * Fills the centre-plane sample at index. Each gradient is twice the gap between the offset
     * sample at index and one neighbour two strides away, plus a centre-plane pair gap; the
     * smallest picks the formula, with ties taken in the order H, D, V, A.
     */
    private void interpolateMinGradient(
        final short[] data,
        final int index,
        final int offset)
    {
        final int center2 = data[(index + offsetUp * 2) + offset] & 0xffff;
        final int center5 = data[(index + offsetDown * 2) + offset] & 0xffff;
        final int center1 = data[(index + offsetLeft * 2) + offset] & 0xffff;
        final int center7 = data[(index + offsetRight * 2) + offset] & 0xffff;

        final int center4 = data[(index + offset)] & 0xffff;
        final int center3 = data[(index + offsetUp) + centerOffset] & 0xffff;
        final int center6 = data[(index + offsetDown) + centerOffset] & 0xffff;
        final int center0 = data[(index + offsetLeft) + centerOffset] & 0xffff;
        final int center8 = data[(index + offsetRight) + centerOffset] & 0xffff;

        final int gradH = Math.abs(center2 - center4) * 2 + Math.abs(center3 - center6);
        final int gradD = Math.abs(center7 - center4) * 2 + Math.abs(center0 - center8);
        final int gradV = Math.abs(center1 - center4) * 2 + Math.abs(center0 - center8);
        final int gradA = Math.abs(center5 - center4) * 2 + Math.abs(center3 - center6);

        int minGrad;
        minGrad = Math.min(gradH, gradD);

        minGrad = Math.min(minGrad, gradV);

        minGrad = Math.min(minGrad, gradA);

        int edgeVal = 0;
        // minGrad always equals one of the four, so one branch always runs. H example: center3
        // 1000, center4 800, center6 1200, center2 1000 gives (3000 + 800 + 1200 - 1000) / 4 =
        // 1000.
        if(minGrad == gradH) {
            edgeVal = (center3 * 3 + center4 + center6 - center2) / 4;
        }
        else if(minGrad == gradD) {
            edgeVal = (center8 * 3 + center4 + center0 - center7) / 4;
        }
        else if(minGrad == gradV) {
            edgeVal = (center0 * 3 + center4 + center8 - center1) / 4;
        }
        else if(minGrad == gradA) {
            edgeVal = (center6 * 3 + center4 + center3 - center5) / 4;
        }

        if(edgeVal < 0) {
            edgeVal = 0;
        }
        data[index + centerOffset] = (short)(edgeVal < 65535 ? edgeVal : 65535);
    }

    /**
     * Writes a horizontal estimate from the left and right centre-plane neighbours into plane
     * offsetA, and a vertical one from up and down into plane offsetB.
     */
    private void interpolatePair(
        final short[] data,
        final int index,
        final int offsetA,
        final int offsetB)
    {
        final int centerVal = data[index + centerOffset] & 0xffff;
        final int leftVal = data[index + offsetLeft + centerOffset] & 0xffff;
        final int rightVal = data[index + offsetRight + centerOffset] & 0xffff;
        final int upVal = data[index + offsetUp + centerOffset] & 0xffff;
        final int downVal = data[index + offsetDown + centerOffset] & 0xffff;
        final int leftDest = data[index + offsetLeft + offsetA] & 0xffff;
        final int rightDest = data[index + offsetRight + offsetA] & 0xffff;
        final int upDest = data[index + offsetUp + offsetB] & 0xffff;
        final int downDest = data[index + offsetDown + offsetB] & 0xffff;

        int horizVal = interpolateEdge(leftVal, centerVal, rightVal, leftDest, rightDest);
        int vertVal = interpolateEdge(upVal, centerVal, downVal, upDest, downDest);

        if(horizVal < 0) {
            horizVal = 0;
        }
        if(vertVal < 0) {
            vertVal = 0;
        }
        data[index + offsetA] = (short)(horizVal < 65535 ? horizVal : 65535);
        data[index + offsetB] = (short)(vertVal < 65535 ? vertVal : 65535);
    }

    @Override
    public void apply(
        final Raster raster,
        final BaseLayout tileLayoutHelper)
    {
        final int comp0offset = tileLayoutHelper.getChannel0Offset();
        final int comp1offset = tileLayoutHelper.getChannel1Offset();
        final int comp2offset = tileLayoutHelper.getChannel2Offset();
        final int comp3offset = tileLayoutHelper.getChannel3Offset();

        // The raster must be backed by a DataBufferUShort or the cast throws; writes go straight
        // into its array.
        final DataBufferUShort buf = (DataBufferUShort)raster.getDataBuffer();
        final short[] data = buf.getData();
        final int width = raster.getWidth();
        final int height = raster.getHeight();
        final int pixelStride = tileLayoutHelper.getPixelStride();
        final int lineStride = tileLayoutHelper.getLineStride();

        final int numPasses = 1;

        primaryStep = tileLayoutHelper.getPrimaryStep();
        centerOffset = tileLayoutHelper.getCenterOffset();
        secondaryStep = tileLayoutHelper.getSecondaryStep();

        offsetUpLeft = -lineStride - pixelStride;
        offsetUp = -lineStride;
        offsetUpRight = -lineStride + pixelStride;
        offsetLeft = -pixelStride;
        offsetRight = pixelStride;
        offsetDownLeft = lineStride - pixelStride;
        offsetDown = lineStride;
        offsetDownRight = lineStride + pixelStride;

        // With numPasses 1, the interpolation stages leave two rows and columns untouched at each
        // edge.
        final int startSkip = 2 * numPasses;
        final int endSkip = 2 * numPasses;

        final int offA = 4 * 2;
        final int offB = 4 * 2 + 4 * 2;

        // offA and offB lag the fill stages 8 and 16 rows behind scaling, and y runs 16 rows past
        // the height so they reach the last rows; at y = 20, row 20 is scaled, row 12 gets the
        // gradient fill and row 4 the pair and diagonal fill.
        for(int y = 0; y < (height + offB); y += 2) {
            final int ortho = y;
            final int diagA = y - offA;
            final int diagB = y - offB;
            if((ortho >= 0) && (ortho < height)) {
                for(int x = 0; x < width; x += 2) {
                    final int index = (x * pixelStride) + (ortho * lineStride);
                    final int comp0index = index + comp0offset;
                    final int comp1index = index + comp1offset;
                    final int comp2index = index + comp2offset;
                    final int comp3index = index + comp3offset;
                    // Channel 0 goes through scale, channels 1 and 2 through scaleHigh, and
                    // channel 3 through scaleLow.
                    data[comp0index] = lookup(scale, data[comp0index] & 0xffff);
                    data[comp1index] = lookup(scaleHigh, data[comp1index] & 0xffff);
                    data[comp2index] = lookup(scaleHigh, data[comp2index] & 0xffff);
                    data[comp3index] = lookup(scaleLow, data[comp3index] & 0xffff);
                }
            }
            if((diagA >= startSkip) && (diagA < (height - endSkip))) {
                for(int x = startSkip; x < (width - endSkip); x += 2) {
                    final int index = (x * pixelStride) + (diagA * lineStride);
                    interpolateMinGradient(data, index + offsetRight, primaryStep);
                    interpolateMinGradient(data, index + offsetDown, secondaryStep);
                }
            }
            if((diagB >= startSkip) && (diagB < (height - endSkip))) {
                for(int x = startSkip; x < (width - endSkip); x += 2) {
                    final int index = (x * pixelStride) + (diagB * lineStride);
                    // Pairs are filled at the cell and its down-right neighbour, and diagonals at
                    // its right and down neighbours, with the two planes swapped between each pair
                    // of calls.
                    interpolatePair(data, index, primaryStep, secondaryStep);
                    interpolatePair(data, index + offsetDownRight, secondaryStep, primaryStep);
                    interpolateDiagonal(data, index + offsetRight, secondaryStep, primaryStep);
                    interpolateDiagonal(data, index + offsetDown, primaryStep, secondaryStep);
                }
            }
            Thread.yield();
        }
    }

    /**
     * When posB lies strictly between posA and posC, it interpolates linearly, using a long
     * product because 65535 x 65535 overflows int: positions 100, 150, 200 with values 1000 and
     * 3000 give 2000. Otherwise, including equal positions, which would divide by zero, it returns
     * the mean plus a quarter of the second difference: positions 100, 200, 100 give 2000 + 50 =
     * 2050.
     */
    private static int interpolateEdge(
        final int posA,
        final int posB,
        final int posC,
        final int valA,
        final int valC)
    {
        if(((posA < posB) && (posB < posC)) || ((posA > posB) && (posB > posC))) {
            return valA
                + (int)((((long)valC - valA) * (posB - posA)) / (posC - posA));
        }
        return (valA + valC) / 2 + (2 * posB - posA - posC) / 4;
    }

}
