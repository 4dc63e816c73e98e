/*
 * An AbstractEncoder that hands all its work to jj2000's EBCOTRateAllocator, built on the same
 * code-block source, layers, writer and parameters. The superclass gets only the total layer
 * count. setRoi passes the header encoder to both the superclass and the allocator. The allocator
 * needs it before init, and init runs before encode, which computes the rate allocation and writes
 * the codestream.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.io.IOException;

import jj2000.j2k.codestream.writer.CodestreamWriter;
import jj2000.j2k.codestream.writer.HeaderEncoder;
import jj2000.j2k.entropy.encoder.CodedCBlkDataSrcEnc;
import jj2000.j2k.entropy.encoder.EBCOTRateAllocator;
import jj2000.j2k.entropy.encoder.LayersInfo;

/**
 * The encoder of the layer specification: the library's EBCOT rate allocator
 * does the work, over the same code-blocks, layers, writer and parameters.
 */
public class TileEncoder extends AbstractEncoder {
  /**
   * Created once per encoder and never replaced; every public method forwards to it.
   */
  private final EBCOTRateAllocator allocator;

  public TileEncoder(CodedCBlkDataSrcEnc imgSrc, LayersInfo layers, CodestreamWriter pl,
                     J2KImageWriteParamJava WP) {
    super(imgSrc, layers.getTotNumLayers(), pl, WP);
    allocator = new EBCOTRateAllocator(imgSrc, layers, pl, WP);
  }

  public void setRoi(HeaderEncoder a) {
    super.setRoi(a);
    allocator.setHeaderEncoder(a);
  }

  public void init() throws IOException {
    allocator.initialize();
  }

  public void encode() throws IOException {
    allocator.runAndWrite();
  }
}
