/*
 * Each iterator reports its own node, then drains one nested NodeTreeIterator per child and
 * afterwards one per attribute, so the walk is lazy and its recursion follows the tree's depth.
 * hasNext does all the work, parking the next Property in pending; next only hands that Property
 * over. Every iterator of a tree shares the owner. The owner's name is the namespace stamped on
 * each Property, its context chooses leaves only, leaf names and qualifier omission, and its
 * exhausted flag cuts a subtree short.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Visits a node, then the subtrees of its children, then of its qualifiers, depth first;
 * each visited node is handed out with its namespace and its path below the schema.
 */
public class NodeTreeIterator implements Iterator {
    private static final int NODE = 0;
    private static final int CHILDREN = 1;
    private static final int QUALIFIERS = 2;
    final NodeIterator owner;
    private final XmlElement2 node;
    private final String path;
    /**
     * Only moves forward, from NODE to CHILDREN to QUALIFIERS; the last state is handled by
     * hasNext's final branch.
     */
    private int state = NODE;
    private Iterator children;
    /**
     * Not reset between children and attributes, so with two children the first attribute gets
     * index 3.
     */
    private int index;
    private Iterator sub = Collections.EMPTY_LIST.iterator();
    Property pending;

    NodeTreeIterator(NodeIterator owner, XmlElement2 node, String parentPath, int index) {
        this.owner = owner;
        this.node = node;
        // Renames the shared owner before anything below this node is built, so its descendants
        // carry this node's name as their namespace.
        if (node.getOptions().isCompressed()) {
            owner.setName(node.getName());
        }
        this.path = pathOf(node, parentPath, index);
    }

    // for the flat iterator, which reports the children itself
    NodeTreeIterator(NodeIterator owner, XmlElement2 node) {
        this.owner = owner;
        this.node = node;
        this.path = null;
    }

    public boolean hasNext() {
        if (pending != null) {
            return true;
        }
        if (state == NODE) {
            state = CHILDREN;
            // The root is never reported. With leaves only, a node that has children is skipped,
            // but its subtree is still walked.
            if (node.getParent() != null && (!owner.getContext().isLeavesOnly() || !node.hasChildren())) {
                pending = new Property(owner.getName(), path, node);
                return true;
            }
            return hasNext();
        }
        if (state == CHILDREN) {
            if (children == null) {
                children = node.getChildren();
            }
            boolean more = visit(children);
            if (!more && node.hasAttributes() && !owner.getContext().isOmitQualifiers()) {
                state = QUALIFIERS;
                // Cleared so that the last branch fetches the attributes instead of reusing the
                // spent child iterator.
                children = null;
                more = hasNext();
            }
            return more;
        }
        if (children == null) {
            children = node.getAttributes();
        }
        return visit(children);
    }

    private boolean visit(Iterator nodes) {
        // Whichever visit runs first after the owner sets the flag clears it and drops its current
        // subtree, then moves on to the next sibling.
        if (owner.exhausted) {
            owner.exhausted = false;
            sub = Collections.EMPTY_LIST.iterator();
        }
        if (!sub.hasNext() && nodes.hasNext()) {
            // Incremented before use, so the first child gets index 1.
            index++;
            sub = new NodeTreeIterator(owner, (XmlElement2) nodes.next(), path, index);
        }
        if (sub.hasNext()) {
            pending = (Property) sub.next();
            return true;
        }
        return false;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Property result = pending;
        pending = null;
        return result;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    // a field as "/name", an array item as "[index]", a qualifier as "/?name"; schema nodes have no path
    String pathOf(XmlElement2 current, String parentPath, int currentIndex) {
        // With parent path a: field b gives a/b, temporary q gives a/?q, and item 3 under a
        // read-only parent gives a[3]. With leaf names set, these give b, q and [3].
        if (current.getParent() == null || current.getOptions().isCompressed()) {
            return null;
        }
        String separator;
        String segment;
        if (current.getParent().getOptions().isReadOnly()) {
            separator = "";
            segment = "[" + currentIndex + "]";
        } else {
            separator = "/";
            segment = current.getOptions().isTemporary() ? "?" + current.getName() : current.getName();
        }
        // Children of the root or of a compressed node get a null parent path, so their paths have
        // no leading separator.
        if (parentPath == null || parentPath.length() == 0) {
            return segment;
        }
        if (owner.getContext().isLeafNames()) {
            return segment.startsWith("?") ? segment.substring(1) : segment;
        }
        return parentPath + separator + segment;
    }

    /**
     * A visited node with the namespace of its schema and its path.
     */
    public static final class Property {
        private final String namespace;
        private final String path;
        private final XmlElement2 node;

        Property(String namespace, String path, XmlElement2 node) {
            this.namespace = namespace;
            this.path = path;
            this.node = node;
        }

        public String getNamespace() {
            return namespace;
        }

        public String getPath() {
            return path;
        }

        // a schema node has no value
        public String getValue() {
            return node.getOptions().isCompressed() ? null : node.getValue();
        }

        public AccessFlags getOptions() {
            return node.getOptions();
        }
    }
}
