/*
 * Stores int pixels row by row with no padding: offset is 0 and stride equals length, so row i
 * starts at i * length. The copy constructor duplicates the source's rows, while setValue,
 * setPixels and getValue share the array itself.
 */
package unnamed;


public class IntRaster extends AbstractSampleFormat
{
    public int[] pixels;

    public IntRaster(int sampleOffset, int precision, int length, int print)
    {
        this.order = sampleOffset;
        this.precision = precision;
        this.length = length;
        this.count = print;
        this.offset = 0; //offset always 0
        this.stride = length; //scanline stride = width

        // Example: length 4 and print 3 allocate 12 ints.
        this.pixels = new int[length * print]; //h * width
    }

    public IntRaster(IntRaster otherRI)
    {
        this.order = otherRI.order;
        this.precision = otherRI.precision;
        this.length = otherRI.length;
        this.count = otherRI.count;
        this.offset = 0; //offset always 0
        this.stride = length; //scanline stride = width

        this.pixels = new int[length*count]; //h * width

        //Need to copy the data, can't just use it's pointer
        for(int i = 0; i < count; i++) {
            // Each source row is read at i * otherRI.stride, so a source with a wider stride is
            // packed. Example: with stride 6 and length 4, rows are copied from 0, 6 and 12 into
            // 0, 4 and 8.
            System.arraycopy(otherRI.pixels, i * otherRI.stride, pixels, i * stride, length);
        }
    }

    public final int getType()
    {
        return 3;
    }

    public final void setValue(Object value)
    {
        pixels = (int[]) value;
    }

    public final int[] getValue()
    {
        return pixels;
    }

    public final void setPixels(int[] pixels)
    {
        this.pixels = pixels;
    }

    public String toString()
    {
        String s = super.toString();
        if(pixels != null)
            s += new StringBuffer(BundleKeys.unscramble("")).append(pixels.length)
                    .append(ReflectUtil.I("")).toString();

        return s;
    }

    public IntRaster()
    {
    }
}
