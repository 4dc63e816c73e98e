/*
 * A NamedValue2 built from an ordinal and a name, whose isValid always returns false.
 */
package unnamed;

public class UnflaggedConstant extends NamedValue2 {

	public UnflaggedConstant(int ordinal, String name) {
		super(ordinal, name);
	}

	public boolean isValid() {
		return false;
	}
}
