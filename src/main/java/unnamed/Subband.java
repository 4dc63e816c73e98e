package unnamed;

public class Subband extends BlockNode  {
    
    /** The upper-left coordinate of the subband */
    public int startX[], startY[];
    
    /** The bottom-right coordinate of the subband */
    public int endX[], endY[];
    
    
    /**
     * Creates a Subband node and, for inner nodes, its descendants.
     *
     * @param originalNode BlockNode2 that this SubBand is based on.
     *
     * @param startX The starting x coordinates of this subband, one per
     * component.
     *
     * @param startY The starting y coordinates of this subband, one per
     * component.
     *
     * @param endX The ending x coordinates of this subband, one per
     * component.
     *
     * @param endY The ending y coordinates of this subband, one per
     * component.
     *
     * @param maxComp The number of components
     *
     */
    public Subband(BlockNode2 originalNode,
            int startX[],int startY[],int endX[],int endY[],int maxComp) {
        super(originalNode.originX,originalNode.originY,originalNode.widthLevel,originalNode.height);
        
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        
        if(originalNode.hasChildren) {
            this.hasChildren = true;
            
            int evenWidth = originalNode.width%2;
            int evenHeight = originalNode.heightLevel%2;
            
            // Extracts band extent from the block node
            BlockExtent bandExtent = originalNode.getBand();
            BlockExtent bandExtentInfo = originalNode.getBandInfo();
            int ll_x = bandExtent.left();
            int ll_y = bandExtent.top();
            int ur_x = bandExtent.right();
            int ur_y = bandExtent.bottom();
            int llInfo_x = bandExtentInfo.left();
            int llInfo_y = bandExtentInfo.top();
            int urInfo_x = bandExtentInfo.right();
            int urInfo_y = bandExtentInfo.bottom();
            
            // Creates new arrays
            int[] lStartX = new int[maxComp];
            int[] lStartY = new int[maxComp];
            int[] lEndX = new int[maxComp];
            int[] lEndY = new int[maxComp];
            int[] hStartX = new int[maxComp];
            int[] hStartY = new int[maxComp];
            int[] hEndX = new int[maxComp];
            int[] hEndY = new int[maxComp];
            
            int tcx0,tcy0,tcx1,tcy1;
            
            // Derives band extents for each tile-component
            for(int c=maxComp-1;c>=0;c--) {
                tcx0 = startX[c];
                if(evenWidth==0) {
                    lStartX[c] = (tcx0 + 1 - ll_x)/2;
                    hStartX[c] = (tcx0 - ll_y)/2;
                } else {
                    lStartX[c] = (tcx0 - ll_x)/2;
                    hStartX[c] = (tcx0 + 1 - ll_y)/2;
                }
                
                tcy0 = startY[c];
                if(evenHeight==0) {
                    lStartY[c] = (tcy0 + 1 - llInfo_x)/2;
                    hStartY[c] = (tcy0 - llInfo_y)/2;
                } else {
                    lStartY[c] = (tcy0 - llInfo_x)/2;
                    hStartY[c] = (tcy0 + 1 - llInfo_y)/2;
                }
                
                tcx1 = endX[c];
                if(evenWidth==0) {
                    lEndX[c] = (tcx1 + ur_x)/2;
                    hEndX[c] = (tcx1 - 1 + ur_y)/2;
                } else {
                    lEndX[c] = (tcx1 - 1 + ur_x)/2;
                    hEndX[c] = (tcx1 + ur_y)/2;
                }
                
                tcy1 = endY[c];
                if(evenHeight==0) {
                    lEndY[c] = (tcy1 + urInfo_x)/2;
                    hEndY[c] = (tcy1 - 1 + urInfo_y)/2;
                } else {
                    lEndY[c] = (tcy1 - 1 + urInfo_x)/2;
                    hEndY[c] = (tcy1 + urInfo_y)/2;
                }
            }
            
            // Creates descendants
            this.parent = new Subband(originalNode.getParent(),hStartX,hStartY,hEndX,hEndY,maxComp);
            this.right = new Subband(originalNode.getRightChild(),lStartX,hStartY,lEndX,hEndY,maxComp);
            this.upper = new Subband(originalNode.getUpperChild(),hStartX,lStartY,hEndX,lEndY,maxComp);
            this.left = new Subband(originalNode.getLeftChild(),lStartX,lStartY,lEndX,lEndY,maxComp);
        }
        
    }
    
}
