/*
 * Handler in the DEFAULT category whose process ignores the image and does nothing.
 */
package unnamed;

public class ProtocolHandler extends ImageLoggingBase {

	public ProtocolHandler() {
		super(Category.DEFAULT);
	}

	public void process(final ImageWrapper image) {
	}

}
