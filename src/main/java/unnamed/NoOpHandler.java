package unnamed;

/**
 * Handler that does nothing.
 */
public class NoOpHandler extends ImageLoggingBase {

	public void process(ImageWrapper image) {
		// No-op
	}

}
