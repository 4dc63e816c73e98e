/*
 * parse reads the whole Reader into text and walks it with one cursor, pos, that every helper
 * advances. The top loop gathers literal characters and, at each ${ or #{, flushes them as a
 * LITERAL node. It then hands the inside to a recursive-descent chain from expression down to
 * primary, where each level builds its operator nodes over the level below, so lower levels bind
 * tighter. Both bracket kinds give the same EXPRESSION node, and any token that doesn't fit throws
 * ParseFailure.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads an expression text: literal text with ${...} and #{...} parts, each holding an expression
 * of names, properties (a.b, a[b]), functions (prefix:name(args)), numbers, strings, true, and the
 * operators ?:, || (or), && (and), &lt; (lt), &lt;= (le), &gt;= (ge), +, *, unary - and empty.
 * Builds the tree of nodes, the parts under a ConcatExpression.
 */
public final class ExpressionParser {
    private final Reader reader;
    private String text;
    private int pos;

    public ExpressionParser(Reader reader) {
        this.reader = reader;
    }

    public ExpressionNode parse() throws ParseFailure {
        StringBuilder sb = new StringBuilder();
        try {
            for (int c = reader.read(); c >= 0; c = reader.read()) {
                sb.append((char) c);
            }
        } catch (IOException e) {
            // initCause returns Throwable, hence the cast back to ParseFailure.
            throw (ParseFailure) new ParseFailure().initCause(e);
        }
        text = sb.toString();
        pos = 0;
        // Empty input still returns this root, with no children.
        AbstractNode root = new ConcatExpression(RDConstants.COMPOSITE);
        StringBuilder literal = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            // A backslash escapes only $ and #, and is dropped; before any other character it
            // stays as text, so \${a} yields the literal text ${a}.
            if (c == '\\' && pos + 1 < text.length() && (text.charAt(pos + 1) == '$' || text.charAt(pos + 1) == '#')) {
                literal.append(text.charAt(pos + 1));
                pos += 2;
            } else if ((c == '$' || c == '#') && text.startsWith("{", pos + 1)) {
                // Literal text gathered so far is flushed first, so the children keep their order
                // in the text.
                addLiteral(root, literal);
                pos += 2;
                add(root, node(new SingletonNode(RDConstants.EXPRESSION), expression()));
                // An unclosed ${ or #{ ends here with ParseFailure.
                expect("}");
            } else {
                literal.append(c);
                pos++;
            }
        }
        addLiteral(root, literal);
        return root;
    }

    private void addLiteral(AbstractNode root, StringBuilder literal) {
        if (literal.length() > 0) {
            AbstractNode node = new ConstantNode(RDConstants.LITERAL);
            node.setLabel(literal.toString());
            add(root, node);
            literal.setLength(0);
        }
    }

    private static void add(AbstractNode parent, AbstractNode child) {
        parent.addChild(child, parent.getChildCount());
    }

    private static AbstractNode node(AbstractNode node, AbstractNode... children) {
        for (AbstractNode child : children) {
            add(node, child);
        }
        return node;
    }

    private AbstractNode expression() {
        AbstractNode test = or();
        if (!accept("?")) {
            return test;
        }
        // The else branch recurses into expression, so ?: groups to the right: a ? 1 : c ? 2 : 3
        // is a ? 1 : (c ? 2 : 3).
        AbstractNode first = expression();
        expect(":");
        return node(new ConditionalNode(RDConstants.CHOICE), test, first, expression());
    }

    private AbstractNode or() {
        AbstractNode left = and();
        while (accept("||") || acceptWord("or")) {
            // Each loop builds a left-leaning tree: a || b || c is OR(OR(a, b), c), and the levels
            // below work the same way.
            left = node(new OrExpression(RDConstants.OR), left, and());
        }
        return left;
    }

    private AbstractNode and() {
        AbstractNode left = relation();
        while (accept("&&") || acceptWord("and")) {
            left = node(new AndNode(RDConstants.AND), left, relation());
        }
        return left;
    }

    /**
     * All relations share one level and group left: a < b <= c is LESS_EQUAL(LESS(a, b), c).
     */
    private AbstractNode relation() {
        AbstractNode left = sum();
        while (true) {
            // <= and >= are tried before <, so <= is never read as < followed by =.
            if (accept("<=") || acceptWord("le")) {
                left = node(new LessOrEqualNode(RDConstants.LESS_EQUAL), left, sum());
            } else if (accept(">=") || acceptWord("ge")) {
                left = node(new GreaterOrEqual(RDConstants.GREATER_EQUAL), left, sum());
            } else if (accept("<") || acceptWord("lt")) {
                left = node(new AndExpression(RDConstants.LESS), left, sum());
            } else {
                return left;
            }
        }
    }

    private AbstractNode sum() {
        AbstractNode left = product();
        while (accept("+")) {
            left = node(new AddOperator(RDConstants.PLUS), left, product());
        }
        return left;
    }

    private AbstractNode product() {
        AbstractNode left = unary();
        while (accept("*")) {
            left = node(new BinaryOperatorNode(RDConstants.MULTIPLY), left, unary());
        }
        return left;
    }

    private AbstractNode unary() {
        // Unary operators recurse, so - - a and empty - a both parse, and they bind tighter than
        // *: -a * b is MULTIPLY(NEGATIVE(a), b).
        if (accept("-")) {
            return node(new NegateExpression(RDConstants.NEGATIVE), unary());
        }
        // acceptWord keeps a name such as emptyList from being read as empty followed by List.
        if (acceptWord("empty")) {
            return node(new EmptyCheckOperator(RDConstants.EMPTY), unary());
        }
        AbstractNode value = primary();
        // A VALUE node is made only when . or [ follows, so a plain name stays a bare node; a.b[c]
        // becomes VALUE(a, b, c), with b a LITERAL and c a full expression.
        if (!peek(".") && !peek("[")) {
            return value;
        }
        AbstractNode chain = node(new NullNode(RDConstants.VALUE), value);
        while (true) {
            if (accept(".")) {
                AbstractNode name = new ConstantNode(RDConstants.LITERAL);
                name.setLabel(identifier());
                add(chain, name);
            } else if (accept("[")) {
                add(chain, expression());
                expect("]");
            } else {
                return chain;
            }
        }
    }

    private AbstractNode primary() {
        skipSpace();
        if (accept("(")) {
            AbstractNode inner = node(new ParenthesisNode(RDConstants.PARENTHESIS), expression());
            expect(")");
            return inner;
        }
        char c = pos < text.length() ? text.charAt(pos) : 0;
        // A leading dot starts a number too, so .5 is a NUMBER; its label is the text as written.
        if (Character.isDigit(c) || c == '.') {
            return literal(new NumberValue(RDConstants.NUMBER), number());
        }
        if (c == '\'' || c == '"') {
            // The label keeps the quotes and backslashes; no unescaping happens here.
            return literal(new StringLiteralNode(RDConstants.STRING), string(c));
        }
        // true is the only keyword literal; any other word goes on to be read as a name.
        if (acceptWord("true")) {
            return new AlwaysTrueCondition(RDConstants.TRUE);
        }
        String name = identifier();
        int mark = pos;
        String prefix = "";
        if (accept(":") && isIdentifierStart()) {
            prefix = name;
            name = identifier();
        } else {
            pos = mark;
        }
        if (!accept("(")) {
            pos = mark;
            return literal(new IdentifierNode(RDConstants.IDENTIFIER), name);
        }
        // The prefix becomes the class name, empty when there was none. Arguments are full
        // expressions split by commas, and f() has none.
        ReflectiveCall call = new ReflectiveCall(RDConstants.FUNCTION);
        call.setClassName(prefix);
        call.setMethodName(name);
        if (!accept(")")) {
            do {
                add(call, expression());
            } while (accept(","));
            expect(")");
        }
        return call;
    }

    private static AbstractNode literal(AbstractNode node, String label) {
        node.setLabel(label);
        return node;
    }

    private String number() {
        int start = pos;
        // Takes digits and dots, then an optional e or E with an optional sign and digits, and
        // returns the span unparsed.
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        if (pos < text.length() && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E')) {
            pos++;
            if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
                pos++;
            }
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
        }
        return text.substring(start, pos);
    }

    // the string with its quotes; a backslash keeps the next character in it
    private String string(char quote) {
        int start = pos++;
        // A backslash skips the next character, so an escaped quote doesn't end the string;
        // running off the end, even through a trailing backslash, throws ParseFailure.
        while (pos < text.length() && text.charAt(pos) != quote) {
            pos += text.charAt(pos) == '\\' ? 2 : 1;
        }
        if (pos >= text.length()) {
            throw new ParseFailure();
        }
        return text.substring(start, ++pos);
    }

    private boolean isIdentifierStart() {
        skipSpace();
        return pos < text.length() && Character.isJavaIdentifierStart(text.charAt(pos));
    }

    private String identifier() {
        if (!isIdentifierStart()) {
            throw new ParseFailure();
        }
        int start = pos;
        // Uses Java identifier rules, so _ and $ count as name characters.
        while (pos < text.length() && Character.isJavaIdentifierPart(text.charAt(pos))) {
            pos++;
        }
        return text.substring(start, pos);
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private boolean peek(String token) {
        skipSpace();
        // Whitespace is skipped even when the token doesn't match, so every token may be preceded
        // by spaces.
        return text.startsWith(token, pos);
    }

    private boolean accept(String token) {
        if (!peek(token)) {
            return false;
        }
        pos += token.length();
        return true;
    }

    // a keyword, not the start of a longer name
    private boolean acceptWord(String word) {
        if (!peek(word)) {
            return false;
        }
        int end = pos + word.length();
        // The next character decides: "order" is not or, because d continues a name, while "or("
        // is.
        if (end < text.length() && Character.isJavaIdentifierPart(text.charAt(end))) {
            return false;
        }
        pos = end;
        return true;
    }

    private void expect(String token) {
        // The ParseFailure is built with no arguments, so neither the token nor the position is
        // passed to it.
        if (!accept(token)) {
            throw new ParseFailure();
        }
    }
}
