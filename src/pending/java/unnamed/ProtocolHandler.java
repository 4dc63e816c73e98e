package unnamed;

public class ProtocolHandler extends ImageLoggingBase {

	public ProtocolHandler() {
		super(Category.PROTOCOL);
	}

	public void handle(final ImageWrapper image) {
	}

}
