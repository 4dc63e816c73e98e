// The sample layout a demosaic kernel works over; its static methods stand in for a hidden-string decoder (hand the argument back).
package unnamed;

import java.awt.image.SampleModel;

public class BaseLayout {
    // The layout of the samples of the image being worked on
    protected SampleModel sampleModel;

    public void prepare(SampleModel model) {
        sampleModel = model;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
