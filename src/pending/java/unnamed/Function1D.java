package unnamed;

public interface Function1D {

    double value(double x, double[] a) throws FunctionValueException;


    double[] gradient(double x, double[] a) throws FunctionValueException;
}
