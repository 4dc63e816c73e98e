/*
 * Builds a list of node positions: a leading zero, then GaussianMath.erfApproximate plus one,
 * sampled at evenly spaced points.
 */
package unnamed;

import java.util.Vector;

public class ChebyshevNodes extends SeriesScaler implements ItemStore
{
    @Override
    public void setItems(Vector items)
    {
    }

    @Override
    public Vector getItem(int i)
    {
        Vector nodes = new Vector();
        
        // After the decrement, the list holds the original count of entries: the fixed zero plus i
        // generated ones, so a request for 4 yields 4 values.
        i--;
        nodes.add(new Double(0));
        
        for(int j = 0; j < i; j++)
        {
            double proportion = (double)j / (i - 1);
            // The proportion runs from 0 to 1, so t runs from -2 to 0; with i = 3 after the
            // decrement, t takes -2, -1 and 0.
            double t = proportion * 2 - 2;
            double value = GaussianMath.erfApproximate(t) + 1;
            nodes.add(new Double(value));
        }
        
        return nodes;
    }
}
