/*
 * Accepts a string when it ends with the label given at construction; fromText is a static factory
 * for it.
 */
package unnamed;

public class StringPredicate extends LabeledValueWriter {
	
	@MethodAnnotation
	public static Processor<String> fromText(String arg) {
		return new StringPredicate(arg);
	}

	@Override
	public String getKey() {
		return PredicateStrings.decode("");
	}

	@Override
	public boolean isValid(String arg0) {
		return arg0.endsWith(label);
	}

	public StringPredicate(String label2) {
		super(label2);
	}

}
