/*
 * Sets an image's white balance from the colour balance levels in its PageState metadata. Red and
 * blue gains are each divided by the mean of the two green levels; index 0 is not used.
 */
package unnamed;

import javax.annotation.Nonnull;

/**
 * White balance of a CRW image: the automatic levels (red, green, green, blue) of the colour balance
 * table, as gains relative to green.
 */
public class ToneProcessor extends ImageLoggingBase {
    public ToneProcessor() {
        super(Category.DEFAULT);
    }

    @Override
    public void process(@Nonnull ImageWrapper image) {
        final short[] levels = ((PageState) image.getMetadata()).getColorBalance();
        // Missing or short tables leave the gains unchanged.
        if (levels == null || levels.length < 5) {
            return;
        }
        // Example: levels 500, 400, 420, 300 at indices 1 to 4 give green 410, a red gain of about
        // 1.22 and a blue gain of about 0.73.
        final double green = (levels[2] + levels[3]) / 2.0;
        image.setRedGain(levels[1] / green);
        image.setBlueGain(levels[4] / green);
    }
}
