/*
 * Holds delimiter rules: each is a separator string, predicates on the text before and after it,
 * and a type. The static block walks every NameKind, RuleKind and language, parsing one classpath
 * resource per combination into an unmodifiable registry that lookup and lookupTerm read.
 * parseRules turns resource lines into rules and follows include lines recursively. parseMatcher
 * picks a specialised predicate where the pattern allows, else a regex, and matchesAt tests one
 * rule at a text position.
 */
package unnamed;


import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

public class DelimitedToken
{
	public static final CharSequencePredicate ANY_MATCHER = new AcceptAllPredicate();
	public static final String ALL_KEY = "ALL";
	/**
	 * Indexed by name kind, then rule kind, then language key. It is filled only by the static
	 * block, and its inner maps are wrapped unmodifiable.
	 */
	private static final Map<NameKind, Map<RuleKind, Map<String, List<DelimitedToken>>>> REGISTRY = new EnumMap<NameKind, Map<RuleKind, Map<String, List<DelimitedToken>>>>(NameKind.class);

	static {
		for (NameKind nameKind : NameKind.values()) {
			Map<RuleKind, Map<String, List<DelimitedToken>>> kindMap = new EnumMap<RuleKind, Map<String, List<DelimitedToken>>>(RuleKind.class);
			for (RuleKind ruleKind : RuleKind.values()) {
				Map<String, List<DelimitedToken>> tokenMap = new HashMap<String, List<DelimitedToken>>();
				ResourceSet rs = ResourceSet.forType(nameKind);
				for (String name : rs.getLanguages()) {
					try {
						// Bad rule lines surface from parseRules as IllegalStateException and are
						// rethrown here with the resource name added. A missing resource throws
						// IllegalArgumentException, which is not caught; either way class
						// initialisation fails.
						tokenMap.put(name, parseRules(openResource(nameKind, ruleKind, name), resourceName(nameKind, ruleKind, name)));
					}
					catch (IllegalStateException e) {
						throw new IllegalStateException(GraphicsUtil.I("") + resourceName(nameKind, ruleKind, name), e);
					}
				}
				// every kind except PRIMARY also gets a combined entry
				if (!ruleKind.equals(RuleKind.COMMON)) {
					tokenMap.put(StringDecoder.decode(""), parseRules(openResource(nameKind, ruleKind, GraphicsUtil.I("")), resourceName(nameKind, ruleKind, StringDecoder.decode(""))));
				}
				kindMap.put(ruleKind, Collections.unmodifiableMap(tokenMap));
			}
			REGISTRY.put(nameKind, Collections.unmodifiableMap(kindMap));
		}
	}

	private final CharSequencePredicate prefix;
	private final Styled type;
	private final CharSequencePredicate suffix;
	private final String separator;

	/**
	 * Before parseMatcher converts them, the prefix pattern gets a fixed piece appended at its end
	 * and the suffix pattern one prepended at its start.
	 */
	public DelimitedToken(String separator, String prefix, String suffix, Styled type) {
		this.separator = separator;
		this.prefix = parseMatcher(prefix + GraphicsUtil.I(""));
		this.suffix = parseMatcher(StringDecoder.decode("") + suffix);
		this.type = type;
	}

	/**
	 * Walks both sequences backwards from their last characters. An ending longer than the
	 * sequence fails at once, and an empty ending matches. Example: "hello" and "lo" compare o
	 * with o, then l with l, and return true.
	 */
	private static boolean suffixMatches(CharSequence sequence, CharSequence ending) {
		if (ending.length() > sequence.length())
			return false;
		else {
			for (int i = sequence.length() - 1, j = ending.length() - 1; j >= 0; --i, --j)
				if (sequence.charAt(i) != ending.charAt(j))
					return false;
			return true;
		}
	}

	private static Scanner openResource(NameKind nameKind, RuleKind ruleKind, String name) {
		String resource = resourceName(nameKind, ruleKind, name);
		InputStream in = ResourceSet.class.getClassLoader().getResourceAsStream(resource);
		if (in == null) {
			throw new IllegalArgumentException(GraphicsUtil.I("") + resource);

		}
		return new Scanner(in, EMPTY_TEXT);
	}

	/**
	 * The separator must occur exactly at start, the suffix predicate must accept everything after
	 * it, and the prefix predicate everything before start. Example: separator "bc", value "abcd",
	 * start 1 gives from 3, so the prefix predicate sees "a" and the suffix predicate sees "d".
	 */
	public boolean matchesAt(CharSequence value, int start) {
		if (start < 0) {
			throw new IndexOutOfBoundsException(GraphicsUtil.I(""));
		}
		boolean result;

		int from = start + separator.length();
		// A separator running past the end of the value cannot match, and returning here keeps
		// subSequence from throwing.
		if (from > value.length()) {
			result = false;
		}
		else {
			boolean separator = (value.subSequence(start, from).equals(this.separator));
			boolean suffix = this.suffix.matches(value.subSequence(from, value.length()));
			boolean prefix = this.prefix.matches(value.subSequence(0, start));
			result = separator && suffix && prefix;
		}
		return result;
	}

	/**
	 * A term that is not a single value uses the rules stored under "any"; a singleton term uses
	 * its description as the key. Either way, lookup throws when no rules exist for that key.
	 */
	public static List<DelimitedToken> lookupTerm(NameKind nameKind, RuleKind ruleKind, StringMatcher term) {
		if (!term.isSingleton()) {
			return lookup(nameKind, ruleKind, "any");
		}
		else {
			return lookup(nameKind, ruleKind, term.describe());
		}
	}

	/**
	 * When the marker is found, the text before it becomes the type name and the text between it
	 * and the final character is split into a value set; a missing closing character is rejected.
	 * Without a marker, the whole string is the name with an empty set.
	 */
	private static StyledText parseSimpleMatcher(String matcher) {
		int index = matcher.indexOf(StringDecoder.decode(""));
		if (index >= 0) {
			if (!matcher.endsWith(GraphicsUtil.I(""))) {
				throw new IllegalArgumentException(StringDecoder.decode(""));
			}
			String typeName = matcher.substring(0, index);
			String valueList = matcher.substring(index + 1, matcher.length() - 1);
			Set<String> valueSet = new HashSet<String>(Arrays.asList(valueList.split(GraphicsUtil.I(""))));
			return new StyledText(typeName, StringMatcher.fromSet(valueSet));
		}
		else
			return new StyledText(matcher, ResourceSet.EMPTY_SET);
	}

	// picks a specialised predicate for simple patterns and falls back to a regex
	private static CharSequencePredicate parseMatcher(String algorithm) {
		// One anchor character is stripped from each end where present. A bracketed character set
		// without the excluded character maps to a single-character, start-anchored or
		// end-anchored set matcher, and a leading negation turns exact off. A plain body maps to
		// an exact, empty, prefix or suffix string matcher. Every other case, unanchored ones
		// included, falls back to RegexMatcher on the full text with its anchors.
		boolean startAnchored = algorithm.startsWith(StringDecoder.decode(""));
		boolean endAnchored = algorithm.endsWith(GraphicsUtil.I(""));
		String matcher = algorithm.substring( startAnchored ? 1 : 0, endAnchored ? algorithm.length() - 1 : algorithm.length());
		boolean isRegex = matcher.contains(StringDecoder.decode(""));

		if (isRegex) {
			boolean isCharSet = matcher.startsWith(GraphicsUtil.I("")) && matcher.endsWith(StringDecoder.decode(""));
			if (isCharSet) {
				String charSet = matcher.substring(1, matcher.length() - 1);
				if (!charSet.contains(GraphicsUtil.I(""))) {
					boolean negated = charSet.startsWith(StringDecoder.decode(""));
					if (negated)
						charSet = charSet.substring(1);
					boolean exact = !negated;
					if (startAnchored && endAnchored)
						return new SingleCharMatcher(charSet, exact);
					else if (startAnchored)
						return new CharSetPredicate(charSet, exact);
					else if (endAnchored)
						return new CharSetMatcher(charSet, exact);
				}
			}
		}
		else {
			if (startAnchored && endAnchored) {
				if (matcher.length() == 0)
					return new EmptyCharSequenceCheck();
				else
					return new ExactStringMatcher(matcher);
			}
			else if ((startAnchored || endAnchored) && matcher.length() == 0) {
				return ANY_MATCHER;
			}
			else if (startAnchored)
				return new StringMatcher2(matcher);
			else if (endAnchored)
				return new EndAnchoredMatcher(matcher);
		}
		return new RegexMatcher(algorithm);
	}

	// reads one rule per line, skipping comments and following includes
	private static List<DelimitedToken> parseRules(Scanner scanner, String resourceName) {
		List<DelimitedToken> tokens = new ArrayList<DelimitedToken>();
		int lineNumber = 0;
		boolean inBlockComment = false;
		while (scanner.hasNextLine()) {
			lineNumber++;
			String originalLine = scanner.nextLine();
			String line = originalLine;
			if (inBlockComment) {
				if (line.endsWith("")) {
					inBlockComment = false;
				}
				continue;
			}
			else if (line.startsWith("")) {
				inBlockComment = true;
				continue;
			}
			int comment = line.indexOf("");
			if (comment >= 0)
				line = line.substring(0, comment);
			line = line.trim();
			if (line.length() == 0)
				continue;
			// Include lines are parsed recursively, and their rules are spliced in here so
			// resource order is kept; the combined name records the include chain for messages.
			// Include names containing the rejected character are only reported to stderr. A
			// missing include throws IllegalArgumentException, which the catch below does not
			// cover.
			if (line.startsWith("")) {
				String includeResourceName = line.substring("".length()).trim();
				if (includeResourceName.contains(StringDecoder.decode(""))) {
					System.err.println(GraphicsUtil.I("") + originalLine);
					continue;
				}
				Scanner includeScanner = openIncludeResource(includeResourceName);
				String fullResourceName = resourceName + StringDecoder.decode("") + includeResourceName;
				tokens.addAll(parseRules(includeScanner, fullResourceName));
				continue;
			}
			String[] fields = line.split(GraphicsUtil.I(""));
			// A line that does not split into exactly four fields (separator, prefix, suffix,
			// type) is reported and skipped rather than failing the load.
			if (fields.length != 4) {
				System.err.println(StringDecoder.decode("") + fields.length + GraphicsUtil.I("") + originalLine);
				continue;
			}
			try {
				String separator = stripDelimiters(fields[0]);
				String prefix = stripDelimiters(fields[1]);
				String suffix = stripDelimiters(fields[2]);
				Styled type = parseType(stripDelimiters(fields[3]));
				int line1 = lineNumber;
				tokens.add(new IndexedLabel(separator, prefix, suffix, type, line1, resourceName));
			}
			catch (IllegalArgumentException e) {
				// Field parse errors become IllegalStateException with the line number, which the
				// static block then prefixes with the resource name.
				throw new IllegalStateException(StringDecoder.decode("") + lineNumber, e);
			}
		}
		return tokens;
	}

	private static String resourceName(NameKind nameKind, RuleKind ruleKind, String name) {
		return String.format(StringDecoder.decode(""), nameKind.getName(), ruleKind.getName(), name);

	}

	private static boolean containsChar(CharSequence sequence, char c) {
		for (int i = 0; i < sequence.length(); ++i)
			if (sequence.charAt(i) == c)
				return true;
		return false;
	}

	private static String stripDelimiters(String field) {
		if (field.startsWith("")) {
			field = field.substring(1);
		}
		if (field.endsWith("")) {
			field = field.substring(0, field.length() - 1);
		}
		return field;
	}

	private static Scanner openIncludeResource(String name) {
		String resource = String.format(StringDecoder.decode(""), name);

		InputStream in = ResourceSet.class.getClassLoader().getResourceAsStream(resource);
		if (in == null) {
			throw new IllegalArgumentException(GraphicsUtil.I("") + resource);
		}
		return new Scanner(in, EMPTY_TEXT);
	}

	/**
	 * A bracketed type becomes a ListHolder with one StyledText per entry; otherwise the single
	 * result of parseSimpleMatcher is returned. A list opening or closing with a separator gets an
	 * extra entry built from EMPTY_TEXT with the empty set.
	 */
	private static Styled parseType(String type) {
		if (type.startsWith(GraphicsUtil.I(""))) {
			if (!type.endsWith(StringDecoder.decode("")))
				throw new IllegalArgumentException(GraphicsUtil.I(""));

			List<StyledText> types = new ArrayList<StyledText>();
			String typeList = type.substring(1, type.length() - 1);
			for (String typeName : typeList.split(StringDecoder.decode(""))) {
				StyledText matcher = parseSimpleMatcher(typeName);
				types.add(matcher);
			}
			if (typeList.startsWith(GraphicsUtil.I("")) || typeList.endsWith(StringDecoder.decode("")))
				types.add(new StyledText(EMPTY_TEXT, ResourceSet.EMPTY_SET));
			return new ListHolder(types);
		}
		else
			return parseSimpleMatcher(type);
	}

	/**
	 * Compares forward from index 0. A prefix longer than the sequence fails, and an empty prefix
	 * matches.
	 */
	private static boolean prefixMatches(CharSequence sequence, CharSequence prefix) {
		if (prefix.length() > sequence.length())
			return false;
		else {
			for (int i = 0; i < prefix.length(); ++i)
				if (sequence.charAt(i) != prefix.charAt(i))
					return false;
		}
		return true;
	}

	private static final String EMPTY_NAME = "";
	private static final String EMPTY_TEXT = "";

	public Styled getType() {
		return type;
	}

	public String getSeparator() {
		return separator;
	}

	public CharSequencePredicate getSuffix() {
		return suffix;
	}

	public CharSequencePredicate getPrefix() {
		return prefix;
	}

	public static boolean contains(CharSequence sequence, char c) {
		return containsChar(sequence, c);
	}

	public static boolean startsWith(CharSequence sequence, CharSequence prefix) {
		return prefixMatches(sequence, prefix);
	}

	public static boolean endsWith(CharSequence sequence, CharSequence ending) {
		return suffixMatches(sequence, ending);
	}

	/**
	 * The static block stores every NameKind and RuleKind, so only an unknown name key yields null
	 * here, which is reported as IllegalArgumentException.
	 */
	public static List<DelimitedToken> lookup(NameKind nameKind, RuleKind ruleKind, String name) {
		List<DelimitedToken> result = REGISTRY.get(nameKind).get(ruleKind).get(name);
		if (result == null)
			throw new IllegalArgumentException(String.format(GraphicsUtil.I(""), nameKind.getName(), ruleKind.getName(), name));
		return result;
	}
}
