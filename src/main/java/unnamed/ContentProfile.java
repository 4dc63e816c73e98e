package unnamed;

public class ContentProfile extends ValueKey{
	public static final ContentProfile ALT_PROFILE;
	public static final ContentProfile DEFAULT_PROFILE;

	public static ContentProfile trimOrNull(String value){
		if (sameTrimmed(value, TreeNode3.decipherText(""))){
			return DEFAULT_PROFILE;
		}
		if (sameTrimmed(value, StringPoolH.decode(""))){
			return ALT_PROFILE;
		}
		return new ContentProfile(value, TreeNode3.decipherText(""));
	}

	private ContentProfile(String[] defaultValue, String key){
		super(defaultValue, key);
	}

	private ContentProfile(String defaultValue, String key){
		super(defaultValue, key);
	}

	static{
		DEFAULT_PROFILE = new ContentProfile(TreeNode3.decipherText(""), StringPoolH.decode(""));
		ALT_PROFILE = new ContentProfile(TreeNode3.decipherText(""), StringPoolH.decode(""));
	}
}
