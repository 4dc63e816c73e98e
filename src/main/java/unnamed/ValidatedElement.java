package unnamed;


/**
 * Checks a value extracted from the item with a validator and describes mismatches.
 *
 * @param <T> The type of the item being checked
 * @param <U> The type of the value extracted for the validator
 */
public abstract class ValidatedElement<T, U>
extends TypedHandler<T> {
	private final Processor<? super U> validator;

	private final String fieldName;

	private final String label;

	private final static TypeToken TYPE = new TypeToken(CorruptDocumentException.I(""), 1, 0);

	public final void describeTo (final Description description) {
		description.appendText(fieldName)
				.appendText(CorruptDocumentException.I(""))
				.visit(validator);
	}

	public abstract U extractValue (final T json);

	@Override
	public boolean handle (final T json, final Description description) {
		U value = extractValue(json);
		if (!validator.accepts(value)) {
			description.appendText(label)
					.appendText(ColorTransform.decode(""));
			validator.process(value, description);
			return false;
		}
		return true;
	}

	public ValidatedElement (final Processor<? super U> validator,
	                         final String fieldName,
	                         final String label) {
		super(TYPE);
		this.validator = validator;
		this.fieldName = fieldName;
		this.label = label;
	}
}
