/*
 * Solver that computes one matrix at construction, inv times a row-scaled copy of reset, and
 * answers every solve by multiplying by it. The convergence flag is stored exactly as passed in.
 */
package unnamed;

public class ScaledInverseMatrix implements Solver2
{
    private final Matrix3 inverse;
    private boolean flag;
    
    @Override
    public double[] solveVector(final double[] vec) throws IllegalArgumentException {
        return this.inverse.times(vec);
    }
    
    @Override
    public boolean isConverged() {
        return this.flag;
    }
    
    public Matrix3 solveMatrix(final Matrix3 mat) throws IllegalArgumentException {
        return this.inverse.times(mat);
    }
    
    @Override
    public Matrix3 getLastResult() {
        return this.inverse;
    }
    
    private ScaledInverseMatrix(final double[] d, final Matrix3 reset, final Matrix3 inv, final boolean converged) {
        final double[][] reserved = reset.getArrayCopy();
        // Row n of the copy is divided by d[n], and a zero or negative d[n] zeroes the row
        // instead. With d = {2, 0}, row 0 is halved and row 1 cleared; rows past d.length are left
        // as they are.
        for (int n = 0; n < d.length; ++n) {
            double toInvert;
            if (d[n] > 0.0) {
                toInvert = 1.0 / d[n];
            }
            else {
                toInvert = 0.0;
            }
            final double[] array = reserved[n];
            for (int i = 0; i < array.length; ++i) {
                array[i] *= toInvert;
            }
        }
        this.inverse = inv.times(new Matrix2(reserved, false));
        this.flag = converged;
    }
    
    public ScaledInverseMatrix(final double[] d, final Matrix3 reset, final Matrix3 inc, final boolean c, final ScaledMatrixWriter w) {
        this(d, reset, inc, c);
    }
    
    @Override
    public RealVector solve(final RealVector mat) throws IllegalArgumentException {
        // Copies the vector into a plain array element by element before multiplying.
        final double[] data = new double[mat.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = mat.get(i);
        }
        return new RealVector(this.inverse.times(data));
    }
}
