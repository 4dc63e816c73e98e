/*
 * Evaluates the sum over i, j and k from 0 to 3 of c[i][j][k]·x^i·y^j·z^k on the unit cube. The
 * constructor reads a flat array of at least 64 values with x varying fastest, so values[x + 4y +
 * 16z] goes to [x][y][z]; index 17, for example, lands at [1][0][1].
 */
package unnamed;

/**
 * Tricubic polynomial over the unit cube, built from 64 coefficients.
 */
public class TricubicInterpolator
        implements TernaryFunction
{
    private final static short SIZE = 4;
    private final double[][][] coefficients = new double[ SIZE ][ SIZE ][ SIZE ];

    public TricubicInterpolator(double[] values){
        for (int x=0; x<SIZE; x++)
            for (int y=0; y<SIZE; y++)
                for (int z=0; z<SIZE; z++)
                    coefficients[x][y][z] = values[x+SIZE*(y+SIZE*z)];
    }


    /**
     * A coordinate outside [0, 1] throws NumberTriple with the value and the bounds. The powers 1,
     * t, t², t³ are built once per axis, so at x = y = z = 1 the result is the sum of all 64
     * coefficients.
     */
    public double evaluate(double x, double y, double z){
        // check parameters
        if (x<0.0 || x>1.0) throw new NumberTriple(x, 0, 1);
        if (y<0.0 || y>1.0) throw new NumberTriple(y, 0, 1);
        if (z<0.0 || z>1.0) throw new NumberTriple(z, 0, 1);

        // pre-calculate powers
        double[] xPowers = new double[ SIZE ]; xPowers[0] = 1.0;
        double[] yPowers = new double[ SIZE ]; yPowers[0] = 1.0;
        double[] zPowers = new double[ SIZE ]; zPowers[0] = 1.0;
        for (int i=1; i<SIZE; i++){
            xPowers[i] = x*xPowers[i-1];
            yPowers[i] = y*yPowers[i-1];
            zPowers[i] = z*zPowers[i-1];
        }

        // sum coefficients times powers
        double result = 0.0;
        for (int i=0; i<SIZE; i++)
            for (int j=0; j<SIZE; j++)
                for (int k=0; k<SIZE; k++)
                    result += coefficients[i][j][k] * xPowers[i] * yPowers[j] * zPowers[k];

        return result;
    }
}
