/*
 * Turns a layer specification string into a LayersInfo, records the progression type on the write
 * parameters, and builds a TileEncoder from the image source, the parsed layers and the codestream
 * writer. Subclasses supply init and encode. The constructor stores the source, parameters, writer
 * and layer count in public fields that subclasses read.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;

import jj2000.j2k.codestream.writer.CodestreamWriter;
import jj2000.j2k.codestream.writer.HeaderEncoder;
import jj2000.j2k.entropy.encoder.CodedCBlkDataSrcEnc;
import jj2000.j2k.entropy.encoder.LayersInfo;
import jj2000.j2k.image.ImgDataAdapter;

public abstract class AbstractEncoder extends ImgDataAdapter {
 private static final String[][] labelTable =  {
    { MarkerList.xorString(""), AffineTransformOp.I(""), MarkerList.xorString(""), null},
    { AffineTransformOp.I(""), MarkerList.xorString(""), AffineTransformOp.I(""), MarkerList.xorString("")},
  };
  
  public static final char DEFAULT_CODE = 'A';
  public int layerCount;
  public CodestreamWriter options;
  public J2KImageWriteParamJava writeParam;
  public CodedCBlkDataSrcEnc imageSource;
  public HeaderEncoder roi;

  public void setRoi(HeaderEncoder a){
      roi = a;
  }
  
  /* Parses a layer specification string into a LayersInfo */
  private static LayersInfo parseLayers(String density, float defaultDensity){
      
      // The LayersInfo starts from defaultDensity, and each density read below becomes an
      // optimization point in it.
      LayersInfo pointSeries = new LayersInfo(defaultDensity);
    
      StreamTokenizer streamTokenizer = new StreamTokenizer(new StringReader(density));
      streamTokenizer.eolIsSignificant(false);
      try{
        streamTokenizer.nextToken(); 
      }catch(IOException ioe){ throw new Error(MarkerList.xorString(""));
      };
      float density_v=0;
      boolean density_read=false, positive = false;
      
      // density_read means a number is waiting for its layer count, and positive means a '+' was
      // seen, so the next number is that count. For "0.5 +3 1.0", 0.5 waits, '+' sets positive, 3
      // adds the point (0.5, 3), and 1.0 waits until after the loop.
      while (streamTokenizer.ttype != StreamTokenizer.TT_EOF) {
        switch (streamTokenizer.ttype) {
          
            case StreamTokenizer.TT_WORD:
                try{
                    streamTokenizer.nextToken(); 
                }catch(IOException ioe){ throw new Error(MarkerList.xorString(""));
                };
                // A word is accepted only as the last token, so anything after it raises
                // IllegalArgumentException.
                if( streamTokenizer.ttype != StreamTokenizer.TT_EOF) 
                    throw new IllegalArgumentException(AffineTransformOp.I(""));
                break;
            case StreamTokenizer.TT_NUMBER:
                if (positive) {
                    try {
                        pointSeries.addOptPoint(density_v, (int)streamTokenizer.nval);
                    } catch (IllegalArgumentException iae){
                        throw new IllegalArgumentException(AffineTransformOp.I("")+iae.getMessage());
                    }
                    density_read=false; positive=false;
                }
                else {
                    // A second bare number first flushes the pending density with zero extra
                    // layers.
                    if (density_read)
                        try {pointSeries.addOptPoint(density_v, 0);}
                        catch (IllegalArgumentException iae){
                            throw new IllegalArgumentException(MarkerList.xorString("")+iae.getMessage());
                        }
                    density_v = (float)streamTokenizer.nval;
                    density_read=true;
                }
                break;
            case 43: // '+'
                // A '+' must follow a density and cannot repeat before its count arrives.
                if (!density_read || positive) throw new IllegalArgumentException(AffineTransformOp.I(""));
                positive = true;
                break;
            default: throw new IllegalArgumentException(MarkerList.xorString(""));
        }
        try{
            streamTokenizer.nextToken(); 
        }catch(IOException ioe){ throw new Error(AffineTransformOp.I(""));
        };
      }
        
      /* If a density is waiting ... */
      if (positive) {
          // A trailing '+' with no count after it is rejected.
          throw new IllegalArgumentException(MarkerList.xorString(""));
      }
      // A density still waiting at the end is added with zero extra layers.
      if (density_read){
          try{
            pointSeries.addOptPoint(density_v,0);
          }catch(IllegalArgumentException iae){
            throw new IllegalArgumentException(AffineTransformOp.I("")+iae.getMessage());
          }
      }
 
      return pointSeries;
  }
  
  
  public static AbstractEncoder create(CodedCBlkDataSrcEnc imgSrc, float defaultDensity, CodestreamWriter pl,
                                          J2KImageWriteParamJava WP){
    String density_spec;
    // The writer's layer string is used when present. Otherwise one fallback string is used when
    // no ROIs are specified, and a different one when ROIs are.
    if ((density_spec = WP.getLayers())==null && WP.getROIs().getSpecified()==null)
        density_spec = MarkerList.xorString("");
    else if (density_spec == null)
        density_spec = AffineTransformOp.I("");
       
    /* Parse the layer specification */
    LayersInfo pointSeries = parseLayers(density_spec,defaultDensity);
    WP.getNumTiles();
    WP.getNumComponents();
    pointSeries.getTotNumLayers();

    // This runs after parsing because setProgressionType takes the parsed layer info.
    WP.setProgressionType(pointSeries, WP.getProgressionName());

    return new TileEncoder(imgSrc,pointSeries,pl,WP);
  }
  
  
  public abstract void encode() throws IOException;
  
  public static String[][] getLabelTable() { return labelTable; }
  
  public int getLayerCount() { return layerCount; }
  
  public abstract void init() throws IOException;
  
  /**
   * parserType is stored as layerCount and is returned by getLayerCount.
   */
  public AbstractEncoder(CodedCBlkDataSrcEnc imgSrc, int parserType, CodestreamWriter pl,
                            J2KImageWriteParamJava WP) {
    super(imgSrc);
    this.imageSource = imgSrc;
    writeParam = WP;
    layerCount = parserType;
    options = pl;
  }
}
