/*
 * Swing hyperlink listener that hands activated links to the desktop; the link's scheme decides
 * whether the link opens in the browser or in the mail client.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HyperlinkOpener implements HyperlinkListener {

	public final java.awt.Component dialog;

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e) {
		// Entered and exited events are ignored; only clicks act.
		if (e.getEventType()
				.equals(HyperlinkEvent.EventType.ACTIVATED)) {
			try {
				// A URL that cannot become a URI, or a failed browse or mail call, is printed and
				// not rethrown.
				URI uri = e.getURL().toURI();
				if (uri.getScheme().equals(jj2000.j2k.util.Prn.I(""))
						|| uri.getScheme().equals(
								BufferedDecodeStream.unscrambleString(""))) {
					Desktop.getDesktop().browse(uri);
				} else {
					Desktop.getDesktop().mail(uri);
				}
			} catch (URISyntaxException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	public HyperlinkOpener(java.awt.Component dialog) {
		this.dialog = dialog;
	}
}
