/*
 * Supplies a fixed sequence of node values and ignores any list given to setItems.
 */
package unnamed;

import java.util.Vector;

public class NodeGenerator extends SeriesScaler implements ItemStore {
    @Override
    public void setItems(Vector items) {
    }

    @Override
    public Vector getItem(int count) {
        Vector nodes = new Vector();
        count -= 2;
        nodes.add(Double.valueOf(0.0D));

        for(int i = 0; i < count; ++i) {
            double fraction = (double)i * 1.0D / (double)(count - 1);
            double x = fraction * 4.0D - 2.0D;
            double node = (GaussianMath.erfApproximate(x) + 1.0D) / 2.0D;
            nodes.add(new Double(node));
        }

        nodes.add(Double.valueOf(1.0D));
        return nodes;
    }
}
