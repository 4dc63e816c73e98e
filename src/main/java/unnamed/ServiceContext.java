/*
 * Base for an evaluation context. It carries an enabled flag, which starts false, and a locale,
 * and it leaves the resolver, cache and method finder to subclasses.
 */
package unnamed;

import java.util.Locale;

public abstract class ServiceContext {
    // what an expression part gives when it cannot be resolved; the operators hand it on
    public static final Object LOCK = new Object();

	private boolean enabled;
	private Locale locale;

	// set by a resolver that has resolved the property
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public abstract ELResolverBase getResolver();

	public abstract Cache getCache();

	public abstract MethodFinder getMethodFinder();

	public Locale getLocale() {
		return locale;
	}
}
