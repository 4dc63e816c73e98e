package unnamed;

import java.util.Stack;

import solvazo.Messages;

public class StackEvaluator {
    private static String[] popArguments(Stack<String> stack, int n) {
        String[] args = new String[n];
        for (int ii = n - 1; ii >= 0; ii--) {
            if (!stack.isEmpty()) {
                args[ii] = stack.pop();
            } else {
                throw new IllegalStateException(Messages.decode("")
                        + n + NamedValueMap.decodeXorString((Object)"")
                        + (n - ii - 1) + Messages.decode(""));
            }
        }
        return args;
    }
	
	/**
	 * Decodes a string by XOR-ing its characters, from the last one backwards,
	 * alternately with two fixed keys.
	 * @param p the encoded string
	 * @return the decoded string
	 */
	public static String unscrambleString(Object p) {
		String s = (String) p;
        int n = s.length();
        final char[] chars = new char[n];
        int offset = s.length() - 1;
        int ch2 = 5 << 3 ^ (3 ^ 5);
        int ch1 = 3 << 2 ^ (1 ^ 5 << 4);
        while (offset >= 0) {
            chars[offset] = (char) (s.charAt(offset--) ^ ch1);
            if (offset < 0) {
                break;
            }
            chars[offset] = (char) (s.charAt(offset--) ^ ch2);
        }
	    return new String(chars);
	}
	
	/**
	 * Evaluate a sequence of pseudo-code operations and return the result.
	 * @param resolver the resolver to use for variable references.
	 * @param operations the array of operations.
	 * @return the evaluated result.
	 * @throws IllegalArgumentException if there are no operations
	 * @throws IllegalStateException if the stack does not end with exactly one value
	 * @throws RuntimeException for an entry that cannot be evaluated
	 */
	public static String evaluateOperations(NameResolver resolver, Operand operations[]) {
		if ((operations==null)||(operations.length==0))
			throw new IllegalArgumentException(NamedValueMap.decodeXorString((Object)""));
        Stack<String> stack = new Stack<String>();
        for(int ii = 0; ii < operations.length; ii++) {
        	Operand operation = operations[ii];
			if (operation instanceof LiteralOperand) {
				// noop
			} else if (operation instanceof NumberOperand) {
				// noop
            } else if (operation instanceof GroupOperand) {
                // noop
			} else if (operation instanceof ConcatOperand) {
				String rightSide = stack.pop();
                stack.push(Messages.decode("")
                        + rightSide + NamedValueMap.decodeXorString((Object)""));
			} else if (operation instanceof TypedEntry) {
				TypedEntry mat = (TypedEntry) operation;
				if (!mat.hasFlagBit2() && !mat.hasFlagBit4() && !mat.hasFlagBit8()
						&& !mat.hasFlagBit64() && !mat.hasFlagBit1()) {
					if (!mat.hasFlagBit16()) {
						throw new RuntimeException(Messages.decode("")
								+ mat.toString()); 
					}
					String[] args = popArguments(stack, mat.getCount());
					stack.push(mat.format(args));
				}
			} else if (operation instanceof ResolvedOperand) {
                ResolvedOperand macroRef = (ResolvedOperand) operation;
                stack.push(macroRef.evaluate(resolver));
            } else if (operation instanceof AbstractOption) {
                AbstractOption schemeCall = (AbstractOption) operation;
                String[] args = popArguments(stack, schemeCall.getKind());
                stack.push(schemeCall.format(args));
			} else {
				stack.push(operation.render());
			}
        }
        if (stack.isEmpty()) {
            throw new IllegalStateException(NamedValueMap.decodeXorString((Object)""));
        }
        String result = stack.pop();
        if (!stack.isEmpty()) {
            throw new IllegalStateException(Messages.decode(""));
        }
        return result;
	}
}
