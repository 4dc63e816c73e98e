/*
 * ObservableBean exposing a JSlider's value. Reads and writes go straight to the slider, and
 * boundValue holds a copy that other classes reach through static accessors. The listener is
 * attached in onListenerAdded and detached in onListenersCleared.
 */
package unnamed;

import javax.swing.JSlider;

public final class SliderBinding extends ObservableBean {
    private int boundValue;
    private JSlider slider;
    private ValueChangeListener listener;

    public void setSliderValue(int value) {
        slider.setValue(value);
    }

    @Override
    public void onListenerAdded() {
        listener = new ValueChangeListener(this, null);
        // boundValue is refreshed before listening starts, so it matches the slider when the first
        // event arrives.
        boundValue = readSliderValue();
        slider.addChangeListener(listener);
        // Also registered for the "model" property, and removed under the same name in
        // onListenersCleared.
        slider.addPropertyChangeListener("model", listener);
    }

    public SliderBinding(JSlider slider, String s, AccessTag tag) {
        this(slider, s);
    }

    public static int setBoundValue(SliderBinding sliderbinding, int i) {
        sliderbinding.boundValue = i;
        return i;
    }

    public static JSlider getSlider(SliderBinding sliderbinding) {
        return sliderbinding.slider;
    }

    @Override
    public void onListenersCleared() {
        slider.removeChangeListener(listener);
        slider.removePropertyChangeListener("model", listener);
        listener = null;
    }

    public int getValue() {
        return readSliderValue();
    }

    public void applyValue(int i) {
        setSliderValue(i);
    }

    public int readSliderValue() {
        return slider.getValue();
    }

    public static int getBoundValue(SliderBinding sliderbinding) {
        return sliderbinding.boundValue;
    }

    private SliderBinding(JSlider slider, String s) {
        super(s);
        this.slider = slider;
    }
}
