package unnamed;

/**
 * Thrown when a system has no unique solution: the matrix is singular.
 */
public class SingularException extends SolverException {
    public SingularException() {
    }
}
