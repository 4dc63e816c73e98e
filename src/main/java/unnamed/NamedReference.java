/*
 * Pairs a name and an AccessChecker with a value held only weakly, so getReferent returns null
 * once that value has been garbage collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class NamedReference {
    private final String name;
    private final WeakReference<Object> referent;
    private final AccessChecker type;
    
    public AccessChecker getType() {
        return type;
    }
    
    public String getName() {
        return name;
    }
    
    public NamedReference(String name, AccessChecker type, Object value) {
        this.name = name;
        referent = new WeakReference<>(value);
        this.type = type;
    }
    
    /**
     * May turn null between calls, so check the result each time.
     */
    public Object getReferent() {
        return referent.get();
    }
}
