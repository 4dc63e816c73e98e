/*
 * Derives twelve offsets from three base positions: each base by itself, plus the pixel stride,
 * plus the line stride, and plus their sum.
 */
package unnamed;

public class LayoutCalculator extends BaseLayout {
    @Override
    public void computeLayout() {
        int w = getPixelStride();
        int h = getLineStride();
        int both = h + w;
        
        // With firstBase 100, pixel stride 3 and line stride 30, the first group is 100, 103, 130
        // and 133.
        firstPlusBoth = both + firstBase;
        secondPlusWidth = w + secondBase;
        secondPlusHeight = h + secondBase;
        
        thirdStart = thirdBase;
        firstPlusHeight = h + firstBase;
        firstPlusWidth = w + firstBase;
        
        firstStart = firstBase;
        secondStart = secondBase;
        secondPlusBoth = both + secondBase;
        
        thirdPlusWidth = w + thirdBase;
        thirdPlusHeight = h + thirdBase;
        thirdPlusBoth = both + thirdBase;
    }
}
