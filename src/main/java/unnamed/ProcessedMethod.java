/*
 * Adapts a SourceMethod while it is built. The constructor fills an EntryRecord2 from the item and
 * reworks the inherited code section, and computeFrames rewrites the frame's records after the
 * superclass has filled them. The removal pass runs before the three additions, so for code 959,
 * which is both removed and added, only the record added here remains.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ProcessedMethod extends ClassBuilder {

    @Override
    public int computeFrames(Layer item, EntryTable frame) {
        super.computeFrames(item, frame);
        // drop the entries with the listed codes
        List methodAttrs = frame.getRecords();
        // Uses the iterator's remove so the list can shrink during the walk without a
        // ConcurrentModificationException.
        for (Iterator it = methodAttrs.iterator(); it.hasNext();) {
            FlaggedValue entry = (FlaggedValue) it.next();
            switch (entry.getRaw()) {
                case 129:
                case 130:
                case 131:
                case 132:
                case 387:
                case 448:
                case 959:
                    it.remove();
            }
        }
        SourceMethod self = (SourceMethod) item;
        frame.add(new IntRecord((short) 959, self.isFlagged() ? 655360 : 655362));
        frame.add(new IntRecord((short) 575, 196611));
        frame.add(new IntRecord((short) 513, 0));
        // finish runs after all additions, so the returned count includes the three records just
        // added.
        frame.finish();
        return frame.getRecords().size();
    }

    private EntryRecord2 buildInfo(SourceMethod item, int cproolLength) {
        EntryRecord2 methodInfo = new EntryRecord2();
        methodInfo.setCount(item.getCount());
        methodInfo.setLevel(item.getRow());
        // Kind is 2 for a flagged item and 0 otherwise; a null label is stored as an empty string.
        methodInfo.setKind(item.isFlagged() ? (short) 2 : (short) 0);
        methodInfo.setLimit(cproolLength);
        methodInfo.setLabel(item.getLabel() == null ? "" : item.getLabel());
        return methodInfo;
    }

    public ProcessedMethod(SourceMethod item, int cproolLength) {
        super(item, cproolLength);
        this.methodInfo = buildInfo(item, cproolLength);
        MethodSection code = getMethodSection();// in super
        List cproolItems = code.getParts();
        int lastOperation = 0;
        // deactivate every Operation and remember the index of the last one
        for (int i = 0; i < cproolItems.size(); i++) {
            Object item2 = cproolItems.get(i);
            if (item2 instanceof MethodEntry) {
                MethodEntry operation = (MethodEntry) item2;
                operation.setSynthetic(false);
                lastOperation = i;
            }
        }
        // insert a new block right after the last Operation
        ByteBlock2 newCode = new ByteBlock2();
        // Example: parts [A, M, B, M, C], where each M is a MethodEntry, give lastOperation 3, so
        // the block goes in at index 4; with no MethodEntry the block goes in at index 1.
        code.insert(lastOperation + 1, newCode);
    }
    private EntryRecord2 methodInfo;

    public EntryRecord2 getMethodInfo() {
        return methodInfo;
    }
}
