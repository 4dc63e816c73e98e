/*
 * Reacts to a toolbar toggle. Selecting it first stops playback if the frame reports changes. If
 * the photo sequence then holds fewer than ten items, it shows a message dialog and returns;
 * otherwise it shows a panel section. Deselecting hides a section.
 */
package unnamed;

import solvazo.MainFrame;
import solvazo.Messages;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ItemSelectionListener implements ItemListener {
   public final DisplayOptionsPanel panel;
   public final MainFrame playlist;

   @Override
   public void itemStateChanged(ItemEvent event) {
      ToolbarButton2 button = (ToolbarButton2) event.getItem();
      if (button.isSelected()) {
         if (this.playlist.isModified()) {
            this.playlist.setPlaying(false);
         }

         // Nine or fewer photos block showing the section. The dialog's text and title come from
         // localized message lookups.
         if (this.playlist.getPhotoSequence().size() < 10) {
            MessageDialogs.showMessageTyped(this.playlist, Messages.lookup(StringUtils.xorDecode((Object) "")), Messages.lookup(StringDecoder.decode("")), 1);
            return;
         }

         this.panel.showSection(StringUtils.xorDecode((Object) ""));
      } else {
         this.panel.hideSection(StringDecoder.decode(""));
      }

   }

   public ItemSelectionListener(DisplayOptionsPanel panel, MainFrame playlist) {
      this.panel = panel;
      this.playlist = playlist;
   }
}
