/*
 * Walks the nodes of a DataDocument, starting from the root, from a named property, or from a
 * schema node, by handing off to an inner iterator that the constructor chooses. hasNext and next
 * forward to that iterator, and the tree or flat walker is given this instance. close sets
 * exhausted, reset also sets closed, and remove is not supported.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public class NodeIterator implements ResettableIterator {
    private IterationOptions context = null;
    public boolean exhausted = false;
    private Iterator iterator = null;
    private String currentName = null;
    public boolean closed = false;

    public IterationOptions getContext() {
        return context;
    }

    public void reset() {
        close();
        closed = true;
    }

    public void setName(String name) {
        currentName = name;
    }

    public Object next() {
        Object result = iterator.next();
        return result;
    }

    public String getName() {
        return currentName;
    }

    public NodeIterator(DataDocument xmpDoc,

                        String schemaNS,
                        String propName,
                        IterationOptions opt)
            throws CodedException2 {
        String initialPath = null;

        // A null options argument is replaced by default options, so context is never null after
        // construction.
        this.context = (opt != null) ? opt : new IterationOptions();

        XmlElement2 currNode = null;

        // An empty string counts the same as null for both arguments.
        boolean nodeTriplet = (schemaNS != null && schemaNS.length() > 0);
        boolean nameTriplet = (propName != null && propName.length() > 0);

        // Neither schemaNS nor propName: iterate the whole tree; both: iterate below the
        // given property; only schemaNS: iterate the given schema.
        if (!nodeTriplet && !nameTriplet) {
            currNode = xmpDoc.getRoot();
        } else if (nodeTriplet && nameTriplet) {
            FilterChain tempPath = FilterExpressionParser.parseSpec(schemaNS, propName);

            // the path without its last segment
            FilterChain tempSchema = new FilterChain();
            // Copies every segment but the last, so tempSchema names the parent path. A
            // one-segment path gives an empty chain.
            for (int i1 = 0; i1 < tempPath.size() - 1; i1++) (tempSchema).add((tempPath).getSegment(i1));

            currNode =
                    XmpNodeOps.findNodeByPath(xmpDoc.getRoot(), tempPath, false, null);

            currentName = schemaNS;
            initialPath = tempSchema.toString();
        } else if (nodeTriplet && !nameTriplet) {
            // When only schemaNS is given, its node is looked up under the root, again passing
            // false.
            currNode = XmpNodeOps.findOrCreateArrayItem(xmpDoc.getRoot(),
                    schemaNS,
                    false);
        } else {
            // A property name given without a schema is rejected with error code 101.
            throw new CodedException2(CodecUtil2.unscramble(""),
                    101);
        }

        if (currNode != null) {
            if (!this.context.isFlat()) {
                iterator = new NodeTreeIterator(this, currNode, initialPath, 1);
            } else {
                iterator = new FlatNodeIterator(this, currNode, initialPath);
            }
        } else {
            // A start node that is not found gives an empty iterator, so hasNext returns false
            // instead of failing on a null iterator.
            iterator = Collections.EMPTY_LIST.iterator();
        }
    }

    public void close() {
        exhausted = true;
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }
    public void remove()
    {
        throw new UnsupportedOperationException(BitFlags2.unscramble(""));
    }
}
