package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

public class SampleGenerator extends SeriesScaler implements ItemStore {
    /**
     * Generates a vector of n equally spaced numbers between 0 and 1.
     *
     * @param num number of samples in the interval [0..1].
     * @return Vector with the points in the interval [0..1]
     */
    @Override
    public Vector getItem(int num) {
        Vector coords = new Vector();
        double samp = (double) 1.0F / (double) (num - 1);
        double y0 = 0.0;
        for (int i = 0; i < num; ++i) {
            y0 = i * samp;
            coords.add(new Double(y0));
        }
        return coords;
    }

    @Override
    public void setItems(Vector coords) {
        // Nothing to store.
    }

    public double roundValue(double a) {
        NumberFormat form;
        form = NumberFormat.getInstance(new Locale(LocaleText.decode(""), BezierPatch.decodeText("")));
        ((DecimalFormat) form).applyPattern(LocaleText.decode(""));
        return (Double.valueOf(form.format(a)).doubleValue());
    }
}
