package unnamed;

import javax.swing.JSlider;

public final class SliderBindingSupport implements AccessChecker
{
    private static final String VALUE_PROPERTY = "value";
    private static final String ADJUSTING_PROPERTY = "value_IGNORE_ADJUSTING";

    public boolean supportsProperty(Class<?> target, String propertyName)
    {
        if(! JSlider.class.isAssignableFrom(target))
            return false;

        propertyName = propertyName.intern();

        return propertyName == VALUE_PROPERTY
            || propertyName == ADJUSTING_PROPERTY;
    }

    public Class<?> getAdapterType(Class<?> target)
    {
        return JSlider.class.isAssignableFrom(target) ? SliderBinding.class : null;
    }

    public Object createAdapter(Object target, String propertyName)
    {
        if(! this.supportsProperty(target.getClass(), propertyName))
            throw new IllegalArgumentException();

        return new SliderBinding((JSlider)target, propertyName, null);
    }
}
