/*
 * Checked failure type for computations, whose four constructors pass message, cause, both or
 * neither straight to BaseException.
 */
package unnamed;

public class ComputationException extends BaseException {

    public ComputationException() {
        super();
    }

    public ComputationException(String arg0, Throwable arg1) {
        super(arg0, arg1);
    }

    public ComputationException(Throwable arg0) {
        super(arg0);
    }

    public ComputationException(String arg0) {
        super(arg0);
    }

}
