package unnamed;

public interface Transformer4 {

		/**
		 * Transforms the given input object.
		 *
		 * @param input the object to transform
		 * @return the transformed object
		 * @throws CodecException if the input cannot be transformed
		 */
		public Object transform(Object input) throws CodecException;

}
