package unnamed;


public class CharsetProfile extends ValueKey{
	public static final CharsetProfile FIRST_PROFILE;
	public static final CharsetProfile SECOND_PROFILE;
	public static final CharsetProfile THIRD_PROFILE;
	public static final CharsetProfile DEFAULT_PROFILE;

	private CharsetProfile(String[] charset, String key){
		super(charset, key);
	}

	private CharsetProfile(String charset, String key){
		super(charset, key);
	}

	public static CharsetProfile trimOrNull(String key){
		String key2 = CompoundReader.I("");
		if (sameTrimmed(key, key2)){
			return DEFAULT_PROFILE;
		}
		key2 = SourceSpan.decode("");
		if (sameTrimmed(key, key2)){
			return FIRST_PROFILE;
		}
		key2 = CompoundReader.I("");
		if (sameTrimmed(key, key2)){
			return SECOND_PROFILE;
		}
		key2 = SourceSpan.decode("");
		if (sameTrimmed(key, key2)){
			return THIRD_PROFILE;
		}
		return new CharsetProfile(key, CompoundReader.I(""));
	}

	static{
		DEFAULT_PROFILE = new CharsetProfile(SourceSpan.decode(""), CompoundReader.I(""));
		FIRST_PROFILE = new CharsetProfile(SourceSpan.decode(""), CompoundReader.I(""));
		SECOND_PROFILE = new CharsetProfile(SourceSpan.decode(""), CompoundReader.I(""));
		THIRD_PROFILE = new CharsetProfile(SourceSpan.decode(""), CompoundReader.I(""));
	}
}
