package unnamed;

public final class SquareRootFunction extends UnaryBase {
    
    @Override
    public double evaluate(double value) {
        return Math.sqrt(value);
    }
}
