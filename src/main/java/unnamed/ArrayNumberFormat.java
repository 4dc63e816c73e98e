/*
 * Formats an Hb list of numbers as text made of a prefix, the elements joined by a separator, and
 * a suffix, and parses that text back into an Lv of doubles. Each element goes through the
 * inherited formatSpecial and parseWithSpecials helpers, using the NumberFormat delegate.
 * Formatting writes the three literals exactly as given, while parsing matches their trimmed
 * forms, which the main constructor computes once. With the default literals "{", "}" and "; ",
 * three elements come out as prefix, element, separator, element, separator, element, suffix.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArrayNumberFormat extends ParsingFormat {
    private final NumberFormat delegate;
    private final String suffix;
    
    /**
     * Always trimmed
     */
    private final String trimmedSuffix;
    
    private final String separator;
    
    /**
     * Always trimmed
     */
    private final String trimmedSeparator;
    
    private final String prefix;

    /**
     * Always trimmed
     */
    private final String trimmedPrefix;
    
    public ArrayNumberFormat(String prefix, String suffix, String separator) {
        this(prefix, suffix, separator, createDefaultNumberFormat());
    }
    
    /**
     * Each call builds a new instance with the default braces and separator and a delegate from
     * createNumberFormat for the given locale.
     */
    public static ArrayNumberFormat ofLocale(Locale locale) {
        return new ArrayNumberFormat(createNumberFormat(locale));
    }
    
    /**
     * Returns a fresh instance on every call, tied to the JVM default locale at the moment of the
     * call.
     */
    public static ArrayNumberFormat getDefaultInstance() {
        return ofLocale(Locale.getDefault());
    }
    
    public static Locale[] getAvailableLocales() {
        return NumberFormat.getAvailableLocales();
    }
    
    public static String formatDefault(Hb list) {
        return getDefaultInstance().format(list);
    }
    
    public NumberFormat getNumberFormat() {
        return delegate;
    }
    
    public ArrayNumberFormat(NumberFormat delegate) {
        this(OPEN, CLOSE, ELEMENT_SEPARATOR, delegate);
    }
    
    private static final long serialVersionUID = -708767813036157690L;
    
    private static final String OPEN = "{";
    private static final String CLOSE = "}";
    private static final String ELEMENT_SEPARATOR = "; ";
    
    public ArrayNumberFormat() {
        this(OPEN, CLOSE, ELEMENT_SEPARATOR, createDefaultNumberFormat());
    }

    /**
     * All three literal strings must be non-null, because trim is called on each of them here; a
     * null throws NullPointerException.
     */
    public ArrayNumberFormat(String prefix, String suffix, String separator, NumberFormat delegate) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.separator = separator;
        
        this.trimmedPrefix = prefix.trim();
        this.trimmedSuffix = suffix.trim();
        this.trimmedSeparator = separator.trim();

        this.delegate = delegate;
    }
    
    public String getPrefix() {
        return this.prefix;
    }
    
    public String getSuffix() {
        return this.suffix;
    }
    
    public String getSeparator() {
        return this.separator;
    }
    
    @Override
    public StringBuffer format(Object list, StringBuffer dest, FieldPosition status) {
        // A null argument fails the instanceof test and then throws NullPointerException from
        // getClass before the factory exception is built.
        if(list instanceof Hb) {
            return formatList((Hb) list, dest, status);
        } else {
            throw ExceptionFactory.create(ErrorMessages2.CANNOT_FORMAT_OBJECT,
                    list.getClass().getName());
        }
    }

    public StringBuffer formatList(Hb list, 
            StringBuffer dest, FieldPosition status) {
        // The field position is reset to an empty range at 0 before any text is appended.
        status.setBeginIndex(0);
        status.setEndIndex(0);
        
        dest.append(this.prefix);
        for (int i = 0; i < list.size(); i++) {
            // Separators go only between elements, so n elements get n-1 separators, and an empty
            // list yields just the prefix followed by the suffix.
            if (i > 0) {
                dest.append(this.separator);
            }
            formatSpecial(list.getElement(i),
                    this.delegate, dest, status);
        }
        dest.append(this.suffix);
        return dest;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return parseList(source, pos);
    }
    
    public Lv parseList(String source, ParsePosition pos) {
        // Kept so that a failed number can rewind the position to where parsing started.
        int origIdx = pos.getIndex();
        
        unreadChar(source, pos);
        if(!consumeLiteral(source, trimmedPrefix, pos)) {
            return null;
        }
        
        List values = new ArrayList();
        boolean parsing = true;
        while(parsing) {
            // The first pass skips the separator check; on later passes a missing separator ends
            // the loop normally after the last number.
            if(!values.isEmpty()) {
                unreadChar(source, pos);
                if(!consumeLiteral(source, trimmedSeparator, pos)) {
                    parsing = false;
                }
            }
            
            // A number is required on the first pass, so a prefix directly followed by the suffix
            // cannot be parsed; a separator with no number after it fails in the same way.
            if(parsing) {
                unreadChar(source, pos);
                Number num = parseWithSpecials(source, delegate, pos);
                if(num != null) {
                    values.add(num);
                } else {
                    pos.setIndex(origIdx);
                    return null;
                }
            }
        }
        
        unreadChar(source, pos);
        if(!consumeLiteral(source, trimmedSuffix, pos)) {
            return null;
        }
        
        // Every parsed Number is stored through doubleValue, whatever concrete type the delegate
        // returned.
        double[] nums = new double[values.size()];
        for(int i=0;i<nums.length;i++) {
            Number curr = (Number) values.get(i);
            nums[i] = curr.doubleValue();
        }
        return new Lv(nums, false);
    }
    
    public Lv parse(String source) throws ParseException {
        ParsePosition pos = new ParsePosition(0);
        Lv result = parseList(source, pos);
        // An index still at 0 means nothing was consumed, and this is reported as a parse error
        // carrying the error index and the source text.
        if(pos.getIndex() == 0)
            throw ExceptionFactory.parseError(pos.getErrorIndex(),
                    ErrorMessages2.UNPARSEABLE_VECTOR, new Object[] {source});
        else
            return result;
    }
}
