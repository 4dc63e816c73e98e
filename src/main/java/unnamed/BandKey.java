package unnamed;

/**
 * A wavelet filter of a subband split.
 */
public interface BandKey extends BlockExtent {
    // Synthesis of the low-pass output samples from the low and high subband samples.
    void lowpassStep(Object lowSig, int lowOff, int lowLen, int lowStep, Object highSig, int highOff,
            int highLen, int highStep, Object outSig, int outOff, int outStep);

    // Synthesis of the high-pass output samples (odd start) from the low and high subband samples.
    void highpassStep(Object lowSig, int lowOff, int lowLen, int lowStep, Object highSig, int highOff,
            int highLen, int highStep, Object outSig, int outOff, int outStep);
}
