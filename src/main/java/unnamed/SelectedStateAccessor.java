/*
 * Exposes the selected state of Swing buttons as a property: only AbstractButton types with the
 * name "selected" are handled, and getValue wraps the button in a SelectedProperty.
 */
package unnamed;

import javax.swing.AbstractButton;

public final class SelectedStateAccessor implements AccessChecker {
    private static final String SELECTED = "selected";

    public Class<?> getDescriptorClass(Class<?> baseType) {
        return AbstractButton.class.isAssignableFrom(baseType) ? SelectedProperty.class : null;
    }

    public Object getValue(Object target, String name) {
        if(!handles(target.getClass(), name)) {
            throw new IllegalArgumentException();
        }
        return new SelectedProperty((AbstractButton) target);
    }

    
    public boolean handles(Class<?> baseType, String property) {
        // The literal is interned, so comparing the interned name by identity matches equal
        // content; a null property throws NullPointerException.
        return AbstractButton.class.isAssignableFrom(baseType) && property.intern() == SELECTED;
    }
}
