/*
 * Accepts two fixed property names on JSlider and its subclasses, and returns a new SliderBinding
 * for each getValue call.
 */
package unnamed;

import javax.swing.JSlider;

public final class SliderBindingSupport implements AccessChecker
{
    private static final String VALUE_PROPERTY = "value";
    private static final String ADJUSTING_PROPERTY = "value_IGNORE_ADJUSTING";

    public boolean handles(Class<?> target, String propertyName)
    {
        if(! JSlider.class.isAssignableFrom(target))
            return false;

        // Interning lets == match the literal constants, which the JVM interns; a null name throws
        // NullPointerException.
        propertyName = propertyName.intern();

        return propertyName == VALUE_PROPERTY
            || propertyName == ADJUSTING_PROPERTY;
    }

    public Class<?> getDescriptorClass(Class<?> target)
    {
        return JSlider.class.isAssignableFrom(target) ? SliderBinding.class : null;
    }

    public Object getValue(Object target, String propertyName)
    {
        if(! this.handles(target.getClass(), propertyName))
            throw new IllegalArgumentException();

        return new SliderBinding((JSlider)target, propertyName, null);
    }
}
