/*
 * A SolverException whose message is always the text of ErrorMessages2.SPARSE_VECTOR_FAILURE.
 */
package unnamed;

public class SparseVectorException extends SolverException {

	private static final long serialVersionUID = -7379143356784298432L;

	public SparseVectorException() {
		super(ErrorMessages2.SPARSE_VECTOR_FAILURE.getText());
	}

}
