/*
 * Callback taking one frame's pixel bytes with height, length and channel count.
 */
package unnamed;

public interface PixelSink {
	void putPixels(int frame, int height, int length,
			int channels, byte[] data);
}
