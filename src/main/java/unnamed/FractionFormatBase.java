/*
 * Bridges java.text.Format and BigRatio: format casts and hands off to the abstract format2, and
 * parseObject calls parse. Parsing reads a numerator, then optionally a slash and a denominator,
 * and reports through the ParsePosition both how far it got and where it failed. The two
 * NumberFormat fields are only stored and returned here; format2 implementations decide how to use
 * them.
 */
package unnamed;

import java.math.BigInteger;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Formats and parses a {@link BigRatio} as a numerator and a denominator, each with its own number format.
 */
public abstract class FractionFormatBase extends ParsingFormat {
    private final NumberFormat numeratorFormat;
    private final NumberFormat denominatorFormat;

    public FractionFormatBase(NumberFormat numeratorFormat, NumberFormat denominatorFormat) {
        this.numeratorFormat = numeratorFormat;
        this.denominatorFormat = denominatorFormat;
    }

    public NumberFormat getNumeratorFormat() {
        return numeratorFormat;
    }

    public NumberFormat getDenominatorFormat() {
        return denominatorFormat;
    }

    public abstract StringBuffer format2(BigRatio fraction, StringBuffer toAppendTo, FieldPosition pos);

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        // An argument that is not a BigRatio throws ClassCastException here.
        return format2((BigRatio) obj, toAppendTo, pos);
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return parse(source, pos);
    }

    /** Parses "numerator / denominator" or a lone numerator; null (index restored) when the text is neither. */
    public BigRatio parse(String source, ParsePosition pos) {
        int initialIndex = pos.getIndex();
        unreadChar(source, pos);
        BigInteger num = parseNextBigInteger(source, pos);
        // With no numerator the index is restored and the error index marks where parsing began.
        if (num == null) {
            pos.setIndex(initialIndex);
            pos.setErrorIndex(initialIndex);
            return null;
        }
        int startIndex = pos.getIndex();
        switch (nextNonWhitespaceChar(source, pos)) {
            // A 0 from nextNonWhitespaceChar is taken as the end of input, so a lone numerator
            // such as "7" becomes a BigRatio built from the numerator alone.
            case 0:
                return new BigRatio(num);
            case '/':
                break;
            // Any other character after the numerator fails: the index returns to the start, and
            // the error index points just past the numerator.
            default:
                pos.setIndex(initialIndex);
                pos.setErrorIndex(startIndex);
                return null;
        }
        unreadChar(source, pos);
        BigInteger den = parseNextBigInteger(source, pos);
        // Here the error index is left as parseNextBigInteger set it, at the place where the
        // denominator was sought.
        if (den == null) {
            pos.setIndex(initialIndex);
            return null;
        }
        return new BigRatio(num, den);
    }

    /** Reads an optionally signed run of digits at the position; null when there is none. */
    public BigInteger parseNextBigInteger(String source, ParsePosition pos) {
        int start = pos.getIndex();
        // A leading '-' is taken into the number; '+' is not accepted.
        int end = start < source.length() && source.charAt(start) == '-' ? start + 1 : start;
        while (end < source.length() && Character.isDigit(source.charAt(end))) {
            end++;
        }
        // Fails when nothing was consumed or only a '-' was. For "-x" at index 0, end becomes 1
        // and the last character is '-', so the result is null with error index 0.
        if (end == start || source.charAt(end - 1) == '-') {
            pos.setErrorIndex(start);
            return null;
        }
        pos.setIndex(end);
        // BigInteger has no overflow, so any run of digits fits, and "-0042" becomes -42.
        return new BigInteger(source.substring(start, end));
    }
}
