/*
 * Declares what a resolver supplies to read, write, type and describe properties of a base object
 * within a ServiceContext. It also holds two attribute-name constants and a static string decoder.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.Iterator;

public abstract class ELResolverBase {
	public static final String TYPE = "type"; //$NON-NLS-1$

	public static final String RESOLVABLE_AT_DESIGN_TIME = "resolvableAtDesignTime"; //$NON-NLS-1$

	public abstract Object getValue(final ServiceContext context,
			final Object base, final Object property);

	public abstract Iterator<FeatureDescriptor> getFeatureDescriptors(
			ServiceContext context, Object base);

	public abstract Class<?> getCommonPropertyType(ServiceContext context,
			Object base);

	public abstract Class<?> getType(ServiceContext context,
			Object base, Object property);

	public abstract boolean isReadOnly(ServiceContext context,
			Object base, Object property);

	public abstract void setValue(ServiceContext context, Object base,
			Object property, Object value);

	/**
	 * Decodes a string by XOR-ing its characters, from the last one
	 * backwards, with two alternating masks.
	 */
	public static String decodeString(final Object s) {
		// The argument must be a String, or the cast throws ClassCastException.
		final char[] chars = new char[((String) s).length()];
		// (2 << 3) | 1 is 17. With length 3, indexes 2 and 0 are XORed with 17 and index 1 with
		// 117, because the body steps index down once more each pass.
		char mask = (char) (((2 << 3) | 1));
		for (int index = chars.length - 1; index >= 0; index--) {
			chars[index] = (char) (((String) s).charAt(index) ^ mask);
			--index;
			if (index < 0) {
				break;
			}
			mask = (char) ((117));
			chars[index] = (char) (((String) s).charAt(index) ^ mask);
			mask = (char) (((2 << 3) | 1));
		}
		return new String(chars);
	}

}
