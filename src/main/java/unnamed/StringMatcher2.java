package unnamed;

/**
 * Predicate that tests character sequences against a fixed text.
 */
public final class StringMatcher2 implements CharSequencePredicate {
	public StringMatcher2(String needle) {
		text = needle;
	}

	public boolean matches(CharSequence input) {
		return DelimitedToken.startsWith(input, text);
	}

	public final String text;
}
