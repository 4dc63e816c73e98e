/*
 * On each click, shows the owner's tooltip text with a looked-up title and suffix through the main
 * frame's showMessage. Clicks do nothing while the tooltip is null.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import solvazo.SolvaZoMain;
import solvazo.Messages;

public class TooltipClickListener extends MouseAdapter {
   public final HelpLabel owner;

   @Override
   public void mouseClicked(MouseEvent event) {
      if(this.owner.getToolTipText() != null) {
         SolvaZoMain.mainFrame.showMessage(Messages.lookup(DialogText.decode("")), this.owner.getToolTipText() + "" + Messages.lookup(MessageText.decode("")));
      }

   }

   public TooltipClickListener(HelpLabel owner) {
      this.owner = owner;
   }
}
