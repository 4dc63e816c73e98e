package unnamed;

public class LocaleTag extends ValueKey {
    public static final LocaleTag ALT_TAG;
    public static final LocaleTag DEFAULT_TAG = new LocaleTag(StringDecoder2.decode((Object) ""), TagCodec.decode((Object) ""));

    static {
        ALT_TAG = new LocaleTag(StringDecoder2.decode((Object) ""), TagCodec.decode((Object) ""));
    }

    private LocaleTag(String name, String value) {
        super(name, value);
    }

    private LocaleTag(String[] names, String value) {
        super(names, value);
    }

    public static LocaleTag trimOrNull(String text) {
        if (sameTrimmed(text, TagCodec.decode((Object) ""))) {
            return DEFAULT_TAG;
        } else {
            return sameTrimmed(text, StringDecoder2.decode((Object) "")) ? ALT_TAG : new LocaleTag(text, TagCodec.decode((Object) ""));
        }
    }
}
