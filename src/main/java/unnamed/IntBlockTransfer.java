/*
 * Adapts untyped block operations to int arrays. applyBlock and processBlock cast their Object
 * source, destination and mask arguments to int[] and forward every offset and stride unchanged to
 * the abstract fillBlock and copyBlock, which subclasses implement. getValue always returns 3.
 */
package unnamed;

public abstract class IntBlockTransfer extends BaseFilter {
    public int getValue() {
        return 3;
    }

    /**
     * A non-null src, dest or mask that is not an int[] fails here with ClassCastException before
     * any subclass code runs.
     */
    public void applyBlock(Object src, int srcOffset, int srcStride, int srcLength, Object dest, int destOffset, int destStride, Object mask, int destMaskOffset, int destMaskStride) {
        this.fillBlock((int[])((int[])src), srcOffset, srcStride, srcLength, (int[])((int[])dest), destOffset, destStride, (int[])((int[])mask), destMaskOffset, destMaskStride);
    }

    public abstract void fillBlock(int[] src, int srcOffset, int srcStride, int srcLength, int[] dest, int destOffset, int destStride, int[] mask, int maskOffset, int maskStride);

    public abstract void copyBlock(int[] src, int srcOffset, int srcStride, int srcLength, int[] dest, int destOffset, int destStride, int[] mask, int maskOffset, int maskStride);

    public void processBlock(Object src, int srcStart, int aStart, int blockLen, Object dest, int destStart, int bStart, Object mask, int maskStart, int maskBlockLen) {
        this.copyBlock((int[])((int[])src), srcStart, aStart, blockLen, (int[])((int[])dest), destStart, bStart, (int[])((int[])mask), maskStart, maskBlockLen);
    }
}
