package unnamed;

public class ScaledInverseMatrix implements Solver2
{
    private final Dimens inverse;
    private boolean flag;
    
    @Override
    public double[] solveVector(final double[] vec) throws IllegalArgumentException {
        return this.inverse.solve(vec);
    }
    
    @Override
    public boolean isConverged() {
        return this.flag;
    }
    
    public Dimens solveMatrix(final Dimens mat) throws IllegalArgumentException {
        return this.inverse.times(mat);
    }
    
    @Override
    public Dimens getLastResult() {
        return this.inverse;
    }
    
    private ScaledInverseMatrix(final double[] d, final Dimens reset, final Dimens inv, final boolean converged) {
        final double[][] reserved = reset.getArrayCopy();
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
    
    public ScaledInverseMatrix(final double[] d, final Dimens reset, final Dimens inc, final boolean c, final ScaledMatrixWriter w) {
        this(d, reset, inc, c);
    }
    
    @Override
    public VectorLike solve(final VectorLike mat) throws IllegalArgumentException {
        return this.inverse.solve(mat);
    }
}
