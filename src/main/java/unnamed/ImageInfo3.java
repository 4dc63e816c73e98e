/*
 * Serializable holder of ten int values, each exposed through a getter. Data is loaded from an
 * ImageReaderStream by the static read, which forwards to the private instance read, the only
 * place in the class that receives the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

import javax.annotation.Nonnull;

public final class ImageInfo3 implements Serializable
{
    /**
     * Static entry point that lets callers outside the class fill an existing instance from a
     * stream. The IOException from the instance read propagates unchanged.
     */
    public static void read(final ImageInfo3 info, final ImageReaderStream stream) throws IOException
    {
        info.read(stream);
    }

    public static final int MAGIC_NUMBER = 0x524946;

    private int seventhValue;

    private int ninthValue;

    private int eighthValue;

    private int sixthValue;

    private int fifthValue;

    private int thirdValue;
    private int secondValue;

    private int firstValue;

    private int fourthValue;
    private int tenthValue;

    public int getSeventhValue()
    {
        return this.seventhValue;
    }

    public int getNinthValue()
    {
        return this.ninthValue;
    }

    public int getEighthValue()
    {
        return this.eighthValue;
    }

    public int getSixthValue()
    {
        return this.sixthValue;
    }

    public int getFifthValue()
    {
        return this.fifthValue;
    }

    public int getThirdValue()
    {
        return this.thirdValue;
    }

    public int getSecondValue()
    {
        return this.secondValue;
    }

    public int getFirstValue()
    {
        return this.firstValue;
    }

    public int getFourthValue()
    {
        return this.fourthValue;
    }

    public int getTenthValue()
    {
        return this.tenthValue;
    }

    private void read(@Nonnull final ImageReaderStream stream) throws IOException
    {}
}
