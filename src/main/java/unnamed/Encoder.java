/*
 * One-method interface: implementations take an Object and may fail with SolverException.
 */
package unnamed;

// encodes an object (BaseCodec: bytes or a string into Base64)
public interface Encoder {
	Object encode(Object input) throws SolverException;
}
