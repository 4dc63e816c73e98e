/*
 * Turns activated hyperlinks into desktop actions. Only ACTIVATED events are handled: the link's
 * URL becomes a URI, and its scheme picks between the default browser and the mail client.
 */
package solvazo;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import unnamed.FrameHeader3;
import unnamed.MessageKeys2;

// Opens activated links in the default browser or mail client
class HyperlinkOpener implements HyperlinkListener {


    final LogSaveListener owner;

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
            try {
                URI url = e.getURL().toURI();

                // Either of two decoded scheme names sends the URI to the browser, and every other
                // scheme goes to the mail client.
                if (url.getScheme().equals(FrameHeader3.decodeString("")) || url.getScheme().equals(MessageKeys2.decode(
												 ""))) {
                    Desktop.getDesktop().browse(url);
                }
                else {
                    Desktop.getDesktop().mail(url);
                }
            } catch (URISyntaxException e1) {
                // Conversion and launch failures are only printed, and nothing else is done with
                // the event.
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    HyperlinkOpener(LogSaveListener _owner) {
        super();
        owner = _owner;
    }
}
