/*
 * Operations on a tree of ImageWriter2 nodes: adding, removing, handle, parent and index lookup,
 * clearing, and setting the root.
 */
package unnamed;

public interface TreeModel {

    void addNode(ImageWriter2 property);

    void removeNode(ImageWriter2 property);

    TreeNodeHandle getNode(ImageWriter2 property);

    void clear();

    ImageWriter2 getParent(ImageWriter2 node);

    void setRoot(ImageWriter2 property);

    int indexOf(ImageWriter2 property);
}
