/*
 * String-to-string transformation that may fail with a CodecException.
 */
package unnamed;

public interface StringTransformer extends Transformer4 {
	String transform(String text) throws CodecException;
}
