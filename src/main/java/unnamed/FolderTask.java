/*
 * An interface for the eigenvalues and the eigenvector matrix of a decomposition.
 */
package unnamed;

/**
 * The eigen decomposition of a matrix: its eigenvalues and the matrix of its eigenvectors (one per column).
 */
public interface FolderTask {
    double[] getEigenvalues();

    Matrix3 getEigenvectors();
}
