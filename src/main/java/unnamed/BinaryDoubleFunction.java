package unnamed;

/**
 * 提供 double x 的 double y 次方
 */

public final class BinaryDoubleFunction extends DoubleOperator {
    @Override
    public double apply(double x, double y) {
        return MathUtils.pow(x, y);
    }
}
