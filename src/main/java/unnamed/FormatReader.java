/*
 * A recursive-descent parser that turns formula text into tokens in postfix order. Each precedence
 * level is one method, from comparison (the lowest) through concatenation, sum, product, power and
 * percent down to unary and primary. Each level parses its operands through the next level down
 * before appending its operator, so "1+2*3" yields 1, 2, 3, multiply, add. All the methods share
 * pos and the token list. Because peek skips whitespace, spaces may stand between tokens. Text the
 * grammar cannot use raises a DecodeException3 that carries the unread remainder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the text of a formula into its tokens in the order they are evaluated (the operands before their
 * operator). It knows numbers, strings, error and truth constants, cell and area references, defined names,
 * parentheses and the operators; a function call or a reference to another sheet is refused.
 */
public final class FormatReader {
    private static final int[] ERROR_CODES = {0, 7, 15, 23, 29, 36, 42};

    private final String text;
    private final Registry book;
    private final int sheetIndex;
    private final List<Operand> tokens = new ArrayList<Operand>();
    private int pos;

    private FormatReader(String text, Registry book, int sheetIndex) {
        this.text = text;
        this.book = book;
        this.sheetIndex = sheetIndex;
    }

    public static Operand[] read(String formula, Registry book, int formulaType, int sheetIndex) throws DecodeException3 {
        FormatReader reader = new FormatReader(formula, book, sheetIndex);
        reader.comparison();
        // Text left over after the top level, such as a stray ')' or ':', is an error rather than
        // being ignored.
        if (reader.pos < formula.length()) {
            throw reader.error();
        }
        return reader.tokens.toArray(new Operand[0]);
    }

    private DecodeException3 error() {
        return new DecodeException3(text.substring(Math.min(pos, text.length())));
    }

    private char peek() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        // At the end of the text, peek returns the zero character, which no accept call asks for,
        // so every operator loop stops there.
        return pos < text.length() ? text.charAt(pos) : 0;
    }

    private boolean accept(char c) {
        if (peek() != c) {
            return false;
        }
        pos++;
        return true;
    }

    private void comparison() {
        concatenation();
        while (true) {
            Operand operator;
            if (accept('=')) {
                operator = OperatorToken.EQUAL;
            } else if (accept('<')) {
                // After '<', a following '=' gives less-or-equal and a following '>' gives
                // not-equal. Because accept skips whitespace, "< =" is read as "<=".
                operator = accept('=') ? OperatorToken.LESS_EQUAL : accept('>') ? OperatorToken.NOT_EQUAL : OperatorToken.LESS;
            } else if (accept('>')) {
                operator = accept('=') ? PairJoin.INSTANCE : OperatorToken.GREATER;
            } else {
                return;
            }
            concatenation();
            tokens.add(operator);
        }
    }

    private void concatenation() {
        sum();
        while (accept('&')) {
            sum();
            tokens.add(AmpersandJoiner.INSTANCE);
        }
    }

    private void sum() {
        product();
        while (true) {
            Operand operator = accept('+') ? OperatorToken.ADD : accept('-') ? OperatorToken.SUBTRACT : null;
            if (operator == null) {
                return;
            }
            product();
            tokens.add(operator);
        }
    }

    private void product() {
        power();
        while (true) {
            Operand operator = accept('*') ? OperatorToken.MULTIPLY : accept('/') ? PairJoiner.INSTANCE : null;
            if (operator == null) {
                return;
            }
            power();
            tokens.add(operator);
        }
    }

    private void power() {
        percent();
        while (accept('^')) {
            percent();
            tokens.add(OperatorToken.POWER);
        }
    }

    private void percent() {
        unary();
        // Percent is postfix: each '%' appends its operator at once, so "5%%" gives 5, percent,
        // percent.
        while (accept('%')) {
            tokens.add(OperatorToken.PERCENT);
        }
    }

    // a negated number becomes a negative number constant
    private void unary() {
        // Unary binds tighter than '^' here because power reaches unary through percent, so "-2^2"
        // yields the constant -2, then 2, then power.
        if (accept('-')) {
            unary();
            // The operand just parsed is the last token. A number constant of either type is
            // replaced by a DoubleValue holding its negation; anything else, such as a cell or a
            // parenthesised group, gets a separate negation token.
            Operand last = tokens.get(tokens.size() - 1);
            if (last instanceof DoubleValue) {
                tokens.set(tokens.size() - 1, new DoubleValue(-((DoubleValue) last).getValue()));
            } else if (last instanceof Uint16Entry) {
                tokens.set(tokens.size() - 1, new DoubleValue(-((Uint16Entry) last).getValue()));
            } else {
                tokens.add(NegativeSign.INSTANCE);
            }
        } else if (accept('+')) {
            unary();
            tokens.add(OperatorToken.PLUS);
        } else {
            primary();
        }
    }

    private void primary() {
        char c = peek();
        if (accept('(')) {
            comparison();
            if (!accept(')')) {
                throw error();
            }
            // The Parentheses token comes after the inner tokens, which keeps the grouping in the
            // output.
            tokens.add(Parentheses.INSTANCE);
        } else if (c == '"') {
            tokens.add(new TextLiteral(string()));
        } else if (c == '#') {
            tokens.add(errorConstant());
        } else if (Character.isDigit(c) || c == '.') {
            tokens.add(number());
        } else if (Character.isLetter(c) || c == '$' || c == '_' || c == '\\') {
            tokens.add(reference());
        } else {
            throw error();
        }
    }

    // a quoted string; a doubled quote stands for one
    private String string() {
        StringBuilder sb = new StringBuilder();
        // Skips the opening quote that primary saw. Example: the quoted text a""b yields a"b. A
        // missing closing quote is an error.
        pos++;
        while (true) {
            int end = text.indexOf('"', pos);
            if (end < 0) {
                throw error();
            }
            sb.append(text, pos, end);
            pos = end + 1;
            if (pos < text.length() && text.charAt(pos) == '"') {
                sb.append('"');
                pos++;
            } else {
                return sb.toString();
            }
        }
    }

    private Operand errorConstant() {
        for (int code : ERROR_CODES) {
            String name = DefaultFunction.describe(code);
            // Each code's name comes from DefaultFunction.describe and is matched at the current
            // position, ignoring case; the first code in the table that matches wins.
            if (text.regionMatches(true, pos, name, 0, name.length())) {
                pos += name.length();
                return SegmentType.fromValue(code);
            }
        }
        throw error();
    }

    private Operand number() {
        int start = pos;
        while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
            pos++;
        }
        boolean whole = true;
        if (pos < text.length() && text.charAt(pos) == '.') {
            whole = false;
            pos++;
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
        }
        if (pos < text.length() && Character.toUpperCase(text.charAt(pos)) == 'E') {
            whole = false;
            pos++;
            if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
                pos++;
            }
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
        }
        String digits = text.substring(start, pos);
        try {
            double value = Double.parseDouble(digits);
            // A whole value up to 0xFFFF that Uint16Entry.isValidValue accepts becomes a
            // Uint16Entry. Values such as 1.0, 70000 and 1E2 become DoubleValue.
            if (whole && Uint16Entry.isValidValue((int) value) && value <= 0xFFFF) {
                return new Uint16Entry((int) value);
            }
            return new DoubleValue(value);
        } catch (NumberFormatException e) {
            // Text such as "." or "1E" fails to parse. pos goes back so that the error message
            // starts at the number.
            pos = start;
            throw error();
        }
    }

    private String word() {
        int start = pos;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (!Character.isLetterOrDigit(c) && c != '$' && c != '_' && c != '.' && c != '\\') {
                break;
            }
            pos++;
        }
        return text.substring(start, pos);
    }

    private ColorPoint cell(String word) {
        // One to three letters and then digits, each part optionally preceded by '$': "A1" and
        // "$B$2" match, "ABCD1" does not. A cell outside the book's dimensions gives null, so the
        // word can still be read as a name.
        if (!word.matches("\\$?[A-Za-z]{1,3}\\$?[0-9]+")) {
            return null;
        }
        ColorPoint cell = new ColorPoint(word);
        if (cell.getRow() < 0 || cell.getRow() > book.getDimensions().getLastRowIndex() || cell.getColumn() > book.getDimensions().getLastColumnIndex()) {
            return null;
        }
        return cell;
    }

    // a cell, an area, a truth constant or a defined name
    private Operand reference() {
        int start = pos;
        String word = word();
        char next = peek();
        // A following '(' would be a function call and a following '!' a sheet reference. Both are
        // refused, with pos reset so that the message starts at the word.
        if (next == '(' || next == '!') {
            pos = start;
            throw error();
        }
        ColorPoint first = cell(word);
        if (first != null) {
            int colon = pos;
            if (accept(':')) {
                // word does not skip whitespace, so this peek allows spaces after the colon, as in
                // "A1: B2".
                peek();
                ColorPoint last = cell(word());
                if (last != null) {
                    // The relative flags are the negation of the '$' markers: "A$1:B2" gives a
                    // first row that is not relative, and the other three parts are relative.
                    return new AreaOperand(first.getRow(), last.getRow(), first.getColumn(), last.getColumn(),
                            !first.isRowAbsolute(), !last.isRowAbsolute(), !first.isColumnAbsolute(), !last.isColumnAbsolute());
                }
                // If no cell follows the colon, pos goes back to the colon. No rule accepts a
                // colon, so parsing ends in an error there.
                pos = colon;
            }
            return new CellOperand(first);
        }
        for (boolean value : new boolean[] {true, false}) {
            String name = BooleanValueType.of(value).getName();
            // Truth constants match their names, ignoring case; an empty name never matches.
            if (name.length() > 0 && name.equalsIgnoreCase(word)) {
                return BooleanValueType.of(value);
            }
        }
        // Any other word must be a name defined in the book for this sheet; if findSolver returns
        // null, the word is an error.
        Source name = book.findSolver(word, sheetIndex);
        if (name == null) {
            pos = start;
            throw error();
        }
        return name.newCursor();
    }
}
