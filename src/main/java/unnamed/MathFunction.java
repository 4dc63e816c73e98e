/*
 * Abstract base for functions of one double, with shared instances as constants and combinators
 * that build new function objects around this one. Each combinator passes this and its argument to
 * a constructor and returns the result without calling apply. The integrate overloads all end in
 * integrate(op, initial), defaulting the operator to DoubleOperator.IDENTITY and the initial value
 * to 0.0, and return a ReducingFunction. Subclasses need only implement apply.
 */
package unnamed;

/**
 * Mathematical functions abstract base class.
 */
public abstract class MathFunction implements DoubleFunction {

    public final static MathFunction LOGISTIC=new LogisticFunction();
    public final static MathFunction UNARY=new UnaryFunction();
    public final static MathFunction HALF=new HalfFunction();
    public final static MathFunction ADAPTER=new FunctionAdapter();
    public final static MathFunction LOG=new LogFunction();
    /**
     * IDENTITY and FORWARD, like DELEGATING and DELEGATING2, POWER and SQUARE, MATH_ADAPTER and
     * ABS, and NEGATIVE and NEGATE, are distinct instances of the same class, so comparing them by
     * reference gives false.
     */
    public final static MathFunction IDENTITY=new ForwardFunction();
    public final static MathFunction MATH_ADAPTER=new MathFunctionAdapter();
    public final static MathFunction DELEGATING2=new DelegatingFunction2();
    public final static MathFunction ZERO=new ZeroFunction();
    public final static MathFunction EXP2=new ExpFunction2();
    public final static MathFunction COSINE=new CosineFunction();
    public final static MathFunction RECIPROCAL = new ReciprocalFunction();
    /**平方根*/

    public final static MathFunction SQUARE_ROOT = new SqrtFunction();
    public final static MathFunction CLAMP=new ClampFunction();
    public final static MathFunction POWER=new SquareFunction();
    public final static MathFunction DELEGATING=new  DelegatingFunction2();
    public final static MathFunction NEGATIVE=new NegativeFunction();
    public final static MathFunction CUBE=new CubeFunction();
    public final static MathFunction FORWARD=new ForwardFunction();
    public final static MathFunction SQUARE=new SquareFunction();
    public final static MathFunction UNARY_DOUBLE=new UnaryDoubleFunction();
    public final static MathFunction DOUBLE_MAPPER=new DoubleMapper();
    public final static MathFunction ABS=new MathFunctionAdapter();
    public final static MathFunction NEGATE=new NegativeFunction();
    public final static MathFunction TRIG = new TrigFunction();
    public final static MathFunction SCALED=new ScaledFunction();
    public final static MathFunction EXP=new ExpFunction();



    public ObjectiveFunction integrate(final BinaryDoubleFunction4 arg0) {
        // Uses 0.0 as the initial value.
        return integrate(arg0, 0.0);
    }

    public MathFunction compose(final DoubleFunction rhs) {
        return new CompositeFunction(this, rhs);
    }

    public ObjectiveFunction integrateWithDefault(double d) {
        // Here the operator defaults to DoubleOperator.IDENTITY and the caller supplies the
        // initial value, unlike the single-argument integrate, where the caller supplies the
        // operator.
        return integrate(DoubleOperator.IDENTITY, d);
    }



    public ObjectiveFunction integrate() {
        return integrate(DoubleOperator.IDENTITY, 0.0);
    }

    public MathFunction multiply(final DoubleFunction g) {
        return new ProductFunction(this, g);
    }

    public MathFunction divide(final DoubleFunction f) {
        return new QuotientFunction(this, f);
    }

    public MathFunction scaleBy(double i) {
        // The factor is passed as the OffsetFunction's second constructor argument; nothing here
        // multiplies or adds it.
        return new OffsetFunction(this, i);
    }

    public MathFunction divideBy(DoubleFunction g) {
        return new ComposedFunction(this, g);
    }

    public MathFunction addFunction(DoubleFunction k1) {
        return new FunctionSum(this, k1);
    }

    public MathFunction powerOf(final double x0) {
        return new PowerOfFunction(this, x0);
    }

    public ObjectiveFunction integrate(final BinaryDoubleFunction4 arg0, final double arg1) {
        // Note the argument order: the initial value is passed before the operator.
        return new ReducingFunction(this, arg1, arg0);
    }

    public MathFunction subtract(DoubleFunction k1) {
        return new DifferenceFunction(this, k1);
    }

    public abstract double apply(double arg0) throws TooManyEvaluationsException;

    public MathFunction compose(final DoubleFunction postFunction, final BinaryDoubleFunction4 op) {
        // The operator is passed before the post function, the reverse of this method's parameter
        // order.
        return new CompositeWithOperator(this, op, postFunction);
    }
}
