/*
 * Derives crop insets and image size from the PageState held as an image's metadata. Each method
 * logs a fine message on entry and the result on exit. Both cast getMetadata to PageState, so any
 * other metadata type throws ClassCastException.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

/**
 *  Reads crop insets and image size from the page metadata of an image.
 */
public class PageMetrics extends ImageRotator
{
  private static final LoggerWrapper LOG3 = loggerFor(PageMetrics.class);

  @Override
  public Insets getCropInsets(ImageWrapper wrapper) {
    LOG3.fine(MessageCodec.unscramble(""), new Object[0]);

    PageState imageMetadata = (PageState) wrapper.getMetadata();
    int mLeft = imageMetadata.getLeft();
    int mTop = imageMetadata.getTop();

    // Right and bottom are the last pixel index inside the margins, not margin widths: page width
    // 100 with a right margin of 10 gives 89.
    int mRight = imageMetadata.getPageWidth() - imageMetadata.getRightMargin() - 1;
    int mBottom = imageMetadata.getPageHeight() - imageMetadata.getBottomMargin() - 1;

    // Insets takes top, left, bottom, right in that order.
    Insets cropInsets = new Insets(mTop, mLeft, mBottom, mRight);

    LOG3.fine(ResultCodec.decodeString(""), cropInsets);

    return cropInsets;
  }

  @Override
  public Dimension getImageDimension(ImageWrapper wrapper) {
    LOG3.fine(MessageCodec.unscramble(""), new Object[0]);

    PageState imageMetadata = (PageState) wrapper.getMetadata();

    Dimension newDim = new Dimension(imageMetadata.getWidth(), imageMetadata.getHeight());

    LOG3.fine(ResultCodec.decodeString(""), newDim);

    return newDim;
  }

}
