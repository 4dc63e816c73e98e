/*
 * Writes a JSON value's text into an Appendable through the Emitter's character and string hooks.
 * Checked I/O failures are rethrown unchecked. render and describe print into a fresh
 * StringBuilder and return the accumulated text.
 */
package unnamed;

import java.io.IOException;

public class AppendablePrinter extends Emitter {
	@Override
	public void writeString(String string) {
		try {
			target.append(string);
		} catch (IOException e) {
			// writeString declares no checked exception, so the IOException from Appendable.append
			// is wrapped in a RuntimeException with the cause kept.
			throw new RuntimeException(ArcLengthSpline.unscramble(""), e);
		}	
	}
	public static String render(JsonValue value) {
		return new AppendablePrinter().visit(value).toString();
	}
	public AppendablePrinter() {
		this(new StringBuilder());
	}
	@Override
	public void writeChar(char c) {
		try {
			target.append(c);
		} catch (IOException e) {
			throw new RuntimeException(ConstantText.decode(""), e);
		}
	}
	@Override
	public String toString() {
		// Returns the accumulated text only when the target's own toString does so, as a
		// StringBuilder does.
		return target.toString();
	}
	public static String describe(JsonValue value) {
		return render(value);
	}
	public AppendablePrinter(Appendable target) {
		this.target = target;
	}
	private final Appendable target;
}
