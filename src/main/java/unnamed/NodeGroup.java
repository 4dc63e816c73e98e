/*
 * Container node that keeps child records in insertion order plus a set of their names, refusing
 * duplicate names on add and rename. apply sorts the children with NameComparator, takes the
 * middle child's tag value as the limit and relinks the children so that previous links lead from
 * the middle back to the first and next links lead from the middle to the last. The name set stays
 * in step with the children only while names change through tryRename and children leave through
 * removeChild.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class NodeGroup extends RecordHeader3 implements NodeContainer {
    private Set<String> keys;
    private java.util.List<RecordHeader3> children = new ArrayList<RecordHeader3>();

    @Override
    public void apply() {
        // With no children nothing is relinked and the limit stays as it was.
        if (children.size() > 0) {
            RecordHeader3[] kids = children.toArray(new RecordHeader3[0]);
            Arrays.sort(kids, new NameComparator());

            // The middle index rounds down relative to the count: 5 children give 2, 4 give 2, 1
            // gives 0.
            int selected = kids.length / 2;
            setLimit(kids[selected].getTagValue());

            // The first child ends every previous chain, so both its links are cleared; later
            // steps overwrite them if it is also the middle.
            kids[0].setPrevious((LinkedNode) null);
            kids[0].setNext(null);
            // Left of the middle only previous links are kept: with 5 children, 1 points back to 0
            // and 2 back to 1.
            for (int i = 1; i < selected; i++) {
                kids[i].setPrevious(kids[i - 1]);
                kids[i].setNext(null);
            }

            if (selected != 0) kids[selected].setPrevious(kids[selected - 1]);
            // Right of the middle only next links are kept: with 5 children, 2 points to 3 and 3
            // to 4, and the last has neither.
            if (selected != kids.length - 1) {
                kids[selected].setNext(kids[selected + 1]);
                for (int i = selected + 1; i < kids.length - 1; i++) {
                    kids[i].setPrevious((LinkedNode) null);
                    kids[i].setNext(kids[i + 1]);
                }

                kids[kids.length - 1].setPrevious((LinkedNode) null);
                kids[kids.length - 1].setNext(null);
            } else kids[selected].setNext(null);
        }
    }

    public NodeGroup(int count, byte[] marks, int last) {
        super(count, marks, last);

        this.keys = new HashSet<String>();
    }

    public boolean tryRename(RecordHeader3 selected, String newName) {
        String oldName = selected.getName();
        // The name is set first and read back, so the duplicate check uses the form actually
        // stored.
        selected.setName(newName);

        String oldNamex = selected.getName();
        
        // Renaming to the current name also fails, because that name is already in the set; the
        // old name is restored before returning false.
        if (this.keys.contains(oldNamex)) {
            selected.setName(oldName);
            return false;
        } else {
            this.keys.add(oldNamex);
            this.keys.remove(oldName);
            return true;
        }
    }

    /**
     * Sets fixed starting values for status, flags, count and mode, and starts with no children.
     */
    public NodeGroup(String getUserLevel) {
        this.keys = new HashSet<String>();

        setName(getUserLevel);
        setStatus(0);
        setFlags((byte) 0x1);
        setCount(0);
        setMode((byte) 0x1);
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    public boolean removeChild(RecordHeader3 selected) {
        // List.remove matches by equals and removes only the first match; the name is dropped only
        // when a child was removed.
        boolean ressel = this.children.remove(selected);

        if (ressel) this.keys.remove(selected.getName());
        return ressel;
    }

    /**
     * The iterator walks the live list; removing through it leaves the child's name in the set.
     */
    public Iterator<RecordHeader3> childIterator() {
        return this.children.iterator();
    }

    public void addChild(RecordHeader3 getUserLevel) throws IOException {
        String string = getUserLevel.getName();
        // A duplicate name throws before anything changes, so neither the set nor the list grows.
        if (this.keys.contains(string))
            throw new IOException(Captions.decode("") + string + "");

        this.keys.add(string);
        this.children.add(getUserLevel);
    }
}
