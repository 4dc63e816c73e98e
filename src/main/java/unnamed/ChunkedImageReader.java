/*
 * Reads an image's metadata as a chain of numbered section readers, where two byte ranges are
 * descrambled before they are parsed. readData takes a seed from a fixed file offset and reads
 * section 0 straight from the stream. It then copies the next bufferSize bytes and descrambles the
 * first headerSize of them with a LaggedFibonacciStream. The result is installed as a buffer on
 * the BufferedImageInputStream, so section 1 parses descrambled bytes. Section 1's seed
 * descrambles the rest of the block from sectionOffset on. Later sections are built by reflection
 * until a reader returns a non-positive position.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

/**
 * Reads a scrambled header section, descrambles it in place and then
 * reads the numbered sections that follow it.
 */
public class ChunkedImageReader
  extends RecordBlockReader
{
  private static final String
    className2 = ChunkedImageReader.class.getName();

  private static final long serialVersionUID =
    -3814200534424599307L;

  /**
   * sectionSize is the block minus its first sectionOffset bytes, 697544 - 40 = 697504, so the
   * second pass ends exactly at the end of headerBytes while the first pass covers only bytes 0 to
   * 36295.
   */
  private static final int
    headerSize = 36296,
    headerOffset = 200896,
    bufferSize = 697544,
    sectionOffset = 40,
    sectionSize = bufferSize - sectionOffset;

  private static final LoggerWrapper logger3 =
    LoggerWrapper.getLogger(className2);


  public boolean supportsThumbnails()
  {
    return false;
  }

  @Nonnull
  public String getFormatName()
  {
    return ReaderStrings.decode("");
  }

  @Nonnull
  public ImageInfoDirectory getMetadata()
  {
    ImageInfoDirectory meta2 =
      (ImageInfoDirectory) getChild(ReaderKeys.decode(""));
    return meta2;
  }

  @Nonnull
  public String getVendorName()
  {
    return ReaderStrings.decode("");
  }

  @Override
  public long readData(
    @Nonnull ImageReaderStream iis,
    @Nonnegative long imagedataPosition
  )
      throws IOException
  {
    logger3.fine(ReaderKeys.decode(""),
                 iis, imagedataPosition);

    // Seed for the first descrambling pass. readEntryCount seeks to a fixed offset, so every later
    // read here starts from an explicit position.
    int
    uuid2 = readEntryCount(iis);

    ImageInfoDirectory
      headerDir = new ImageInfoDirectory();
      registerSection(0, headerDir);

    logger3.finer(ReaderStrings.decode(""),
                  imagedataPosition);
    // The position returned by section 0 is where the scrambled block is copied from.
    imagedataPosition =
      headerDir.readData(
        iis, imagedataPosition
      );


    byte[]
      headerBytes = new byte[bufferSize];
      iis.seek(imagedataPosition);
      iis.readFully(headerBytes);

    ImageInputStream
      headerStream =
        new MemoryCacheImageInputStream(
          new ByteArrayInputStream(headerBytes)
        );
      headerStream.setByteOrder(ByteOrder.BIG_ENDIAN);

    LaggedFibonacciStream
      headerXform = new LaggedFibonacciStream(uuid2);

      // Only the first headerSize bytes are descrambled and copied back over the start of
      // headerBytes; the rest stays raw until the second pass. rewind moves the output back to its
      // start so get copies from the first descrambled byte.
      headerXform.scramble(headerStream, headerSize);
      headerXform.getOutput().rewind();
      headerXform.getOutput().get(headerBytes, 0, headerSize);

    // The cast requires iis to be a BufferedImageInputStream; setBuffer registers the descrambled
    // bytes against the block's start position before section 1 reads from there.
    ByteBuffer
      headerBuffer = ByteBuffer.wrap(headerBytes);
      headerBuffer.order(ByteOrder.BIG_ENDIAN);
      ((BufferedImageInputStream) iis).setBuffer(
        imagedataPosition,
        headerBuffer
      );

    DefaultSpec
      headerData1 = new DefaultSpec();
      registerSection(1, headerData1);

    logger3.fine(ReaderKeys.decode(""),
                 imagedataPosition);
    // The descrambled section is handed back at its original position.
    long
      sectionPosition = imagedataPosition;
    // Section 1 parses the partly descrambled block and supplies the seed for the second pass
    // through getSeed.
    imagedataPosition =
      headerData1.readData(
        iis, imagedataPosition
      );

    // A new stream is opened over headerBytes, which now holds the first pass's output, and
    // positioned at sectionOffset, so the second pass reads bytes 40 through 697543.
    headerStream =
      new MemoryCacheImageInputStream(
        new ByteArrayInputStream(headerBytes)
      );
      headerStream.setByteOrder(ByteOrder.BIG_ENDIAN);
      headerStream.seek(sectionOffset);
    headerXform = new
      LaggedFibonacciStream(headerData1.getSeed());

      headerXform.scramble(headerStream, sectionSize);
      headerXform.getOutput().get(
        headerBytes, sectionOffset, sectionSize
      );

    // The rewrapped bytes are registered at sectionPosition, the block's start, not at the
    // position section 1 returned, so they line up with their offsets in the file.
    headerBuffer = ByteBuffer.wrap(headerBytes);
    headerBuffer.order(ByteOrder.BIG_ENDIAN);
    ((BufferedImageInputStream) iis).setBuffer(
      sectionPosition, headerBuffer
    );

    // Prepare to read remainder of sections.
    int
      ssnIndex = 2;
    Class
      ibrh = null;
    MetadataDirectory
      headerReader;
    // Reader classes are found by appending the index to a fixed name, so sections must be
    // numbered consecutively from 2; the loop ends when a reader returns zero or a negative
    // position.
    while (imagedataPosition > 0)
    {
      try
      {
        ibrh = Class.forName(
          ReaderStrings.decode("") + ssnIndex
        );
        headerReader =
          (MetadataDirectory) ibrh.newInstance();
      }

      catch (Exception ouch)
      {
        // A missing class or a failed instantiation is reported as an IOException that carries
        // only the original exception's text.
        throw new IOException(ouch.toString());
      }
      registerSection(
        ssnIndex, headerReader
        );

      logger3.finer(ReaderKeys.decode(""),
                    ssnIndex,
                    imagedataPosition);
      imagedataPosition =
        headerReader.readData(
          iis, imagedataPosition
        );
      ssnIndex++;
    }

    ((BufferedImageInputStream) iis).useSource();
    // useSource is called before returning; the value returned is the last reader's position,
    // which is always zero or negative here.
    return imagedataPosition;
  }

  public int[] getPixelIndices()
  {return null;}

  public byte[] getRawTable()
  {return null;}

  /**
   * Reads the big-endian int that follows the count table at the
   * header offset.
   */
  private int readEntryCount(
    @Nonnull final ImageReaderStream iis
  )
      throws IOException
  {
    // The byte at headerOffset is a count n of four-byte entries that include that byte, so
    // skipping n * 4 - 1 bytes lands on the int; for example, n = 3 skips 11 bytes and reads at
    // headerOffset + 12.
    iis.seek(headerOffset);
    int
      count = iis.readByte() & 0xFF;

    iis.skipBytes(count * 4 - 1);
    // The caller's byte order is saved and restored, so only this one int is read big-endian.
    ByteOrder
      bo2 = iis.getByteOrder();

      iis.setByteOrder(ByteOrder.BIG_ENDIAN);
    int
      ret = iis.readInt();
      iis.setByteOrder(bo2);

    return ret;
  }

  @Nonnull
  public Fraction2[]
    getImageTypes()
  {
    Fraction2
      fra = new Fraction2(1,1);
    // Both array slots hold the same Fraction2 instance.
    return new Fraction2[] {
        fra,
        fra
      };
  }

  public boolean isAnimated()
  {
    return false;
  }

  @Nonnull
  public DefaultSpec getSectionInfo()
  {
    return (DefaultSpec)
      getChild(
        ReaderStrings.decode("")
      );
  }

  @Nonnull
  public ImageInfoDirectory getHeaderReader()
  {
    return (ImageInfoDirectory)
      getChild(ReaderKeys.decode(""));
  }

  public int getMaxIndex()
  {
    return 0;
  }

  /**
   * Registers a section reader under its numbered key.
   */
  private void registerSection(int index,
                    MetadataDirectory md)
  {
    // The key is a fixed prefix followed by the decimal index; for example, index 2 appends "2".
    addChild(ReaderStrings.decode("") +
                           index, md);
  }

  @Nonnull
  public String getCodecName()
  {
    return ReaderKeys.decode("");
  }
}
