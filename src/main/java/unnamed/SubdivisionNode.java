package unnamed;


/** 
 * A node of a tree made of basis functions. Each node can be divided
 * into four children, splitting both axes.
 */
public class SubdivisionNode extends BlockNode2 {


    public SubdivisionNode(int x0,int y0,int width,int height,int packageH,
                           BlockExtent[] etqScl2, BlockExtent[] extsc1) {
        super(x0,y0,width,height,packageH,etqScl2,extsc1);
        computeNorms();
    }


    /**
     * Default constructor.
     */
    public SubdivisionNode() {
        super();
    }


    public BlockNode2 createChild(BlockExtent etqScl2, BlockExtent extsc1) {
        if (hasChildren) throw new IllegalArgumentException();
        hasChildren = true;
        xBasis = (BaseFilter) etqScl2;
        yBasis = (BaseFilter) extsc1;

        child0 = new SubdivisionNode();
        child2 = new SubdivisionNode();
        child1 = new SubdivisionNode();
        child3 = new SubdivisionNode();

        child0.parent = this;
        child1.parent = this;
        child2.parent = this;
        child3.parent = this;


        split();

        return child0;

    }


    public BlockNode2 getLeftChild() {
        return child0;
    }


    public BlockNode2 getRightChild() {
        return child2;
    }


    public BlockNode2 getUpperChild() {
        return child1;
    }

    public BlockNode2 getLeftNeighbor() {
        return parent;
    }


    public BlockNode2 getParent() {
        return child3;
    }


    public BlockExtent getBand() {
        return xBasis;
    }


    public BlockExtent getBandInfo() {
        return yBasis;
    }

    
    /**
     * Compute the norms of the basis functions and propagate them
     * to the nodes.
     */
    private void computeNorms() {
        float[][] tmp = new float[2][];

        while (value < 0) {
            evaluate(tmp);
            // Compute equivalent range
            double sum = 0.0;
            for (int i=tmp[0].length-1; i>=0; i--)
                sum += tmp[0][i]*tmp[0][i];
            float rngx = (float) Math.sqrt(sum);
            sum = 0;
            for (int i=tmp[1].length-1; i>=0; i--)
                sum += tmp[1][i]*tmp[1][i];
            float rng = rngx*(float) Math.sqrt(sum);
            tmp[0] = null;
            tmp[1] = null;
            // Propagate the value
            propagate(rng);
        }
    }


    /**
     * Store the given value in the first node, in depth-first order,
     * whose value is not yet set. A divided node is done once its last
     * child is done.
     *
     * @param val The propagation value.
     */
    private void propagate(float val) {
        if (value < 0) {
            // If divided, pass on to the first child not yet done
            if (hasChildren) {
                if (child0.value < 0)
                    child0.propagate(val);
                else if (child1.value < 0)
                    child1.propagate(val);
                else if (child2.value < 0)
                    child2.propagate(val);
                else if (child3.value < 0) {
                    child3.propagate(val);
                    // If done propagating check children 3
                    if (child3.value >= 0) value = 0;
                }
                else throw new Error(ServiceRegistry.I_3(""));
            }
            // Do propagate
            else value = val;
        }
        else throw new Error(ChunkId.decodeText(""));
    }


    /**
     * Method used to evaluate the basis function at the node. Returns
     * the evaluation in a 2 element array (Cartesian product of the
     * band dimension ranges).
     *
     * @param val The resulting evaluation.
     *
     * @exception Error If the value of this node is already set.
     */
    private void evaluate(float[][] val) {
        if (value < 0) {
            // If divided, evaluate the first child not yet done
            if (hasChildren) {
                if (child0.value < 0) {
                    child0.evaluate(val);
                    val[0] = xBasis.lowPass(val[0],null);
                    val[1] = yBasis.lowPass(val[1],null);
                } else if (child1.value < 0) {
                    child1.evaluate(val);
                    val[0] = xBasis.highPass(val[0],null);
                    val[1] = yBasis.lowPass(val[1],null);
                } else if (child2.value < 0) {
                    child2.evaluate(val);
                    val[0] = xBasis.lowPass(val[0],null);
                    val[1] = yBasis.highPass(val[1],null);
                } else if (child3.value < 0) {
                    child3.evaluate(val);
                    val[0] = xBasis.highPass(val[0],null);
                    val[1] = yBasis.highPass(val[1],null);
                } else throw new Error(ServiceRegistry.I_3(""));
            }
            // Return dummy value
            else {
                val[0] = new float[1];
                val[0][0] = 1f;
                val[1] = new float[1];
                val[1][0] = 1f;
            }
            return;
        }
        throw new Error(ChunkId.decodeText(""));
    }


    /** The left child (all sons must exist or not exist at once) */
    public SubdivisionNode child0;


    /** The upper child (all sons must exist or not exist at once) */
    public SubdivisionNode child1;


    /** The right child (all sons must exist or not exist at once) */
    public SubdivisionNode child2;


    /** The parent node (null at the root) */
    public SubdivisionNode parent = null;


    /** The lower child (all sons must exist or not exist at once) */
    public SubdivisionNode child3;


    /** The basis function in the X direction */
    public BaseFilter xBasis;


    /** The basis function in the Y direction */
    public BaseFilter yBasis;


    public float alpha;


    /** Norm at the node; -1 while not set. */
    public float value = -1;

}
