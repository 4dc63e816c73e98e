/*
 * Models a rectangular block tree in which split() divides a node into the four nodes returned by
 * getLeftChild, getUpperChild, getRightChild and getParent. Each of the four gets its origin,
 * extents, path code, depth, layer and resolution from the parent. Subclasses supply those links,
 * the left-neighbor link and band data. The shared code walks these links to find the leaf holding
 * a point, descend to a layer and quadrant, or reach the leaf above or the next sibling leaf.
 */
package unnamed;

import java.awt.Point;

public abstract class BlockNode2
{
  public int originY;
  public int height;
  public int heightLevel;
  public int originX;
  public int widthLevel;
  public int width;
  public int index;
  public int depth;
  public int quadrant;
  public int path = 0;
  public int layer;
  public static final int LEVEL_ZERO = 0;
  public static final int LEVEL_ONE = 1;
  public static final int LEVEL_TWO = 2;
  public static final int LEVEL_THREE = 3;
  public int resolution;
  public Point point = null;
  public int xIndex;
  public boolean hasChildren;

  /**
   * Joins thirteen fields, widthLevel first and index last, with label strings from the two decode
   * helpers.
   */
  public String toString()
  {
    return 
      jj2000.j2k.util.auX.I("") + this.widthLevel + ChannelSpec.decode("") + this.height + 
      jj2000.j2k.util.auX.I("") + this.originX + ChannelSpec.decode("") + this.originY + 
      jj2000.j2k.util.auX.I("") + this.width + ChannelSpec.decode("") + this.heightLevel + 
      jj2000.j2k.util.auX.I("") + this.path + ChannelSpec.decode("") + this.quadrant + 
      jj2000.j2k.util.auX.I("") + this.hasChildren + ChannelSpec.decode("") + this.depth + 
      jj2000.j2k.util.auX.I("") + this.layer + ChannelSpec.decode("") + this.xIndex + 
      jj2000.j2k.util.auX.I("") + this.index;
  }

  public BlockNode2 findLeaf(int x, int y) {
    // The point must lie in the half-open box starting at (originX, originY), widthLevel across
    // and height down.
    if ((x < this.originX) || (y < this.originY) || 
      (x >= this.originX + this.widthLevel) || (y >= this.originY + this.height)) {
      throw new IllegalArgumentException();
    }

    BlockNode2 node = this;
    while (node.hasChildren) {
      // split() sets the getParent node as the quadrant whose origin is the split point. Comparing
      // x and y against that origin picks getLeftChild when both are smaller, getRightChild when
      // only x is smaller, getUpperChild when only y is smaller, and getParent otherwise. The walk
      // repeats until it reaches a leaf.
      BlockNode2 parent = node.getParent();
      if (x < parent.originX) {
        if (y < parent.originY)
          node = node.getLeftChild();
        else
          node = node.getRightChild();
      }
      else if (y < parent.originY)
        node = node.getUpperChild();
      else {
        node = node.getParent();
      }
    }

    return node;
  }

  public BlockNode2(int widthLevel, int height, int width, int heightLevel, int maxLayer, BlockExtent[] bbx, BlockExtent[] bby) {
    this.widthLevel = widthLevel;
    this.height = height;
    this.width = width;
    this.heightLevel = heightLevel;
    this.layer = maxLayer;

    BlockNode2 n = this;
    for (int i = 0; i < maxLayer; i++) {
      // The band index is the current node's layer minus one, clamped to the last entry. With
      // two-entry arrays, layer 5 or 2 uses index 1 and layer 1 uses index 0.
      int bandX = n.layer <= bbx.length ? n.layer - 1 : bbx.length - 1;
      int bandY = n.layer <= bby.length ? n.layer - 1 : bby.length - 1;
      n = n.createChild(bbx[bandX], bby[bandY]);
    }
  }

  public abstract BlockNode2 createChild(BlockExtent paramBlockExtent1, BlockExtent paramBlockExtent2);

  public abstract BlockExtent getBand();

  public abstract BlockNode2 getLeftNeighbor();

  /**
   * Steps to the left neighbor unless path is 0, then follows left children down or left neighbors
   * up until the layer matches. Finally quad 1, 2 or 3 selects the upper child, the right child or
   * getParent; any other value keeps the node reached.
   */
  public BlockNode2 descendTo(int layer, int quad) {
    BlockNode2 n = this;

    if ((layer > n.layer) || (layer < 0)) {
      throw new IllegalArgumentException(ChannelSpec.decode(""));
    }

    if ((layer == n.layer) && (quad == n.path)) {
      return n;
    }

    if (n.path != 0) {
      n = n.getLeftNeighbor();
    }

    while (n.layer > layer) {
      n = n.getLeftChild();
    }

    while (n.layer < layer) {
      n = n.getLeftNeighbor();
    }

    switch (quad) {
    case 1:
      n = n.getUpperChild();
      break;
    case 2:
      n = n.getRightChild();
      break;
    case 3:
      n = n.getParent();
    }

    return n;
  }

  public abstract BlockNode2 getLeftChild();

  public abstract BlockNode2 getRightChild();

  public abstract BlockNode2 getUpperChild();

  public abstract BlockNode2 getParent();

  public abstract BlockExtent getBandInfo();

  public void split()
  {
    BlockNode2 n1 = getLeftChild();
    BlockNode2 n2 = getUpperChild();
    BlockNode2 n3 = getRightChild();
    BlockNode2 n4 = getParent();

    n1.depth = (this.depth + 1);
    n1.width = (this.width + 1 >> 1);
    n1.heightLevel = (this.heightLevel + 1 >> 1);
    n1.originX = this.originX;
    n1.originY = this.originY;

    // Halves sum to the parent extent. With width 3 and widthLevel 5, this child gets 4 - 2 = 2,
    // and the getUpperChild node gets 4 - 1 = 3.
    n1.widthLevel = (this.width + this.widthLevel + 1 >> 1);
    n1.widthLevel -= n1.width;

    n1.height = (this.heightLevel + this.height + 1 >> 1);
    n1.height -= n1.heightLevel;

    // Only this child can drop a layer, and only when this node's quadrant is 0.
    n1.layer = (this.quadrant == 0 ? this.layer - 1 : this.layer);
    n1.resolution = this.resolution;
    // Each split appends two bits: a parent with path 2 yields children with paths 8, 9, 10 and
    // 11.
    n1.path = (this.path << 2);

    n2.quadrant = 1;
    n2.depth = n1.depth;
    n2.width = (this.width >> 1);
    n2.heightLevel = n1.heightLevel;
    n2.originX = (this.originX + n1.widthLevel);
    n2.originY = this.originY;
    n2.widthLevel = (this.width + this.widthLevel >> 1);
    n2.widthLevel -= n2.width;
    n2.height = n1.height;
    n2.layer = this.layer;
    n2.resolution = (this.resolution + 1);
    n2.path = ((this.path << 2) + 1);

    n3.quadrant = 2;
    n3.depth = n1.depth;
    n3.width = n1.width;
    n3.heightLevel = (this.heightLevel >> 1);
    n3.originX = this.originX;
    n3.originY = (this.originY + n1.height);
    n3.widthLevel = n1.widthLevel;
    n3.height = (this.heightLevel + this.height >> 1);
    n3.height -= n3.heightLevel;
    n3.layer = this.layer;
    n3.resolution = (this.resolution + 1);
    n3.path = ((this.path << 2) + 2);

    n4.quadrant = 3;
    n4.depth = n1.depth;
    n4.width = n2.width;
    n4.heightLevel = n3.heightLevel;
    n4.originX = n2.originX;
    n4.originY = n3.originY;
    n4.widthLevel = n2.widthLevel;
    n4.height = n3.height;
    n4.layer = this.layer;
    n4.resolution = (this.resolution + 2);
    n4.path = ((this.path << 2) + 3);
  }

  /**
   * Only leaves may ask. Quadrant 0 needs a left neighbor on the same layer, or it returns null.
   * Quadrant 3 first climbs past quadrant-3 left neighbors, applies the same rules, then descends
   * left children to a leaf. Other quadrants raise Error.
   */
  public BlockNode2 neighborAbove()
  {
    if (this.hasChildren) {
      throw new IllegalArgumentException();
    }

    BlockNode2 result = null;

    switch (this.quadrant) {
    case 0:
      result = getLeftNeighbor();
      if ((result == null) || (result.layer != this.layer)) {
        return null;
      }
      result = result.getUpperChild();
      break;
    case 1:
      result = getLeftNeighbor().getRightChild();
      break;
    case 2:
      result = getLeftNeighbor().getParent();
      break;
    case 3:
      BlockNode2 n = this;
      while (n.quadrant == 3) {
        n = n.getLeftNeighbor();
      }

      switch (n.quadrant) {
      case 0:
        n = n.getLeftNeighbor();
        if ((n == null) || (n.layer != this.layer)) {
          return null;
        }
        result = n.getUpperChild();
        break;
      case 1:
        result = n.getLeftNeighbor().getRightChild();
        break;
      case 2:
        result = n.getLeftNeighbor().getParent();
        break;
      default:
        throw new Error(jj2000.j2k.util.auX.I(""));
      }

      while (result.hasChildren) {
        result = result.getLeftChild();
      }

      break;
    default:
      throw new Error(ChannelSpec.decode(""));
    }

    return result;
  }

  /**
   * Follows left neighbors until the layer changes, returning null if the chain ends. It then
   * takes that node's upper child and descends left children to a leaf.
   */
  public BlockNode2 nextSibling() {
    BlockNode2 result = null;

    if (this.depth == 0) {
      return null;
    }

    BlockNode2 sibling = this;
    do {
      sibling = sibling.getLeftNeighbor();
      if (sibling == null) {
        return null;
      }
    }while (sibling.layer == this.layer);

    result = sibling.getUpperChild();
    while (result.hasChildren) {
      result = result.getLeftChild();
    }

    return result;
  }

  public BlockNode2()
  {
  }
}
