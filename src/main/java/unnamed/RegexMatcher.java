/*
 * Predicate that holds when a regular expression, compiled once in the constructor, occurs in a
 * character sequence.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexMatcher implements CharSequencePredicate {

	public final String regex;

	public Pattern pattern;

	public RegexMatcher(String pattern) {
		this.regex = pattern;
		this.pattern = Pattern.compile(regex);
	}

	@Override
	public boolean matches(CharSequence ch) {

		Matcher matcher = pattern.matcher(ch);
		// find accepts a match at any position, not only one covering the whole input.
		return matcher.find();
	}

}
