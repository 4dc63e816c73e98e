package unnamed;

import java.util.Locale;

/**
 * TextValue2 object only returns the text value and does not localize the text value
 * while calling the {@link LocalizedText#localize(Locale locale)} localize method.
 *
 */
public class TextValue2 implements LocalizedText{

	private static final long serialVersionUID = 8843275624471387299L;
	
	/**
	 * Text object used to return the text value.
	 */
	private final String text;
	
	/**
	 * It is the constructor of this class.
	 * 
	 * @param text the text value object to be used for the constructor.
	 */
	public TextValue2(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * It returns the text as per the parameter locale. 
	 * Locale is ignored and the text object is always returned.
	 * 
	 * @param locale the Locale is not used.
	 * @return the text is always returned.
	 */
	@Override
	public String localize(Locale locale) {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
	

}
