/*
 * Fills the pipeline's processor list with five processors in a fixed order; it appends to the
 * given list without clearing it, so any existing entries stay in front.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class FilterRegistry extends ProcessingPipeline {

    @Override
    public void initProcessors(@Nonnull List<ImageLoggingBase> btnMaskServiceMember) {
        btnMaskServiceMember.add(new DefaultImageLogger());
        btnMaskServiceMember.add(new GrayAverageMapper());
        btnMaskServiceMember.add(new HeaderReader());
        btnMaskServiceMember.add(new ExifCropRotator());
        btnMaskServiceMember.add(new SharpenProcessor());
    }
}
