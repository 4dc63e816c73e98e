/*
 * Swing hyperlink listener that acts only on activation. The link's URL becomes a URI, and schemes
 * matching either of the strings from MapUtil.decodeString and DataTypeCodes.decodeString open in
 * the desktop browser, while every other scheme goes to the mail client. Entered and exited events
 * are ignored.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class LinkOpener implements HyperlinkListener
{
    public void hyperlinkUpdate(final HyperlinkEvent e) {
        if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
            try {
                final URI uri = e.getURL().toURI();
                if (uri.getScheme().equals(MapUtil.decodeString("")) || uri.getScheme().equals(DataTypeCodes.decodeString(""))) {
                    Desktop.getDesktop().browse(uri);
                }
                else {
                    Desktop.getDesktop().mail(uri);
                }
            }
            catch (URISyntaxException e2) {
                // Conversion and desktop failures are only printed and are not passed to the
                // caller.
                e2.printStackTrace();
            }
            catch (IOException e3) {
                e3.printStackTrace();
            }
        }
    }
}
