/*
 * Plain holder for a frame's name, offsets and size; the constructor zeroes the four integer
 * fields.
 */
package unnamed;

/**
 * Frame position, size and name.
 */
public class FrameInfo2 {

    public String name = null;
    public int xOffset, yOffset, width, height;

    public FrameInfo2() {
        this.xOffset = 0;
        this.width = 0;
        this.yOffset = 0;
        this.height = 0;
    }
}
