package unnamed;

public final class CurveFunction extends Function {

    @Override
    public double applyCurve(double v) {
        return MathFunctions.curve(v);
    }
}
