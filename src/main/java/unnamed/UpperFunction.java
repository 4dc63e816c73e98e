/*
 * Parses text into a StringValue holding its upper-case form, using the default locale's case
 * rules.
 */
package unnamed;

/**
 * The text of its argument in upper case.
 */
public final class UpperFunction extends TextDecoder2 {
    @Override
    public DataStream parse(String text) {
        return new StringValue(text.toUpperCase());
    }
}
