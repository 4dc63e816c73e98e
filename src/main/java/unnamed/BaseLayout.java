// The sample layout a demosaic kernel works over; its static methods stand in for a hidden-string decoder (hand the argument back).
package unnamed;

import java.awt.image.SampleModel;

public class BaseLayout {
    // The layout of the samples of the image being worked on
    protected SampleModel sampleModel;
    // Offsets of the three channels, and the offsets derived from them
    protected int firstBase, secondBase, thirdBase;
    protected int firstStart, firstPlusWidth, firstPlusHeight, firstPlusBoth;
    protected int secondStart, secondPlusWidth, secondPlusHeight, secondPlusBoth;
    protected int thirdStart, thirdPlusWidth, thirdPlusHeight, thirdPlusBoth;

    public void prepare(SampleModel model) {
        sampleModel = model;
        computeLayout();
    }

    // Derives the layout's offsets from the sample model; this base layout derives none
    public void computeLayout() {
    }

    public int getWidth() {
        return sampleModel.getWidth();
    }

    public int getHeight() {
        return sampleModel.getHeight();
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
