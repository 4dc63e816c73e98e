/*
 * Holds a string literal's source text, reports String as its type, and evaluates to the text
 * without its first and last characters, computed once and cached.
 */
package unnamed;

public final class StringLiteralNode extends AbstractNode {
	private String unquoted;

	public String getUnquoted() {
		if (unquoted == null)
			return unquoted = label.substring(1,label.length()-1);
		else return unquoted;
	}

	public StringLiteralNode(int id) {
		super(id);
	}

	public void setLabel(String label) {
        // Text without backslashes is stored unchanged.
        if (label.indexOf('\\') == -1) {
            this.label = label;
            return;
        }

        int size = label.length();
        StringBuffer sb = new StringBuffer(size);

        for (int i = 0; i < size; i++) {
            char ch = label.charAt(i);
            // Only escapes of backslash, double quote, single quote, # or $ collapse to the second
            // character, so 'a\$b' becomes 'a$b'; other backslashes, including a trailing one,
            // stay.
            if (ch == '\\' && (i + 1) < size) {
                char next = label.charAt(i + 1);
                if (next == '\\' || next == '\"' ||
                    next == '\'' || next == '#' ||
                    next == '$') {

                    ch = next;
                    i++;
                }
            }
            sb.append(ch);
        }

        this.label = sb.toString();
    }

	public Class getType(EvalContext context) throws AppRuntimeException {
		return String.class;
	}

	public Object getValue(EvalContext context) throws AppRuntimeException {
		return getUnquoted();
	}
}
