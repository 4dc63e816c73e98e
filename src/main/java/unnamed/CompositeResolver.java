/*
 * Chains expression resolvers. For value, type, read-only and set calls it clears the context's
 * enabled flag, then asks each resolver in insertion order until one sets the flag. Feature
 * descriptors are gathered from every resolver, and the common property type is merged across all
 * of them.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Asks its resolvers in the order they were added; the first that marks the context as resolved
 * gives the answer.
 */
public class CompositeResolver extends ELResolverBase {
	private final List<ELResolverBase> resolvers = new ArrayList<ELResolverBase>();

	public void add(ELResolverBase resolver) {
		// Null is refused at once, so the loops never meet a null resolver.
		if (resolver == null) {
			throw new NullPointerException();
		}
		resolvers.add(resolver);
	}

	@Override
	public Object getValue(ServiceContext context, Object base, Object property) {
		// Clearing the flag first makes it reflect only this lookup; a flag left on from an
		// earlier call would stop the loop at the first resolver.
		context.setEnabled(false);
		for (ELResolverBase resolver : resolvers) {
			Object value = resolver.getValue(context, base, property);
			// Once one resolver sets the flag, later resolvers are not asked.
			if (context.isEnabled()) {
				return value;
			}
		}
		// The flag stays false, so the caller can tell that no resolver answered.
		return null;
	}

	@Override
	public Iterator<FeatureDescriptor> getFeatureDescriptors(ServiceContext context, Object base) {
		List<FeatureDescriptor> all = new ArrayList<FeatureDescriptor>();
		for (ELResolverBase resolver : resolvers) {
			Iterator<FeatureDescriptor> it = resolver.getFeatureDescriptors(context, base);
			// A resolver may return null for no descriptors; that case is skipped.
			while (it != null && it.hasNext()) {
				all.add(it.next());
			}
		}
		return all.iterator();
	}

	@Override
	public Class<?> getCommonPropertyType(ServiceContext context, Object base) {
		Class<?> common = null;
		for (ELResolverBase resolver : resolvers) {
			Class<?> type = resolver.getCommonPropertyType(context, base);
			if (type == null) {
				continue;
			}
			// Widens to a shared type: Integer then Number gives Number, Number then Integer stays
			// Number, and Number then String gives Object. Null types are skipped; if every type
			// is null, the result is null.
			if (common == null || type.isAssignableFrom(common)) {
				common = type;
			} else if (!common.isAssignableFrom(type)) {
				common = Object.class;
			}
		}
		return common;
	}

	@Override
	public Class<?> getType(ServiceContext context, Object base, Object property) {
		context.setEnabled(false);
		for (ELResolverBase resolver : resolvers) {
			Class<?> type = resolver.getType(context, base, property);
			if (context.isEnabled()) {
				return type;
			}
		}
		return null;
	}

	@Override
	public boolean isReadOnly(ServiceContext context, Object base, Object property) {
		context.setEnabled(false);
		for (ELResolverBase resolver : resolvers) {
			boolean readOnly = resolver.isReadOnly(context, base, property);
			if (context.isEnabled()) {
				return readOnly;
			}
		}
		// When no resolver answers, false is returned and the flag stays off.
		return false;
	}

	@Override
	public void setValue(ServiceContext context, Object base, Object property, Object value) {
		context.setEnabled(false);
		for (ELResolverBase resolver : resolvers) {
			// Each resolver may set the value or pass; only the first one that sets the flag ends
			// the loop.
			resolver.setValue(context, base, property, value);
			if (context.isEnabled()) {
				return;
			}
		}
	}
}
