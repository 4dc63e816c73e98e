package unnamed;

/**
 * Handler that does nothing.
 */
public class NoOpHandler extends ImageLoggingBase {

	public void handle(ImageWrapper image) {
		// No-op
	}

}
