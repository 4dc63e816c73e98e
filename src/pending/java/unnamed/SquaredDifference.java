package unnamed;

public final class SquaredDifference implements BinaryFunction {
    public double squaredDifference(double leftOperand, double rightOperand) {
        double diff = leftOperand - rightOperand;
        return diff * diff;
    }
}
