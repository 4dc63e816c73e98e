/*
 * Point octree over an axis-aligned cube. Each node stores its minimum corner and its half side
 * length, and its BoundingBox base is built from the cube's middle and half size. insertPoint
 * descends by octant and creates children lazily until a node's half size is at most capacity,
 * where the point joins that node's item list. Queries skip subtrees whose box misses the query
 * shape and return null when nothing matches. removePoint finds the leaf through leafFor and, with
 * auto-pruning on, prunes upward.
 */
package unnamed;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Octree extends BoundingBox implements PointFilter
{
   private boolean autoPrune   = false;
   public Octree[] children;
   /**
    * Minimum corner of this node's cube, not its middle. The cube spans from center to center plus
    * extent on each axis.
    */
   public Vector3  center;
   public float    extent;
   private int     depth = 0;
   /**
    * Half side length. octantOf splits each axis at this distance from the minimum corner.
    */
   public float    halfSize2;
   public ArrayList<Vector3> items;
   public Octree   parent;
   public byte     childCount;
   /**
    * Half-size threshold: a node whose half size is at most this value stores points instead of
    * subdividing. Each child copies it from its parent when the child is created.
    */
   public float    capacity    = 4;

   private Octree(Octree parent, Vector3 center, float halfSize)
   {
      // The base box receives the cube's middle (minimum corner plus half size) and the half size
      // on every axis.
      super(center.add(halfSize, halfSize, halfSize), new Vector3(halfSize,
         halfSize, halfSize));
      this.parent = parent;
      halfSize2 = halfSize;
      extent = 2 * halfSize;
      this.center = center;
      childCount = 0;
      if (this.parent != null)
      {
         depth = this.parent.depth + 1;
         capacity = this.parent.capacity;
      }
   }

   public Octree(Vector3 center, float size)
   {
      // size is the full side length, so a root of size 32 starts with half size 16.
      this(null, center, size / 2);
   }

   @Override
   public boolean containsPoint(Vector32 p)
   {
      return p.intersects(this);
   }

   public Vector32 getCenter()
   {
      return center;
   }

   public int getChildCount()
   {
      return childCount;
   }

   /**
    * Requires children to have been allocated by an insert that descended through this node.
    * Returns a copy of the eight slots, with empty octants as null.
    */
   public Octree[] getChildren()
   {
      Octree[] result = new Octree[8];
      System.arraycopy(children, 0, result, 0, 8);
      return result;
   }

   public float getSize()
   {
      return extent;
   }

   public float getExtent()
   {
      return extent;
   }

   public int getDepth()
   {
      return depth;
   }

   public void clear()
   {
      // Drops this node's items and subtree. The parent still holds this node and still counts it
      // in childCount.
      childCount = 0;
      children = null;
      items = null;
   }

   /**
    * A node with items is treated as a leaf and its children are not visited. Returns null rather
    * than an empty list when no points are found.
    */
   public List<Vector3> getAll()
   {
      List result = null;
      if (items != null) result = new ArrayList(items);
      else if (childCount > 0)
      {
         for (int i = 0; i < 8; i++)
         {
            if (children[i] != null)
            {
               List itemsInChild = children[i].getAll();
               if (itemsInChild != null)
               {
                  if (result == null) result = new ArrayList();
                  result.addAll(itemsInChild);
               }
            }
         }
      }
      return result;
   }

   public boolean insertAll(Collection<Vector3> c)
   {
      boolean success = true;
      for (Vector3 p : c)
      {
         // The non-short-circuit & keeps inserting the remaining points after one falls outside.
         // The result is false if any point was rejected.
         success = success & insertPoint(p);
      }
      return success;
   }

   public void removeAll(Collection<Vector3> c)
   {
      for (Vector3 p : c)
      {
         removePoint(p);
      }
   }

   public boolean insertPoint(Vector3 p)
   {
      if (containsPoint(p))
      {
         // With the default capacity 4 and a root of size 32, half sizes go 16, 8, 4, so points
         // settle in nodes at depth 2.
         if (halfSize2 <= capacity)
         {
            if (items == null) items = new ArrayList();
            items.add(p);
            return true;
         }
         // The octant bits are 1 for x, 2 for y and 4 for z, each set when the offset from the
         // minimum corner reaches the half size. In a root at the origin with half size 16, point
         // (20,5,30) gives 1+4 = 5.
         Vector3 oc = p.difference(center);
         if (children == null) children = new Octree[8];
         int octantIndex = octantOf(oc);
         if (children[octantIndex] == null)
         {
            // Shifts the child's corner by the half size on each axis whose bit is set and halves
            // its half size, so the child covers exactly that octant. Octant 5 above gets corner
            // (16,0,16) and half size 8.
            Vector3 newOrigin = center.add(new Vector3(
               ((octantIndex & 1) != 0) ? halfSize2 : 0,
               ((octantIndex & 2) != 0) ? halfSize2 : 0,
               ((octantIndex & 4) != 0) ? halfSize2 : 0));
            children[octantIndex] = new Octree(this, newOrigin, halfSize2 * 0.5f);
            childCount++;
         }
         return children[octantIndex].insertPoint(p);
      }
      // Points outside this cube are rejected, so the root returns false for them.
      return false;
   }

   /**
    * Returns null when the point lies outside, when the matching octant has no child, or when a
    * childless node has no items.
    */
   public Octree leafFor(Vector32 p)
   {
      if (p.intersects(this))
      {
         if (childCount > 0)
         {
            Vector3 oc = p.project(center);
            int octantIndex = octantOf(oc);
            if (children[octantIndex] != null)
               return children[octantIndex].leafFor(p);
         }
         else if (items != null) return this;
      }
      return null;
   }

   public final int octantOf(Vector3 p)
   {
      return (p.x >= halfSize2 ? 1 : 0) + (p.y >= halfSize2 ? 2 : 0)
         + (p.z >= halfSize2 ? 4 : 0);
   }

   public ArrayList<Vector3> query(Sphere s)
   {
      ArrayList result = null;
      if (intersectsSphere(s))
      {
         if (items != null)
         {
            for (Vector3 p : items)
            {
               if (s.containsPoint(p))
               {
                  if (result == null) result = new ArrayList();
                  result.add(p);
               }
            }
         }
         else if (childCount > 0)
            for (int i = 0; i < 8; i++)
            {
               if (children[i] != null)
               {
                  ArrayList qr = children[i].query(s);
                  if (qr != null)
                  {
                     if (result == null) result = new ArrayList();
                     result.addAll(qr);
                  }
               }
            }
      }
      return result;
   }

   public ArrayList<Vector3> queryBox(BoundingBox box)
   {
      ArrayList result = null;
      if (overlaps(box))
      {
         if (items != null)
         {
            for (Vector3 p : items)
            {
               if (p.intersects(box))
               {
                  if (result == null) result = new ArrayList();
                  result.add(p);
               }
            }
         }
         else if (childCount > 0)
            for (int i = 0; i < 8; i++)
            {
               if (children[i] != null)
               {
                  ArrayList qr = children[i].queryBox(box);
                  if (qr != null)
                  {
                     if (result == null) result = new ArrayList();
                     result.addAll(qr);
                  }
               }
            }
      }
      return result;
   }

   public ArrayList<Vector3> queryNear(Vector3 p, float epsilon)
   {
      return query(new Sphere(p, epsilon));
   }

   /**
    * Clears an empty item list and drops children that have neither items nor children, then
    * repeats at the parent. An emptied leaf can therefore remove a chain of ancestors, never
    * including the root.
    */
   private void prune()
   {
      if (items != null && items.size() == 0) items = null;
      if (childCount > 0)
      {
         for (int i = 0; i < 8; i++)
         {
            if (children[i] != null && children[i].items == null && children[i].childCount == 0)
            {
               children[i] = null;
               childCount--;
            }
         }
      }
      if (parent != null) parent.prune();
   }

   public boolean removePoint(Vector32 p)
   {
      boolean removed = false;
      // Handles a null leaf before removing. ArrayList.remove then drops only the first entry that
      // equals p.
      Octree leaf = leafFor(p);
      // remove the item if found
      if (leaf != null && leaf.items.remove(p))
      {
         removed = true;
         // Pruning runs only when it is enabled and the leaf has just become empty.
         if (autoPrune && leaf.items.size() == 0) leaf.prune();
      }
      return removed;
   }

   public void setAutoPrune(boolean enable)
   {
      autoPrune = enable;
   }

   public void setCapacity(float minBoxSize)
   {
      // The argument is a full box size, stored halved so it can be compared with half sizes. It
      // affects this node and children created later, not existing children.
      capacity = minBoxSize * 0.5f;
   }

   public float getCapacity()
   {
      return capacity;
   }

   public Octree getParent()
   {
      return parent;
   }

   @Override
   public String toString()
   {
      return StringDecoderB.decodeString("") + super.toString()
         + StreamUtil.I("") + extent;
   }
}
