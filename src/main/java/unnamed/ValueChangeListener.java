/*
 * Connects a slider to a SliderBinding: both slider change events and property change events copy
 * the slider's current reading into the binding's stored value and then report the old and new
 * values through fireValueChanged. One binding name makes it ignore slider events while the value
 * is still adjusting.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ValueChangeListener implements ChangeListener, PropertyChangeListener {

    public void propertyChange(PropertyChangeEvent evt) {
        fireChange();
    }

    public void stateChanged(ChangeEvent evt) {
        // skip intermediate events while the slider is still being dragged
        if (this.owner.name == "value_IGNORE_ADJUSTING" && SliderBinding.getSlider(this.owner).getValueIsAdjusting()) {
            return;
        }
        fireChange();
    }
    
    private void fireChange() {
        // The old value is read before it is overwritten so the event can carry both; both go out
        // as Integer objects even when they are equal.
        int old = SliderBinding.getBoundValue(this.owner);
        SliderBinding.setBoundValue(this.owner, this.owner.readSliderValue());
        this.owner.fireValueChanged(
                Integer.valueOf(old),
                Integer.valueOf(SliderBinding.getBoundValue(this.owner)));
    }

    public final SliderBinding owner;

    /**
     * The tag argument is ignored; this public form only delegates to the private constructor.
     */
    public ValueChangeListener(SliderBinding owner, AccessTag tag) {
        this(owner);
    }

    private ValueChangeListener(SliderBinding owner) {
        this.owner = owner;
    }
}
