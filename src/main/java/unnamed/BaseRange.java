/*
 * Exception that carries a localized message, the number it concerns and format arguments; both
 * constructors pass all of these to the superclass and also keep the number for getNumber.
 */
package unnamed;

public class BaseRange extends FormattedException3 {

	private final Number number;
	private static final long serialVersionUID = -7447085893598031110L;

	public BaseRange(LocalizedText localizedText, Number number,
			Object... args) {
		super(localizedText, number, args);
		this.number = number;
	}

	public Number getNumber() {
		return number;
	}

	public BaseRange(LocalizedText localizedText, LocalizedText msgToAppend,
			Number number, Object... args) {
		super(localizedText, msgToAppend, number, args);
		this.number = number;
	}
}
