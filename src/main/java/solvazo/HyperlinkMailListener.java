/*
 * Opens activated hyperlinks on the desktop. A link whose scheme equals the string from
 * AreaAverageOp.I or from BeanMap.j goes to the browser, and any other scheme goes to the mail
 * client. URI conversion and I/O failures are printed and otherwise ignored.
 */
package solvazo;

import unnamed.AreaAverageOp;
import unnamed.BeanMap;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkMailListener implements HyperlinkListener {
   final DialogCloseListener owner;

   @Override
   public void hyperlinkUpdate(HyperlinkEvent ev) {
      // Hover enter and exit events fall through; only activation acts.
      if (ev.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
         try {
            URI link = ev.getURL().toURI();
            if (link.getScheme().equals(AreaAverageOp.I("")) || link.getScheme().equals(BeanMap.j(""))) {
               Desktop.getDesktop().browse(link);
            } else {
               Desktop.getDesktop().mail(link);
            }
         } catch (URISyntaxException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }

   HyperlinkMailListener(DialogCloseListener owner) { this.owner = owner; }
}
