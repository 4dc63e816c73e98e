/*
 * Iterates over the direct children of a parent element and prepares one Property at a time in the
 * inherited pending field. Each hasNext call takes the next child and works out its path, or
 * renames the owner if the child is compressed. It skips children that have children of their own
 * when the context asks for leaves only.
 */
package unnamed;

/**
 * Visits only the direct children of a node, without their subtrees.
 */
final class FlatNodeIterator extends NodeTreeIterator {
    private final String parentPath;
    private final java.util.Iterator children;
    private int index;

    FlatNodeIterator(NodeIterator owner, XmlElement2 parent, String parentPath) {
        super(owner, parent);
        if (parent.getOptions().isCompressed()) {
            owner.setName(parent.getName());
        }
        this.parentPath = pathOf(parent, parentPath, 1);
        this.children = parent.getChildren();
    }

    @Override
    public boolean hasNext() {
        if (pending != null) {
            return true;
        }
        if (owner.exhausted || !children.hasNext()) {
            return false;
        }
        XmlElement2 child = (XmlElement2) children.next();
        // The index counts every child, skipped ones included, so pathOf gets the child's 1-based
        // position among all its siblings.
        index++;
        String path = null;
        if (child.getOptions().isCompressed()) {
            owner.setName(child.getName());
        } else if (child.getParent() != null) {
            path = pathOf(child, parentPath, index);
        }
        if (!owner.getContext().isLeavesOnly() || !child.hasChildren()) {
            pending = new Property(owner.getName(), path, child);
            return true;
        }
        // After skipping a child, hasNext calls itself to try the next one.
        return hasNext();
    }
}
