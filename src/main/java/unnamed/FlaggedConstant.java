/*
 * NamedValue2 built from an ordinal and a name, whose isValid check always returns true.
 */
package unnamed;

public class FlaggedConstant extends NamedValue2 {

	public FlaggedConstant(int ordinal, String name) {
		super(ordinal, name);
	}

	public boolean isValid() {
		return true;
	}
}
