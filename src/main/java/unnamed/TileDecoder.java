/*
 * Loads the component samples of the current tile, runs the wavelet filters over them through a
 * tree of subbands, and hands out the resulting code-blocks one call at a time. getElement calls
 * replaceElement. On the first call for a component, replaceElement copies the data line by line
 * from source into tileData, transforms it with synthesizeTree and picks the first leaf subband
 * via nextCodeBlock. Later calls step through the code-block grid of that subband, then through
 * further subbands until none remain. The per-component arrays are indexed by the argument named
 * tile, and setTile and nextTile clear them so that a new tile is reloaded.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.awt.Point;

import jj2000.j2k.IntegerSpec;
import jj2000.j2k.entropy.CBlkSizeSpec;
import jj2000.j2k.entropy.PrecinctSizeSpec;
import jj2000.j2k.wavelet.analysis.AnWTFilterSpec;
import jj2000.j2k.util.auX;

public class TileDecoder extends Jpeg2000Codec {

    /**
     * Supplies the component count, the tile count and the line-by-line sample data read in
     * replaceElement.
     */
    private CompDataAccess source;

    /**
     * Set from the constructor's tilesX and tilesY. computeBlockDims and replaceElement use them
     * as the code-block partition origin, and getWidth and getHeight return them.
     */
    private int originX, originY;

    /** The wavelet filters */
    private AnWTFilterSpec filters;

    /** The number of decomposition levels */
    private IntegerSpec decompLevels;

    /** Code-block partition specifications */
    private CBlkSizeSpec codeBlockSize;

    /** Precinct partition specifications */
    private PrecinctSizeSpec precinctPartition;


    /** The reversible filters flag for the current component tile */
    private boolean reversible;

    /** The current tile components */
    private AbstractSampleFormat[] tileData;

    /** The decomposition hierarchy for each component tile */
    private SubdivisionNode[][] cachedBlocks;

    /** The current subband for each component */
    public SubdivisionNode[] currentBlocks;

    /** The tile col of the last block for each component */
    private int[] blockColumns;

    /** The tile row  of the last block for each component */
    private int[] blockRows;

    /** The number of code-blocks horizontally and vertically in the current subband */
    public Point blockGrid;

    /**
     * Takes the decomposition levels, filters, code-block sizes and precinct partition from the
     * write parameters. The per-component arrays are sized by the source's component count, and
     * cachedBlocks by tile count times component count.
     */
    public TileDecoder(CompDataAccess source,J2KImageWriteParamJava imgWriteParams, int tilesX, int tilesY){
        super(source);
        this.source = source;
        this.originX = tilesX;
        this.originY = tilesY;

        decompLevels = imgWriteParams.getDecompositionLevel();
        filters = imgWriteParams.getFilters();
        codeBlockSize = imgWriteParams.getCodeBlockSize();
        precinctPartition = imgWriteParams.getPrecinctPartition();

        int nc = source.getNumComps();
        int numTiles = source.getNumTiles();

        currentBlocks = new SubdivisionNode[nc];
        tileData = new AbstractSampleFormat[nc];
        cachedBlocks = new SubdivisionNode[numTiles][nc];
        blockColumns = new int[nc];
        blockRows = new int[nc];

    }

    /**
     * Applies one level of the wavelet transform in place to the samples
     * of the given subband of the tile component: first along the
     * columns, then along the rows.
     *
     * @param holder The tile component data.
     *
     * @param block  The subband that will be transformed.
     *
     * @param tile   The index of the current tile component
     *
     */
    private void inverseWavelet(final AbstractSampleFormat holder,SubdivisionNode block,int tile){
        // Here widthLevel is the subband width and height its height; a zero in either leaves
        // nothing to transform.
        if (block.widthLevel == 0 || block.height == 0) {
            return;
        }
        int ax,ay,bx,by,max;
        ax = block.originX;
        ay = block.originY;
        bx = block.widthLevel;
        by = block.height;


        // The tile component width is the row stride of the buffer, so subband sample (row, col)
        // sits at (originY+row)*stride + originX+col.
        int tileComponentWidth=getTileCompWidth(tileIndex,tile);
        getTileCompHeight(tileIndex,tile);
        int tdrx = ax;
        int tdry = ay;

        // Reversible filters work on int samples and the others on floats; each cast must match
        // the IntRaster or FloatRaster that replaceElement allocated from the same flag.
        if(reversible){
            max = Math.max(bx,by);
            // One scratch array fits either a column or a row. Each line is copied out first
            // because the filter writes its results back into target over the same samples.
            int[] samples=new int[max];
            int row=0, col=0;
            int start=0;

            int target[]=( (IntRaster) holder).getValue();
            // Vertical pass first. heightLevel parity picks applyBlock, whose second output half
            // starts (by+1)/2 rows down, or processBlock, whose second half starts by/2 rows down;
            // with by = 5 that is row 3 or row 2.
            if(block.heightLevel%2==0){
                for(col=0;col<bx;col++){
                    start=tdry*tileComponentWidth+tdrx+col;

                    for(row=0;row<by;row++){
                        samples[row]=target[start+row*tileComponentWidth];
                    }
                    block.yBasis.applyBlock(samples,0,by,1,target,start,tileComponentWidth,target,start+((by+1)/2)*tileComponentWidth,tileComponentWidth);
                }
            }
            else{
                for(col=0;col<bx;col++){
                    start=tdry*tileComponentWidth+tdrx+col;
                    for(row=0;row<by;row++){
                        samples[row]=target[start+row*tileComponentWidth];
                    }
                    block.yBasis.processBlock(samples,0,by,1,target,start,tileComponentWidth,target, start+(by/2)*tileComponentWidth, tileComponentWidth);
                }
            }


            // Horizontal pass over the same area after the vertical one. Width parity picks the
            // split column the same way: bx = 7 gives column 4 for applyBlock and 3 for
            // processBlock.
            if(block.width%2==0){
                for(row=0;row<by;row++){ // Height
                    start=(tdry+row)*tileComponentWidth+tdrx;
                    for(col=0;col<bx;col++){ // Width
                        samples[col]=target[start+col];
                    }
                    block.xBasis.applyBlock(samples,0,bx,1,target,start,1,target, start+(bx+1)/2, 1);

                }
            }
            else{
                for(row=0;row<by;row++){ // Height
                    start=(tdry+row)*tileComponentWidth+tdrx;
                    for(col=0;col<bx;col++){ // Width
                        samples[col]=target[start+col];

                    }
                    block.xBasis.processBlock(samples, 0, bx, 1, target, start, 1, target, start+bx/2, 1);

                }
            }


        }else{
            // Same two passes as the int branch, over float data.
            max = Math.max(bx,by);
            float[] samples=new float[max];
            int row=0, col=0;
            int start=0;

            float target[]= ( (FloatRaster) holder).getFloatData();
            if(block.heightLevel%2==0){
                for(col=0;col<bx;col++){
                    start=tdry*tileComponentWidth+tdrx+col;

                    for(row=0;row<by;row++){
                        samples[row]=target[start+row*tileComponentWidth];
                    }
                    block.yBasis.applyBlock(samples,0,by,1,target,start,tileComponentWidth,target,start+((by+1)/2)*tileComponentWidth,tileComponentWidth);
                }
            }
            else{
                for(col=0;col<bx;col++){
                    start=tdry*tileComponentWidth+tdrx+col;
                    for(row=0;row<by;row++){
                        samples[row]=target[start+row*tileComponentWidth];
                    }
                    block.yBasis.processBlock(samples,0,by,1,target,start,tileComponentWidth,target, start+(by/2)*tileComponentWidth, tileComponentWidth);
                }
            }

            if(block.width%2==0){
                for(row=0;row<by;row++){ // Height
                    start=(tdry+row)*tileComponentWidth+tdrx;
                    for(col=0;col<bx;col++){ // Width
                        samples[col]=target[start+col];
                    }
                    block.xBasis.applyBlock(samples,0,bx,1,target,start,1,target, start+((bx+1)/2), 1);

                }
            }
            else{
                for(row=0;row<by;row++){ // Height
                    start=(tdry+row)*tileComponentWidth+tdrx;
                    for(col=0;col<bx;col++){ // Width
                        samples[col]=target[start+col];

                    }
                    block.xBasis.processBlock(samples, 0, bx, 1, target, start, 1, target, start+(bx/2), 1);

                }
            }

        }

    }

    /**
     * Sets each leaf subband's nominal code-block size (xIndex, index) and its grid size in point,
     * recursing through the four linked nodes of inner ones.
     */
    private void computeBlockDims(int tile,int comp,BlockNode2 current) {
        int engang;
        int prefLeft,prefTop;

        int codeBlockWidth = codeBlockSize.getCBlkWidth((byte) 3, tile, comp);
        int codeBlockHeight = codeBlockSize.getCBlkHeight((byte) 3, tile, comp);
        if (!current.hasChildren) {
            int precWidth  = precinctPartition.getPPX(tile,comp,current.layer);
            int precHeight = precinctPartition.getPPY(tile,comp,current.layer);
            //Compute params at higher level
            int  lg2CBWith = 0;
            int lg2CBHeight = 0;
            int baseCBWidth =0,baseCBHeight=0;
            // When both precinct values equal 65535, the code-block size from the spec is used
            // directly. Otherwise each size is 1 shifted by the smaller of the auX.I results for
            // code-block and precinct. The precinct value is reduced by one for layers other than
            // 0: values 6 and 5 give 32 at layer 0 and 16 elsewhere.
            if (precWidth == 65535 &&
                    precHeight == 65535) {
                current.xIndex = codeBlockWidth;
                current.index = codeBlockHeight;
            }
            else {
                lg2CBWith = auX.I(precWidth);
                lg2CBHeight = auX.I(precHeight);
                baseCBWidth = auX.I(codeBlockWidth);
                baseCBHeight = auX.I(codeBlockHeight);
                switch (current.layer) {
                    case (byte) 0:
                        current.xIndex = (baseCBWidth < lg2CBWith) ? 1 << baseCBWidth : 1 << lg2CBWith;
                        current.index = (baseCBHeight < lg2CBHeight) ? 1<<baseCBHeight : 1<<lg2CBHeight;
                        break;
                    default:
                        current.xIndex = (baseCBWidth < lg2CBWith-1) ? 1 << baseCBWidth : 1 << (lg2CBWith-1);
                        current.index = (baseCBHeight < lg2CBHeight-1) ? 1<<baseCBHeight : 1<<(lg2CBHeight-1);
                }
            }
            if (current.point == null) {
                current.point = new Point();
            }
            // An empty subband gets a 0 by 0 grid.
            if (current.widthLevel == 0 || current.height == 0) {
                current.point.x = current.point.y = 0;
            }
            else {
                // Determine the code-block partition origin for this subband
                prefLeft = this.originX;
                prefTop = this.originY;
                // path decides which origin coordinates survive: 0 keeps both, 1 zeroes x, 2
                // zeroes y and 3 zeroes both; any other value raises an Error.
                switch (current.path) {
                    case 0:
                        break;
                    case 1:
                        prefLeft = 0;
                        break;
                    case 2:
                        prefTop = 0;
                        break;
                    case 3:
                        prefLeft = 0;
                        prefTop = 0;
                        break;
                    default:
                        throw new Error(ComponentCodingParams.decode(""));
                }

                // A subband starting before the partition origin is rejected with
                // IllegalArgumentException.
                if (current.width - prefLeft < 0 || current.heightLevel - prefTop < 0) {
                    throw new IllegalArgumentException(ErrorText.decode(""));
                }
                // The grid count is the block index of the last sample minus the block index of
                // the first, plus one. With width (the start coordinate) 5, prefLeft 0, xIndex 4
                // and widthLevel 10: engang = 9, giving (9+9)/4 - (9/4 - 1) = 4 - 1 = 3 blocks.
                engang = current.width - prefLeft + current.xIndex;
                current.point.x = (engang + current.widthLevel - 1)/current.xIndex -
                        (engang / current.xIndex  - 1);
                engang = current.heightLevel - prefTop + current.index;
                current.point.y = (engang + current.height - 1)/current.index -
                        (engang / current.index - 1);
            }

        }
        else {
            // Inner nodes hold no blocks themselves, so the sizes go to the nodes from
            // getLeftChild, getUpperChild, getRightChild and getParent.
            this.computeBlockDims(tile,comp,current.getLeftChild());
            this.computeBlockDims(tile,comp,current.getUpperChild());
            this.computeBlockDims(tile,comp,current.getRightChild());
            this.computeBlockDims(tile,comp,current.getParent());
        }
    }

    /**
     * Dropping each component's buffer and subband position makes the next replaceElement call
     * load and transform data for the new tile.
     */
    public void setTile(int x, int y) {
        super.setTile(x,y);
        if(tileData!=null){
            for(int c=tileData.length-1;c>=0;c--){
                tileData[c]=null;
                currentBlocks[c]=null;
            }
        }
    }

    public int countRange(int tile, int comp) {
        return 0;
    }

    public int nextFor(int comp) {
        return 2;
    }

    /**
     * True when the filters for this tile and component are reversible.
     */
    public boolean accepts(int tile, int comp) {
        return this.filters.isReversible(tile, comp);
    }

    /**
     * Builds the subband tree lazily, once per index pair, and fills in its code-block dimensions.
     * Later calls return the cached node, and replaceElement passes tileIndex as level.
     */
    public SubdivisionNode getCell(int level, int tile) {
        if(this.cachedBlocks[level][tile] ==null){
            this.cachedBlocks[level][tile]=new SubdivisionNode(getTileCompWidth(tileIndex,tile), getTileCompHeight(tileIndex,tile), getCompULX(tile), getCompULY(tile), indexOf(level, tile), this.getRanges(level, tile), this.getSlices(level, tile));
            this.computeBlockDims(level, tile, this.cachedBlocks[level][tile]);
        }
        return this.cachedBlocks[level][tile];
    }

    /**
     * getRanges wraps the H filters and getSlices the V filters for the pair; getCell hands both
     * to each new subband tree.
     */
    public BaseFilter[] getRanges(int tile, int comp){
        return LibraryFilter.wrap(this.filters.getHFilters(tile, comp));
    }
    public int getDegree(int comp) {
        return source.getFixedPoint(comp);
    }

    public BaseFilter[] getSlices(int tile, int comp) {
        return LibraryFilter.wrap(this.filters.getVFilters(tile, comp));
    }

    /**
     * The unboxing cast requires the decomposition-level spec to hold an Integer for this pair.
     */
    public int indexOf(int level, int tile) {
        return (Integer)this.decompLevels.getTileCompVal(level, tile);
    }

    public int getEntryIndex(int tile, int comp) {
        return this.filters.getWTDataType(tile, comp);
    }

    public int getWidth() {
        return this.originY;
    }

    public int getHeight() {
        return this.originX;
    }

    /**
     * Returns the next leaf subband after currentBlocks[tile], or null when the walk runs out.
     * With no current node, it starts at the root from getCell and returns the root itself if it
     * has no children.
     */
    private SubdivisionNode nextCodeBlock(int tile) {
        int backDirection=1, forwardDirection=0;
        int direction = backDirection;
        SubdivisionNode nextCB = this.currentBlocks[tile];

        if(nextCB == null){
            nextCB = this.getCell(tileIndex,tile);
            if(!nextCB.hasChildren)
                return nextCB;
        }

        // Walk the subband tree, starting from currentBlocks[tile]
        while(nextCB != null){
            // From a leaf, quadrants 1 to 3 move to the matching child of the left neighbour and
            // start going back, while quadrant 0 moves to the left neighbour and goes forward.
            if(!nextCB.hasChildren) {
                switch (nextCB.quadrant) {
                    case 1:
                        nextCB = (SubdivisionNode)nextCB.getLeftNeighbor().getLeftChild();
                        direction=backDirection;
                        break;
                    case 2:
                        nextCB = (SubdivisionNode)nextCB.getLeftNeighbor().getUpperChild();
                        direction=backDirection;
                        break;
                    case 3:
                        nextCB = (SubdivisionNode)nextCB.getLeftNeighbor().getRightChild();
                        direction=backDirection;
                        break;
                    case 0:
                        nextCB =(SubdivisionNode)nextCB.getLeftNeighbor();
                        direction=forwardDirection;
                        break;
                }
            }
            else if(nextCB.hasChildren){
                // An inner node reached going back climbs via getParent; one reached going forward
                // follows the same quadrant rule as a leaf.
                if(direction==backDirection){
                    nextCB = (SubdivisionNode)nextCB.getParent();
                }
                else if(direction==forwardDirection){
                    switch(nextCB.quadrant){
                        case 1:
                            nextCB = (SubdivisionNode)nextCB.getLeftNeighbor().getLeftChild();
                            direction=backDirection;
                            break;
                        case 2:
                            nextCB = (SubdivisionNode)nextCB.getLeftNeighbor().getUpperChild();
                            direction=backDirection;
                            break;
                        case 3:
                            nextCB = (SubdivisionNode)nextCB.getLeftNeighbor().getRightChild();
                            direction=backDirection;
                            break;
                        case 0:
                            nextCB = (SubdivisionNode) nextCB.getLeftNeighbor();
                            direction=forwardDirection;
                            break;
                    }

                }
            }

            // The walk stops at the first leaf or at null, and either is returned.
            if(nextCB==null || !nextCB.hasChildren ) {
                break;
            }
        }
        return nextCB;

    }


    /**
     * Same reset as setTile, so each component is reloaded on its first request in the next tile.
     */
    public void nextTile() {
        super.nextTile();

        if(tileData!=null){
            for(int c=tileData.length-1;c>=0;c--){
                tileData[c]=null;
                currentBlocks[c]=null;
            }
        }

    }


    /**
     * Transforms this node, then recurses into the nodes from getParent, getRightChild,
     * getUpperChild and getLeftChild. Leaves end the recursion, so each inner node is transformed
     * before the nodes below it.
     */
    private void synthesizeTree(AbstractSampleFormat holder, SubdivisionNode current, int tile) {
        if(!current.hasChildren){
            return;
        }
        inverseWavelet(holder,current,tile);

        // Recursively transform the child subbands
        synthesizeTree(holder,(SubdivisionNode)current.getParent(),tile);
        synthesizeTree(holder,(SubdivisionNode)current.getRightChild(),tile);
        synthesizeTree(holder,(SubdivisionNode)current.getUpperChild(),tile);
        synthesizeTree(holder,(SubdivisionNode)current.getLeftChild(),tile);

    }


    /**
     * Returns the position and size of the next code-block for component tile, filled into
     * sampleFormat or a new holder as a view of the shared tile buffer. Returns null once every
     * subband has been stepped through.
     */
    public AbstractParams replaceElement(int tile, AbstractParams sampleFormat) {

        // A data type of 3 selects the int path. The flag must be set before allocation picks
        // IntRaster or FloatRaster, and inverseWavelet reads it as well.
        reversible = filters.getWTDataType(tileIndex,tile)==3;

        // On the first call for this component in the current tile, the whole tile component is
        // loaded and transformed once.
        if(tileData[tile]==null){
            int width = getTileCompWidth(tileIndex,tile);
            int height = getTileCompHeight(tileIndex,tile);
            AbstractSampleFormat temp;
            if(reversible){
                tileData[tile]=new IntRaster(0,0,width,height);
                temp=new IntRaster();
            }else {
                tileData[tile]=new FloatRaster(0,0,width,height);
                temp=new FloatRaster();
            }

            Object tileData2 =tileData[tile].getValue();
            int ulx = getCompULX(tile);

            int uly = getCompULY(tile);

            // temp describes one line: width samples starting at ulx, count 1. precision is set
            // per row to the y of the line requested.
            temp.order=ulx;
            temp.length=width;
            temp.count=1;
            int ulx2 = ulx;
            int y=uly;
            // The component data is read one line at a time
            for(int i = 0;i<height;i++){
                temp.precision=y++;
                temp.order=ulx2;
                // getInternCompData may return another holder, so temp is reassigned before its
                // data from offset is copied into row i of the tile buffer.
                temp=source.getInternCompData(temp,tile);

                System.arraycopy(temp.getValue(),temp.offset,tileData2,i*width,width);
            }
            // The transform covers the whole buffer before any code-block is handed out.
            this.synthesizeTree(tileData[tile],getCell(tileIndex,tile),tile);

            // Reset cb
            currentBlocks[tile]=nextCodeBlock(tile);
            // The column starts at -1 so that the first increment below lands on column 0.
            blockColumns[tile]=-1;
            blockRows[tile]=0;

        }

        // Find next code-block then skip empty code-blocks
        while(true){
            // The column advances first and wraps to the next row at the grid width. For example,
            // a 3 by 2 grid yields (0,0), (1,0), (2,0), (0,1), (1,1), (2,1).
            blockGrid=currentBlocks[tile].point;
            blockColumns[tile]++;
            if(blockColumns[tile]==blockGrid.x){
                blockColumns[tile]=0;
                blockRows[tile]++;
            }
            // A row still inside the grid means this block exists; otherwise control falls through
            // to the next subband.
            if(blockRows[tile]<blockGrid.y){
                int prefLeft = this.originX;
                int prefTop = this.originY;
                switch (this.currentBlocks[tile].path) {
                    case 0:
                        break;
                    case 1:
                        prefLeft = 0;  break;
                    case 2:
                        prefTop = 0;  break;
                    case 3:
                        prefLeft = 0; prefTop = 0;  break;
                    default:
                        throw new Error(ComponentCodingParams.decode(""));
                }

                if(sampleFormat==null){
                    if(reversible){
                        sampleFormat=new IntArrayHolder();
                    }else{
                        sampleFormat=new FloatArrayHolder();
                    }
                }
                int nx = blockColumns[tile];
                int ny = blockRows[tile];
                SubdivisionNode engcol = currentBlocks[tile];
                sampleFormat.blockColumn=nx;
                sampleFormat.blockRow=ny;
                sampleFormat.subband=engcol;

                // countX is the block index, from the partition origin, of the block holding the
                // subband's first column. With width 5, prefLeft 0, xIndex 4 and originX 0: countX
                // = (5+4)/4 - 1 = 1. Block 0 then spans 3 columns, and block 1 starts at (1+1)*4 -
                // 5 = 3.
                int countX = ((engcol.width - prefLeft + engcol.xIndex) /engcol.xIndex - 1) ;
                int countY = ((engcol.heightLevel - prefTop + engcol.index) /engcol.index -1);
                if(nx==0){
                    sampleFormat.ulx=engcol.originX;
                }else{
                    sampleFormat.ulx=(countX+nx)*engcol.xIndex-(engcol.width - prefLeft)+engcol.originX;
                }
                if(ny==0){
                    sampleFormat.uly=engcol.originY;
                }else{
                    sampleFormat.uly=(countY+ny)*engcol.index-(engcol.heightLevel - prefTop)+engcol.originY;
                }
                // Determine width of CBlk
                if(nx<blockGrid.x-1){
                    sampleFormat.width=(countX+nx+1)*engcol.xIndex-(engcol.width - prefLeft)+engcol.originX-sampleFormat.ulx;
                }else{
                    // The last column and the last row of blocks end at the subband edge.
                    sampleFormat.width=engcol.originX+engcol.widthLevel-sampleFormat.ulx;
                }
                if(ny<blockGrid.y-1){

                    sampleFormat.height=(countY+ny+1)*engcol.index-(engcol.heightLevel - prefTop)+engcol.originY-sampleFormat.uly;

                }else{
                    sampleFormat.height=engcol.originY+engcol.height-sampleFormat.uly;
                }

                sampleFormat.weight=1.0f;

                // offset and scanWidth address the block inside the shared tile buffer, whose row
                // length is tileData[tile].length.
                sampleFormat.offset=sampleFormat.uly*tileData[tile].length+sampleFormat.ulx;
                sampleFormat.scanWidth=tileData[tile].length;

                sampleFormat.setData(tileData[tile].getValue());

                return sampleFormat;
            }
            // Grid exhausted: move to the next subband and restart its scan. Null means every
            // subband is done, so the tile buffer is released and the next call reloads it.
            currentBlocks[tile] = nextCodeBlock(tile);
            blockColumns[tile]=-1;
            blockRows[tile]=0;

            if(currentBlocks[tile] == null){
                tileData[tile]=null;
                return null;
            }
        }

    }

    /**
     * Wraps replaceElement and copies the block out of the shared tile buffer into an array of its
     * own, reusing the caller's previous array when it is large enough.
     */
    public AbstractParams getElement(int tile, AbstractParams params) {
       // Check if filter is reversible (int) or not (float) and create values accordingly
        reversible = this.filters.getWTDataType(tileIndex,tile)==3;

        // The caller's array is captured first because replaceElement points params at the tile
        // buffer.
        Object buffer = null;
        if(params!=null){
            buffer = params.getData();
        }
        params = this.replaceElement(tile, params);
        if(params == null) {
            return null;
        }
        if(reversible){
            // The array needs at least width*height entries; a 32 by 16 block needs 512.
            int[] ints = (int[]) buffer;
            if (ints == null || ints.length < params.width * params.height) {

                buffer = new int[params.width * params.height];
            }

        }
        else {
            float[] floats = (float[]) buffer;
            if (floats == null || floats.length < params.width * params.height) {

                buffer = new float[params.width * params.height];
            }
        }

        // Copy the block rows into a buffer of its own, starting from the last row
        Object data = params.getData();
        int width = params.width;
        // Copying starts at the last row and moves up by scanWidth in the source and by width in
        // the destination until dest drops below 0.
        int dest = width * (params.height - 1);
        int src = params.offset + (params.height - 1) * params.scanWidth;

        while(dest >= 0) {
            System.arraycopy(data, src, buffer, dest, width);
            dest -= width;
            src -= params.scanWidth;
        }

        // The block is now contiguous, with offset 0 and a stride equal to its width.
        params.setData(buffer);
        params.offset = 0;
        params.scanWidth = width;
        return params;
    }
}
