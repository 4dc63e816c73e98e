// The sample layout a demosaic kernel works over; its static methods stand in for a hidden-string decoder (hand the argument back).
package unnamed;

import java.awt.image.ComponentSampleModel;
import java.awt.image.SampleModel;

public class BaseLayout {
    // The layout of the samples of the image being worked on
    protected SampleModel sampleModel;
    // Offsets of the three bands, and the offsets of their samples in a 2x2 cell derived from them
    protected int firstBase, secondBase, thirdBase;
    /**
     * These stay 0 unless a subclass's computeLayout assigns them.
     */
    protected int firstStart, firstPlusWidth, firstPlusHeight, firstPlusBoth;
    protected int secondStart, secondPlusWidth, secondPlusHeight, secondPlusBoth;
    protected int thirdStart, thirdPlusWidth, thirdPlusHeight, thirdPlusBoth;

    /**
     * Must run before any getter, because every getter reads sampleModel, which is null until this
     * stores it.
     */
    public void prepare(SampleModel model) {
        sampleModel = model;
        firstBase = band(0);
        secondBase = band(1);
        // Needs a ComponentSampleModel with at least three bands; otherwise the cast or the array
        // index throws.
        thirdBase = band(2);
        computeLayout();
    }

    // Derives the offsets of each channel's samples in a 2x2 cell; this base layout derives none
    public void computeLayout() {
    }

    /**
     * Returns its argument cast to String.
     */
    public static String decodeString(Object s) {
        return (String) s;
    }

    /**
     * Returns its argument cast to String.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    // Where a 2x2 cell's samples lie, from the cell's first sample: this layout has green at its
    // top left and bottom right, red at its top right, blue at its bottom left; a layout of another
    // filter pattern moves them.
    public int getPixelStride() {
        // Every getter casts to ComponentSampleModel, so any other SampleModel makes it throw
        // ClassCastException.
        return ((ComponentSampleModel) sampleModel).getPixelStride();
    }

    public int getLineStride() {
        return ((ComponentSampleModel) sampleModel).getScanlineStride();
    }

    /**
     * The offset of band b inside one pixel, taken from the model's band offsets array.
     */
    private int band(int b) {
        return ((ComponentSampleModel) sampleModel).getBandOffsets()[b];
    }

    /** The band of the cell's top right sample. */
    public int getPrimaryStep() {
        return band(0);
    }

    /** The band of the cell's top left and bottom right samples. */
    public int getCenterOffset() {
        return band(1);
    }

    /** The band of the cell's bottom left sample. */
    public int getSecondaryStep() {
        return band(2);
    }

    // the red sample, the two greens, the blue sample of the cell
    public int getChannel0Offset() {
        // Red sample: one pixel to the right in band 0, e.g. pixel stride 3 and band offsets {0,
        // 1, 2} give 3 + 0 = 3.
        return getPixelStride() + getPrimaryStep();
    }

    public int getChannel1Offset() {
        // Top-left green: the cell start itself, so only the band 1 offset, e.g. 1.
        return getCenterOffset();
    }

    public int getChannel2Offset() {
        // Bottom-right green: one pixel right and one line down in band 1, e.g. 3 + 300 + 1 = 304
        // for line stride 300.
        return getPixelStride() + getLineStride() + getCenterOffset();
    }

    public int getChannel3Offset() {
        // Blue sample: one line down in band 2, e.g. 300 + 2 = 302.
        return getLineStride() + getSecondaryStep();
    }
}
