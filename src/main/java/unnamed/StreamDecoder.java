/*
 * Wraps a byte range of a container and hands its bytes to IptcCodec, which checks the signature
 * and then reads the metadata.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class StreamDecoder extends BaseEntry2  {
  public final ByteSource2 container;

  public StreamDecoder(ByteSource2 container, int offset, int length, InputStream stream) throws MetadataException2, IOException {
    super(offset, length, stream);
    this.container = container;
  }
 

  /**
   * Test if the header is valid.
   */
  public boolean hasValidHeader() throws MetadataException2, IOException {
    return new IptcCodec().hasSignature(bytes);
  }

  /**
   * Reads the data, or returns null if the header is not valid.
   */
  public PairedItemLists readImage(Map iccProfileNamePerColorSpaceName) throws MetadataException2, IOException {
    // The signature is checked again here, so callers need not call hasValidHeader first.
    if (!new IptcCodec().hasSignature(bytes))
      return null;

    return new IptcCodec().readMetadata(bytes, iccProfileNamePerColorSpaceName);
  }

  public StreamDecoder(ByteSource2 container, int offset, byte[] data) throws MetadataException2, IOException {
    // The length is taken from the array, which is read through a ByteArrayInputStream.
    this(container, offset, data.length, new ByteArrayInputStream(data));
  }

}
