package unnamed;

import java.awt.Point;

/**
 * Implements a {@link CompDataAccess} that allows to access the data of
 * image component after any offset has been applied (like the image offset and
 * the tile offset), while using a {@link CompDataAccess} that works with the sample value
 * origin at <tt>(0,0)</tt>.
 */
public class TiledComponentSource extends BaseCodec2
implements CompDataAccess
{

	/** The number of tiles in each direction. These are the absolute
	 * number of tile over the different tile partitions. */
	private int numTilesX, numTilesY;

	/** The current tile index in the absolute horizontal and vertical
	 * tile partitions */
	private int tileIdxX, tileIdxY;

	/** The nominal tile width and height. These are the width and height
	 * of a 'normal' tile, that is a tile not on the bottom and/or rightmost
	 * tile partition */
	private int nomTileWidth, nomTileHeight;

	/** The tile width and height of the current tile */
	private int tileWidth, tileHeight;

	/** The upper left coordinate of the current tile part */
	private int tilePartULX, tilePartULY;

	/** The upper left coordinate of the image, in the canvas system */
	private int imgULX, imgULY;

	private CompDataAccess source = null;
	/**
	 * Internal on-demand storage
	 */
	private int[] compULX=null, compTileULY=null,tileCompWidths=null,tileCompHeights=null;

	///////////////////////////////////////////////////////////////////
	// methods

	/**
	 * Advance to the next tile in scan order of tiles. The scan order must be
	 * left-to-right, top-to-bottom.
	 *
	 */
	public final void nextTile()
	{
		if(tileIdxX==numTilesX-1 && tileIdxY==numTilesY-1)
		{
			// No next tile available
			throw new jj2000.j2k.NoNextElementException();
		}

		// Go to the next tile in scan order
		if(tileIdxX<numTilesX-1)
		{
			// Simplest case, next tile in vertical tile partition
			setTile(tileIdxX+1,tileIdxY);
		}
		else
		{
			// Go back to first tile in horizontal tile partition and
			// advance by one tile in vertical tile partition
			setTile(0,tileIdxY+1);
		}
	}

	/**
	 * Implements the {@link CompDataAccess#getInternCompData(AbstractSampleFormat, int)} method.
	 */
	public final AbstractSampleFormat getInternCompData(AbstractSampleFormat out, int component)
	{
		// Check the output buffer coordinate validity
		if((out.order<0)||(out.precision<0)||(out.length>tileCompWidths[component]) ||
				(out.count>tileCompHeights[component])) {
			throw new IllegalArgumentException(TextCipher.xorString(""));
		}
		// Compute tile-component upper left coordinate in the component
				// reference grid (for the requested component)
				int tcX0 = (int)Math.ceil(imgULX/(double)source.getCompSubsX(component));
				int tcY0 = (int)Math.ceil(imgULY/(double)source.getCompSubsY(component));
				// Shift output coordinates
				out.order-=tcX0;
				out.precision-=tcY0;
				out = source.getInternCompData(out,component);
				out.order+=tcX0;
				out.precision+=tcY0;
				// Done, since we shifted in place.
				return out;
	}
	public int getTilePartULX()
	{
		return tilePartULX;
	}

	/**
	 * Returns the nominal width of the tiles in the current tile-component.
	 * These are the width of tiles that are neither at the left nor at the
	 * right of the image.
	 *
	 * @return The nominal tile width.
	 *
	 * @see #getNomTileHeight
	 */
	public final int getNomTileWidth()
	{
		return nomTileWidth;
	}

	/**
	 * Returns the nominal height of the tiles in the current tile-component.
	 * These are the height of tiles that are neither at the top nor at the
	 * bottom of the image.
	 *
	 * @return The nominal tile height.
	 *
	 * @see #getNomTileWidth
	 */
	public final int getNomTileHeight()
	{
		return nomTileHeight;
	}

	/** Returns parameter information for this coder */
	public String toString()
	{
		return TextCipher.xorString("")+ source +"\n" +
				getNumTiles() + TextCipher.xorString("") +
				nomTileWidth + TextCipher.xorString("") + nomTileHeight;
	}

	/**
	 * Creates a new tiler with the specified source.
	 *
	 * @param src The source of data that is being wrapped.
	 *
	 * @param imgULX The horizontal coordinate of the upper-left corner
	 * of the source's canvas (image area) on the reference grid.
	 *
	 * @param imgULY The vertical coordinate of the upper-left corner
	 * of the source's canvas (image area) on the reference grid.
	 *
	 * @param tilePartULX The horizontal coordinate of the upper-left
	 * corner of the tile partition.
	 *
	 * @param tilePartULY The vertical coordinate of the upper-left
	 * corner of the tile partition.
	 *
	 * @param nomTileWidth The nominal width of tiles in the output image,
	 * not all the tiles may have this width.
	 *
	 * @param nomTileHeight The nominal height of tiles in the output image,
	 * not all the tiles may have this height.
	 *
	 */
	public TiledComponentSource(CompDataAccess src,
			int imgULX,
			int imgULY,
			int tilePartULX,
			int tilePartULY,
			int nomTileWidth,
			int nomTileHeight)
	{
		super(src);
		this.source = src;

		// Save parameters
		this.imgULX = imgULX;
		this.imgULY = imgULY;
		this.tilePartULX = tilePartULX;
		this.tilePartULY = tilePartULY;
		this.nomTileWidth = nomTileWidth;
		this.nomTileHeight = nomTileHeight;

		// Checks input coordinates
		if((imgULX < 0)||(imgULY < 0)||(tilePartULX < 0)||(tilePartULY < 0)||
				(nomTileWidth<0)||(nomTileHeight<0)||(tilePartULX>imgULX)||
				(tilePartULY>imgULY)) {
			throw new IllegalArgumentException(TextCipher.xorString(""));
		}

		// If needed shift horizontal tile partition offset to be the first
		// one to overlap with the image
		if (this.nomTileWidth == 0) {
			this.nomTileWidth = imgULX + src.getImgWidth()-this.tilePartULX;
		}
		if (this.nomTileHeight == 0) {
			this.nomTileHeight = imgULY+src.getImgHeight()-this.tilePartULY;
		}
		if(imgULX-this.tilePartULX>=this.nomTileWidth) {
			this.tilePartULX += (imgULX-this.tilePartULX)/this.nomTileWidth*this.nomTileWidth;
		}
		if(imgULY-this.tilePartULY>=this.nomTileHeight) {
			this.tilePartULY += (imgULY-this.tilePartULY)/this.nomTileHeight*this.nomTileHeight;
		}
		if(((imgULX-this.tilePartULX)>=this.nomTileWidth) ||
				((imgULY-this.tilePartULY)>=this.nomTileHeight)) {
			// Shifted more than one tile, warn that this is strange
			jj2000.j2k.util.FacilityManager.getMsgLogger().printmsg(1,
					TextCipher.xorString("")+
					this.tilePartULX + "" + this.tilePartULY +TextCipher.xorString("")+
					TextCipher.xorString(""));
		}
		// Calculate number of tiles in each direction
		numTilesX = (int)Math.ceil((imgULX+src.getImgWidth()-this.tilePartULX) /
				(double)this.nomTileWidth);
		numTilesY = (int)Math.ceil((imgULY+src.getImgHeight()-this.tilePartULY) /
				(double)this.nomTileHeight);
	}


	public final int getTileCompWidth(int t, int c)
	{
		if(t != getTileIdx()) {
			throw new Error(TextCipher.xorString(""));
		}
		return tileCompWidths[c];
	}

	public final int getTileIdx()
	{
		return tileIdxY*numTilesX+tileIdxX;
	}

	public final int getTileHeight()
	{
		return tileHeight;
	}
	/**
	 * Sets the current tile partition. This method should be called by
	 * implementing classes whenever the current tile is changed.
	 *
	 * <p>This method checks the validity of the supplied parameters and
	 * recalculates the tile partition references accordingly.</p>
	 *
	 * @param x The horizontal tile partition index.
	 *
	 * @param y The vertical tile partition index.
	 */
	public final void setTile(int x, int y)
	{
		// Checks the validity of the indexes
		source.setTile(x,y);

		if((x < 0)||(y < 0)||(x >= numTilesX)||(y >= numTilesY)) {
			throw new IllegalArgumentException(TextCipher.xorString(""));
		}

		// Update index
		tileIdxX = x;
		tileIdxY = y;

		// Update tile width and height variables

		// Calculate the image coordinates of the current tile partition
		int x0 = (x!=0)?tilePartULX+x*nomTileWidth:imgULX;
		int y0 = (y!=0)?tilePartULY+y*nomTileHeight:imgULY;
		int x1 = (x!=numTilesX-1)?tilePartULX+(x+1)*nomTileWidth:imgULX+source.getImgWidth();
		int y1 = (y!=numTilesY-1)?tilePartULY+(y+1)*nomTileHeight:imgULY+source.getImgHeight();

		// Calculate tile width and height
		tileWidth = x1-x0;
		tileHeight = y1-y0;

		int ncomps = source.getNumComps();

		if (tileCompWidths==null) {
			tileCompWidths = new int[ncomps];
		}
		if (tileCompHeights==null) {
			tileCompHeights = new int[ncomps];
		}
		if (compULX==null) {
			compULX = new int[ncomps];
		}
		if (compTileULY==null) {
			compTileULY = new int[ncomps];
		}
		for (int c=0;c<ncomps;c++){
			compULX[c] = (int)Math.ceil(x0/(double)source.getCompSubsX(c));
			compTileULY[c] = (int)Math.ceil(y0/(double)source.getCompSubsY(c));
			tileCompWidths[c] = (int)Math.ceil(x1/(double)source.getCompSubsX(c))-compULX[c];
			tileCompHeights[c] = (int)Math.ceil(y1/(double)source.getCompSubsY(c))-compTileULY[c];
		}
	}

	public int getTilePartULY()
	{
		return tilePartULY;
	}

	public final int getImgULY()
	{
		return imgULY;
	}

	public final Point getTile(Point p)
	{
		if(p != null) {
			p.x = tileIdxX;
			p.y = tileIdxY;
			return p;
		}
		else {
			return new Point(tileIdxX,tileIdxY);
		}
	}

	public final Point getNumTiles(Point p)
	{
		if(p != null) {
			p.x = numTilesX;
			p.y = numTilesY;
			return p;
		}
		else {
			return new Point(numTilesX,numTilesY);
		}
	}

	public final int getCompULX(int c)
	{
		return compULX[c];
	}

	public final int getTileCompHeight(int t, int c)
	{
		if(t != getTileIdx()) {
			throw new Error(TextCipher.xorString(""));
		}
		return tileCompHeights[c];
	}

	public final int getNumTiles()
	{
		return numTilesX*numTilesY;
	}

	public final int getImgULX()
	{
		return imgULX;
	}

	public final int getTileWidth()
	{
		return tileWidth;
	}

	public int getFixedPoint(int c)
	{
		return source.getFixedPoint(c);
	}

	public final AbstractSampleFormat getCompData(AbstractSampleFormat out, int component)
	{
		// Check the output buffer coordinate validity
				if((out.order<0)||(out.precision<0)||(out.length>tileCompWidths[component]) ||
						(out.count>tileCompHeights[component])) {
					throw new IllegalArgumentException(TextCipher.xorString(""));
				}
				// Compute tile-component upper left coordinate in the component
				// reference grid (for the requested component)
				int tcX0 = (int)Math.ceil(imgULX/(double)source.getCompSubsX(component));
				int tcY0 = (int)Math.ceil(imgULY/(double)source.getCompSubsY(component));
				// Shift output coordinates
				out.order-=tcX0;
				out.precision-=tcY0;
				out = source.getCompData(out,component);
				out.order+=tcX0;
				out.precision+=tcY0;
				// Done, since we shifted in place.
				return out;

	}

	public final Point getTilePartOrigin(Point p)
	{
		if(p != null){
			p.x = tilePartULX;
			p.y = tilePartULY;
			return p;
		}
		else {
			return new Point(tilePartULX, tilePartULY);
		}
	}

	public final int getCompULY(int c)
	{
		return compTileULY[c];
	}

}
