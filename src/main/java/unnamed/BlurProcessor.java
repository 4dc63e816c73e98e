/*
 * Builds a colour table from the maker note's 4113 attribute array, or returns null when the
 * directory or attribute is missing.
 */
package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Colour conversion of an ORF image by the colour matrix of its maker note (signed, in 1/256).
 */
public class BlurProcessor extends BaseTableProvider {
    @Override
    @CheckForNull
    public double[] findEntry(@Nonnull ImageWrapper image) {
        final AttributeSet2 makerNote = (AttributeSet2) image.getMetadata().getParentDirectory();
        if (makerNote == null || !makerNote.isAttr4113()) {
            return null;
        }
        final int[] matrix = makerNote.getAttrArray4113().clone();
        for (int i = 0; i < matrix.length; i++) {
            // The cast reads the low 16 bits as signed: 65280 becomes -256, which is -1.0 after
            // the 1/256 scale.
            matrix[i] = (short) matrix[i];
        }
        return createTable(matrix, 1.0 / 256);
    }
}
