/*
 * Fixed set of eight shared BaseType constants, each built from a pair of strings, plus a lookup
 * that maps an input string to one of them. trimOrNull tests the input through sameTrimmed against
 * one candidate string per constant, in a fixed order, and returns the constant of the first
 * match. When nothing matches, it builds a fresh instance around the input.
 */
package unnamed;


import solvazo.photo.MyImageFileFilter;

public class ImageFormatKind extends BaseType {
    public static final ImageFormatKind primary = new ImageFormatKind(MyImageFileFilter.reverseXorText(""), BeanMap.j(""));
    public static final ImageFormatKind secondary;

    private ImageFormatKind(String string, String string2) {
        super(string, string2);
    }

    public static ImageFormatKind trimOrNull(String string) {
        if (sameTrimmed(string, MyImageFileFilter.reverseXorText(""))) {
            return primary;
        }
        if (sameTrimmed(string, BeanMap.j(""))) {
            return secondary;
        }
        if (sameTrimmed(string, MyImageFileFilter.reverseXorText(""))) {
            return tertiary;
        }
        if (sameTrimmed(string, BeanMap.j(""))) {
            return quaternary;
        }
        if (sameTrimmed(string, MyImageFileFilter.reverseXorText(""))) {
            return quinary;
        }
        if (sameTrimmed(string, BeanMap.j(""))) {
            return septenary;
        }
        if (sameTrimmed(string, MyImageFileFilter.reverseXorText(""))) {
            return senary;
        }
        if (sameTrimmed(string, BeanMap.j(""))) {
            return octonary;
        }
        // Unmatched input is not rejected: a new, unshared instance wraps it, so a reference
        // comparison against any of the constants fails for it.
        return new ImageFormatKind(string, MyImageFileFilter.reverseXorText(""));
    }

    private ImageFormatKind(String[] strings, String string) {
        super(strings, string);
    }

    static {
        // Static initialisers run in source order, so primary is set before this block and the
        // other seven constants are set here; the fields declared below have no initializer, so
        // each is assigned only once.
        secondary = new ImageFormatKind(MyImageFileFilter.reverseXorText(""), BeanMap.j(""));
        tertiary = new ImageFormatKind(MyImageFileFilter.reverseXorText(""), BeanMap.j(""));
        quaternary = new ImageFormatKind(MyImageFileFilter.reverseXorText(""), BeanMap.j(""));
        quinary = new ImageFormatKind(MyImageFileFilter.reverseXorText(""), BeanMap.j(""));
        septenary = new ImageFormatKind(MyImageFileFilter.reverseXorText(""), BeanMap.j(""));
        senary = new ImageFormatKind(MyImageFileFilter.reverseXorText(""), BeanMap.j(""));
        octonary = new ImageFormatKind(MyImageFileFilter.reverseXorText(""), BeanMap.j(""));
    }

    public static final ImageFormatKind septenary;
    public static final ImageFormatKind senary;
    public static final ImageFormatKind quinary;
    public static final ImageFormatKind quaternary;
    public static final ImageFormatKind tertiary;
    public static final ImageFormatKind octonary;
}
