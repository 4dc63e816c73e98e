/*
 * Holds four exposure floats and an enabled flag. The floats start from the static defaults in
 * SolvaZoMain, and reset restores them. Settings can be built from numbers or from a delimited
 * string. sameAs compares both the array contents and the flag, so two settings differ even if
 * only enabled differs.
 */
package solvazo.photo;

import java.util.Arrays;

import solvazo.SolvaZoMain;

import unnamed.BitWriter2;

public class ExposureSettings {

    // Exposure
    private Float[] values = new Float[]{SolvaZoMain.brightness, SolvaZoMain.brightness2, SolvaZoMain.exposureScale, SolvaZoMain.contrast};
    private boolean enabled = false;

    Float[] getValues() {
        return values;
    }

    /**
     * Stores a Float that may be null; the float getters unbox it, so a null slot makes them throw
     * NullPointerException. The index must be 0 to 3.
     */
    public void setValue(int i, Float value) {
        values[i] = value;
    }

    /**
     * Arrays.equals compares with Float.equals, so NaN matches NaN while 0.0f and -0.0f count as
     * different.
     */
    public boolean sameAs(ExposureSettings exposureSettings) {
        return (Arrays.equals(exposureSettings.getValues(), values) && exposureSettings.isEnabled()== isEnabled());
    }

    public float getValue0() {
        return values[0];
    }

    public float getValue1() {
        return values[1];
    }

    public float getValue2() {
        return values[2];
    }

    public float getValue3() {
        return values[3];
    }

    /**
     * values already hold the SolvaZoMain defaults from the field initializer.
     */
    public ExposureSettings() {
        enabled = false;
    }

    public ExposureSettings(float value0, float value1, float value2, float value3, boolean enabled) {
        values[0] = value0;
        values[1] = value1;
        values[2] = value2;
        values[3] = value3;
        this.enabled = enabled;
    }

    /**
     * Field 0 of the split is ignored and fields 1 to 4 fill the values, so the string needs at
     * least five fields. Fewer raise ArrayIndexOutOfBoundsException, and a non-numeric field
     * raises NumberFormatException.
     */
    public ExposureSettings(String s, boolean enabled) {
        String[] parts = s.split(BitWriter2.unscramble(""));
        values[0] = Float.parseFloat(parts[1]);
        values[1] = Float.parseFloat(parts[2]);
        values[2] = Float.parseFloat(parts[3]);
        values[3] = Float.parseFloat(parts[4]);
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "" + getValue0() + "" + getValue1() + "" + getValue2() + "" + getValue3() + "" + isEnabled();
    }

    public void setValue0(float value) {
        values[0] = value;
    }

    public void setValue1(float value) {
        values[1] = value;
    }

    public void setValue2(float value) {
        values[2] = value;
    }

    public void setValue3(float value) {
        values[3] = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reads the SolvaZoMain defaults again, so it takes their current values rather than those
     * seen at construction.
     */
    public void reset() {
        values[0] = SolvaZoMain.brightness;
        values[1] = SolvaZoMain.brightness2;
        values[2] = SolvaZoMain.exposureScale;
        values[3] = SolvaZoMain.contrast;
        enabled = false;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

}
