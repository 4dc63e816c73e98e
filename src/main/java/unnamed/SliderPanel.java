/*
 * Two scaled sliders whose getters and setters go through the scaled value. The static saved
 * values are shared by all instances and are put back by restoreSavedValues.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

/**
 * Two sliders for the Y and Z values of the sequence, with the values they return to on reset.
 */
public class SliderPanel extends BasePanel {
    /**
     * Static, so every SliderPanel restores the same pair; both stay 0 until they are set.
     */
    public static float ySavedValue;
    public static float zSavedValue;

    private final ScaledSlider ySlider = new ScaledSlider();
    private final ScaledSlider zSlider = new ScaledSlider();

    public SliderPanel() {
        add(ySlider);
        add(zSlider);
    }

    public float getYValue() {
        return (float) ySlider.getScaledValue();
    }

    public float getZValue() {
        return (float) zSlider.getScaledValue();
    }

    public void setY(float value) {
        ySlider.setScaledValue(value);
    }

    public void setZ(float value) {
        zSlider.setScaledValue(value);
    }

    public void onZIncrease(ActionEvent evt) {
        // Steps the raw slider value by one, not the scaled value.
        zSlider.setValue(zSlider.getValue() + 1);
    }

    public void restoreSavedValues() {
        setY(ySavedValue);
        setZ(zSavedValue);
    }
}
