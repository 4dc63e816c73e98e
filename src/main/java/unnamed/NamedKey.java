package unnamed;

public class NamedKey extends ValueKey {

    public static final NamedKey DEFAULT = new NamedKey(KeyStrings.decodeString(""), Strings3.decodeString(""));
    public static final NamedKey SECONDARY = new NamedKey(KeyStrings.decodeString(""), Strings3.decodeString(""));
    public static final NamedKey TERTIARY;
    public static final NamedKey QUATERNARY = new NamedKey(KeyStrings.decodeString(""), Strings3.decodeString(""));

    static {
        TERTIARY = new NamedKey(KeyStrings.decodeString(""), Strings3.decodeString(""));
    }

    public static NamedKey trimOrNull(String s) {
        if(sameTrimmed(s, KeyStrings.decodeString("")))
            return DEFAULT;
        if(sameTrimmed(s, Strings3.decodeString("")))
            return SECONDARY;
        if(sameTrimmed(s, KeyStrings.decodeString("")))
            return QUATERNARY;
        if(sameTrimmed(s, Strings3.decodeString("")))
            return TERTIARY;
        else
            return new NamedKey(s, KeyStrings.decodeString(""));
    }

    private NamedKey(String names[], String detail) {
        super(names, detail);
    }

    private NamedKey(String name, String detail) {
        super(name, detail);
    }
}
