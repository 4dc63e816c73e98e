/*
 * Unchecked exception whose four constructors forward message and cause to RuntimeException; the
 * no-argument form leaves both unset.
 */
package unnamed;

public class AppRuntimeException extends RuntimeException {
    
    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public AppRuntimeException(Throwable cause) {
        super(cause);
    }
    
    public AppRuntimeException(String message) {
        super(message);
    }
    
    public AppRuntimeException() {
    }
}
