package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import jj2000.j2k.roi.MaxShiftSpec;
import jj2000.j2k.util.auX;

import solvazo.SolvaZoApp;

/**
 * Applies region of interest (ROI) scaling to the code blocks delivered by
 * a tiled source.
 * */
public class RoiTileWriter extends BaseCodec2 implements
  BlockTransform
{
  
  /** Table of ROI option strings. */
  private final static String[][] ROI_TABLE = {
    { auX.I(""),            SolvaZoApp.unscramble(""),  auX.I(""), null},
    { SolvaZoApp.unscramble(""),  auX.I(""), SolvaZoApp.unscramble(""),      auX.I("") },
    { SolvaZoApp.unscramble(""),  auX.I(""), SolvaZoApp.unscramble(""),      auX.I("") },
    { SolvaZoApp.unscramble(""),  auX.I(""), SolvaZoApp.unscramble(""),      auX.I("") }
    };

  /** Flag indicating whether ROIs are in use */
  private boolean roiEnabled;

  /**
   * Cache of the ROI scaling values for every (tile,component).
   * First index is the tile index, second index is component index.
   */
  private int[][] tileRoiMap;

  /** Source of tiled image data */
  private BlockQuantizerBase tileSource;

  /** Resolution level at or below which whole code blocks are scaled */
  private int shiftLevel;

  /** Module that decides which coefficients belong to a ROI */
  private AbstractSearch roiScaler;

  /** The scratch IntRaster for the ROI scaler to get the ROI mask */
  private IntRaster scratch;

  /** If set, only the weight of code blocks containing ROI coefficients is
   * adjusted and no coefficients are shifted. */
  private boolean shiftFlag;

  /** The char denoting this module ('R'). */
  public static final char TYPE_CODE = 'R';

  /**
   * Returns the ROI scaler object currently used.
   *
   * @return The current ROI scaler object
   */
  public AbstractSearch getScaler(){

      return roiScaler;
  }

  public SubdivisionNode getCell(int row, int col)
  {
    return tileSource.getCell(row, col);
  }

  public int getHeight()
  {
    return tileSource.getHeight();
  }

  public int getWidth()
  {
    return tileSource.getWidth();
  }

  public boolean accepts(int row, int col)
  {
    return tileSource.accepts(row, col);
  }

  /**
   * Forwards to {@link #transformDown(int, AbstractParams)}.
   * 
   * @param row
   *          The component index.
   * @param in
   *          The data to be reused for the result.
   * @return the data of the new cell.
   */
  public AbstractParams transformUp(int row, AbstractParams in)
  {
    return transformDown(row, in);
  }

  /**
   * Fetches the next code block from the source and scales its ROI
   * coefficients.
   * 
   * @param row
   *          The component index.
   * @param in
   *          The data to be reused for the result.
   * @return the data for the ROI-scaled cell.
   */
  public AbstractParams transformDown(int row, AbstractParams in)
  {
    int nROIcoeff = 0;

    // Get data for current cell
    in = tileSource.transformUp(row, in);

    // If no ROI or no data no need to continue any further
    if (!roiEnabled || in == null)
    {
      return in;
    }

    // If ROI are in use get ROI bit mask and block dimensions
    int[] rsiz = (int[]) in.getData();
    SubdivisionNode ulsb = in.subband;
    int res = in.ulx;
    int sbandIdx = in.uly;
    int sbW = in.width;
    int sbH = in.height;

    // Check whether data is at or below the shift resolution level
    boolean shifted = (ulsb.layer <= shiftLevel);

    // Make room for a ROI mask
    int[] mask = scratch.getValue();
    if (mask == null || sbW * sbH > mask.length)
    {
      // allocate new mask
      mask = new int[sbW * sbH];
      scratch.setValue(mask);
    }
    else
    {
      // recycle mask by clearing it
      final int N = sbW * sbH - 1;
      for (int k = N; k >= 0; k--)
      {
        mask[k] = 0;
      }
    }
    // Load block position and size into scratch-raster
    scratch.order = res;
    scratch.precision = sbandIdx;
    scratch.length = sbW;
    scratch.count = sbH;

    // Get SubdivisionNode of the current tile component
    SubdivisionNode currCell = tileSource.getCell(tileIndex, row);
    // Get scale of the current tile component
    int s = tileRoiMap[tileIndex][row];

    // Store block status in mask (using scratch
    // raster)
    if (!roiScaler.accept(scratch, currCell, s, row) && !shifted)
    {
      // the current block is outside of the ROI
      in.roiBitplanes = 0;
      return in;
    }

    in.roiBitplanes = in.magnitudeBits;

    int i; // index of the coefficient in the mask
    int j; // row counter

    if (shifted)
    {
      // Scale the whole block: increase the weight and count every
      // coefficient as ROI coefficient
      in.weight *= 1 << (s << 1);
      in.roiCoeffCount = sbW * sbH;
    }
    else if (shiftFlag)
    {
      // Count the ROI coefficients of the block
      int count = 0;

      for (i = sbW * sbH - 1; i >= 0; i--)
      {
        if (mask[i] != 0)
        {
          count++;
        }
      }
      // Only blocks containing ROI coefficients get a higher weight
      if (count != 0)
      {
        in.weight *= 1 << (s << 1);
        in.roiCoeffCount = sbW * sbH;
      }
    }
    else
    {
      // Mask keeping the coded magnitude bitplanes of ROI coefficients
      int magMask = (1 << in.magnitudeBits) - 1 << 31 - in.magnitudeBits;

      i = sbW * sbH - 1;

      // Line skip between rows of the block
      int stride = in.scanWidth - sbW;
      // initial offset for in's data
      int off = in.offset + in.scanWidth * (sbH - 1) + sbW - 1;

      // ROI coefficients keep their magnitude, all others are shifted
      // down by s; the sign bit is kept in both cases
      for (j = sbH; j > 0; j--)
      {
        for (int k = sbW - 1; k >= 0; k--)
        {
          if (mask[i] != 0)
          {
            int val = rsiz[off];
            rsiz[off] = 0x80000000 & val | val & magMask;

            nROIcoeff++; // increment the count of roi coefficients
          }
          else
          {
            int val = rsiz[off];
            rsiz[off] = 0x80000000 & val | (val & 0x7fffffff) >> s;
          }
          i--;
          off--;
        }
        off -= stride;
      }

      in.magnitudeBits += s;
      in.roiCoeffCount = nROIcoeff;

    }
    return in;
  }

  public boolean isRoiEnabled()
  {
    return roiEnabled;
  }

  public boolean isShiftFlag()
  {
    return shiftFlag;
  }

  public void setTile(int x, int y)
  {
    super.setTile(x, y);
    if (roiEnabled)
    {
      roiScaler.reset();
    }
  }

  public void nextTile()
  {
    super.nextTile();
    if (roiEnabled)
    {
      roiScaler.reset();
    }
  }
  
  public static String[][] getRoiTable()
  {
    return ROI_TABLE;
  }

  public RoiTileWriter(BlockQuantizerBase src, AbstractSearch scaler, boolean roiEnabled, int stlev,
    boolean shiftFlag, J2KImageWriteParamJava parameters)
  {

    super(src);
    tileSource = src;
    this.roiEnabled = roiEnabled;
    shiftLevel = stlev;

    if (roiEnabled)
    {
      roiScaler = scaler;
      scratch = new IntRaster();
      computeRoiMap(parameters);
      this.shiftFlag = shiftFlag;
    }
  }

  /**
   * Calculates the ROI scaling values needed.
   * 
   * @param parameters
   *          The ROI specifications and associated parameters.
   */
  private void computeRoiMap(J2KImageWriteParamJava parameters)
  {
    MaxShiftSpec maxShiftSpec = parameters.getROIs();

    // Initialize array of the appropriate size
    int t = tileSource.getNumTiles();
    int c = tileSource.getNumComps();
    tileRoiMap = new int[t][c];

    // First set tile indexes
    int ti = 0;
    int max = t - 1;
    tileSource.setTile(0, 0);

    while (ti <= max)
    {

      for (int i = c - 1; i >= 0; i--)
      {

        tileRoiMap[ti][i] = tileSource.maxBits(i);
        maxShiftSpec.setTileCompVal(ti, i, new Integer(tileRoiMap[ti][i]));
      }
      if (ti < max)
      {
        tileSource.nextTile();
      }
      ti++;
    }

    // Put back original tile indexes
    tileSource.setTile(0, 0);
  }

  /**
   * Creates the ROI writer for the given source from the ROI
   * specifications of the parameters.
   * 
   * @param source
   *          Source of the tiled image data
   * @param parameters
   *          ROI specifications and parameters
   * @return the ROI writer
   */
  public static RoiTileWriter create(BlockQuantizerBase source, J2KImageWriteParamJava parameters)
  {
    int stlev = 0;
    boolean shiftFlag = false;
    Vector rois = new Vector();

    String roiSpec = parameters.getROIs().getSpecified();
    if (roiSpec == null)
    {
      return new RoiTileWriter(source, null, false, -1, false, parameters);
    }

    // get ROI parameters
    stlev = parameters.getStartLevelROI();
    shiftFlag = parameters.getAlignROI();    

    parseRoiSpec(roiSpec, source.getNumComps(), rois);
    // Copy the information in the ROI vector to a ROI array
    SourceSpan[] roiArray = new SourceSpan[rois.size()];
    rois.copyInto(roiArray);

    // The extended ROI scaler is used only if every ROI is extended
    boolean extROI = false;
    if (extROI)
    {
      // Check all ROIs to see if they contain an extended ROI
      for (int r = roiArray.length - 1; r >= 0; r--)
      {
        if (!roiArray[r].isExtended)
        {
          extROI = false;
          break;
        }
      }
    }

    AbstractSearch scaler;
    if (extROI)
    {
      scaler = new TiledRasterPainter(roiArray, source.getNumComps());
    }
    else
    {
      scaler = new OverlapTileBuffer(roiArray, source.getNumComps(), source);
    }

    return new RoiTileWriter(source, scaler, true, stlev, shiftFlag,
      parameters);
  }
  
  /**
   * Reconstruct ROI specifications from a string representation.
   * 
   * @param s
   *          String representation of the ROIs.
   * @param c
   *          Number of components of the image.
   * @param rois
   *          ROIs as vector.
   * @return the given Vector rois filled with the ROI instances for the
   *         specified string.
   * @throws IllegalArgumentException
   *           if the ROI specs in the string are not valid.
   */
  public static Vector parseRoiSpec(String s, int c, Vector rois)
  {
    boolean[] acomp = null;
    int roi = 0;
    StringTokenizer stk = new StringTokenizer(s);

    while (stk.hasMoreTokens())
    {
      String arg = stk.nextToken();
      switch (arg.charAt(0))
      {
      case 'A':
      {
        roi++;
        try
        {
          // Get ID of specified mask
          arg = stk.nextToken();
        }
        catch (NoSuchElementException e)
        {
          throw new IllegalArgumentException(SolvaZoApp
            .unscramble(""));
        }

        // Instantiate reference
        Reference ref;
        try
        {
          ref = new Reference(arg);
        }
        catch (IOException e)
        {
          throw new Error(auX.I(""));
        }

        if (acomp != null)
        {
          // Use only specified components
          for (int i = 0; i < c; i++)
          {
            if (acomp[i])
              rois.addElement(new SourceSpan(i, ref));
          }
        }
        else
        {
          // Use all components
          for (int i = 0; i < c; i++)
          {
            rois.addElement(new SourceSpan(i, ref));
          }
        }
        break;
      }
      case 'C':
      {
        roi++;
        int first;
        int second;
        int third;

        try
        {
          arg = stk.nextToken();
          first = (new Integer(arg)).intValue();
          arg = stk.nextToken();
          second = (new Integer(arg)).intValue();
          arg = stk.nextToken();
          third = (new Integer(arg)).intValue();
        }
        catch (NumberFormatException e)
        {
          throw new IllegalArgumentException(SolvaZoApp
            .unscramble("") + arg);
        }
        catch (NoSuchElementException e)
        {
          throw new IllegalArgumentException(auX
            .I(""));
        }

        if (acomp != null)
        {
          // Use only specified components
          for (int i = 0; i < c; i++)
          {
            if (acomp[i])
              rois.addElement(new SourceSpan(i, first, second, third));
          }
        }
        else
        {
          // Use all components
          for (int i = 0; i < c; i++)
          {
            rois.addElement(new SourceSpan(i, first, second, third));
          }
        }
        break;
      }
      case 'R':
      {
        roi++;
        int type;
        int use;
        int format;
        int r;

        try
        {
          arg = stk.nextToken();
          type = (new Integer(arg)).intValue();
          arg = stk.nextToken();
          use = (new Integer(arg)).intValue();
          arg = stk.nextToken();
          format = (new Integer(arg)).intValue();
          arg = stk.nextToken();
          r = (new Integer(arg)).intValue();
        }
        catch (NumberFormatException e)
        {
          throw new IllegalArgumentException(SolvaZoApp
            .unscramble("") + arg);
        }
        catch (NoSuchElementException e)
        {
          throw new IllegalArgumentException(auX
            .I(""));
        }

        if (acomp != null)
        {
          // Use only specified components
          for (int i = 0; i < c; i++)
          {
            if (acomp[i])
              rois.addElement(new SourceSpan(i, type, use, format, r));
          }
        }
        else
        {
          // Use all components
          for (int i = 0; i < c; i++)
          {
            rois.addElement(new SourceSpan(i, type, use, format, r));
          }
        }
        break;
      }
      case 'c':
        // Select the components the following ROIs apply to
        acomp = jj2000.j2k.CON.I(arg, c);
        break;
      default:
        throw new Error(SolvaZoApp.unscramble("") + rois.size());
      }
    }

    return rois;
  }
}
