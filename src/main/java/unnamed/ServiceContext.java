package unnamed;

import java.util.Locale;

public abstract class ServiceContext {
	private boolean enabled;
	private Locale locale;

	// set by a resolver that has resolved the property
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Locale getLocale() {
		return locale;
	}
}
