/*
 * Swing dialog that lists file paths under a label and opens the selected one with the desktop's
 * default application. The constructor builds the components, fills the list model from the path
 * array and preselects the first row. A left-button double-click on the list calls openSelected,
 * and closeDialog hides and disposes the dialog. The buttons, the list and the window get listener
 * objects that are handed this dialog. A missing file or a platform without Desktop support leads
 * to no action, and an IOException from opening is shown through the main frame and logged.
 */
package unnamed;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;

import solvazo.MainFrame;
import solvazo.SolvaZoMain;
import solvazo.ScaleSizes;

public class MessageListDialog extends JDialog {
   private JList<String> itemList;
   private JLabel messageLabel;
   private JButton closeButton;
   private JButton openButton;
   private JScrollPane listScroll;
   private JScrollPane messageScroll;

   public MessageListDialog(Frame owner, boolean modal, String[] paths, String subject) {
      super(owner, solvazo.Messages.lookup(TreePathUtil.decodeString("")) + "" + subject + "", modal);
      this.initComponents();
      // Runs after initComponents, so this scaled size replaces the size that pack chose.
      this.setSize(new Dimension(ScaleSizes.getInstance().scaleDimension(600), ScaleSizes.getInstance().scaleIntWithFactor(350, 0.5F)));

      for(int i = 0; i < paths.length; ++i) {
         ((DefaultListModel)this.itemList.getModel()).addElement(paths[i]);
      }

      this.addWindowListener(new CloseHideListener(this));
      // Preselecting row 0 gives Open a target without a click; with an empty path array there is
      // nothing to select.
      this.itemList.setSelectedIndex(0);
   }

   private void initComponents() {
      this.messageScroll = new JScrollPane();
      this.messageLabel = new JLabel();
      this.listScroll = new JScrollPane();
      this.itemList = new JList();
      this.closeButton = new JButton();
      this.openButton = new JButton();
      // 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing from the title bar frees the window.
      this.setDefaultCloseOperation(2);
      this.messageLabel.setText(solvazo.Messages.lookup(ComponentParams.decode("")));
      this.messageLabel.setToolTipText("");
      this.itemList.setModel(new DefaultListModel());
      this.itemList.addMouseListener(new ListMouseListener(this));
      this.listScroll.setViewportView(this.itemList);
      this.closeButton.setText(solvazo.Messages.lookup(TreePathUtil.decodeString("")));
      this.closeButton.addActionListener(new CloseButtonListener(this));
      this.openButton.setText(solvazo.Messages.lookup(ComponentParams.decode("")));
      this.openButton.addActionListener(new ActionForwarder2(this));
      GroupLayout layout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(layout);
      // The list stretches to fill the width (preferred 680, maximum 32767); a stretchable zero
      // gap pushes Open and Close to the right edge.
      layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.listScroll, -1, 680, 32767).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addGap(0, 0, 32767).addComponent(this.openButton).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.closeButton)).addGroup(layout.createSequentialGroup().addComponent(this.messageLabel).addGap(0, 0, 32767))).addContainerGap()));
      // Vertically the label sits above the list, which grows from its preferred 152, with both
      // buttons on one baseline below.
      layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.messageLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.listScroll, -1, 152, 32767).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.closeButton).addComponent(this.openButton)).addContainerGap()));
      this.pack();
   }

   void closeDialog(ActionEvent event) {
      // Hiding takes the dialog off screen, and dispose then releases its native resources.
      this.setVisible(false);
      this.dispose();
   }

   void onListClicked(MouseEvent event) {
      JList list = (JList)event.getSource();
      // Button 1 with click count 2 is a left-button double-click; passing null is fine because
      // openSelected never reads its event.
      if(event.getButton() == 1 && event.getClickCount() == 2) {
         this.openSelected((ActionEvent)null);
      }

   }

   final void openSelected(ActionEvent event) {
      // Does nothing when no row is selected, the file does not exist or Desktop is not supported.
      if(this.itemList.getSelectedValue() != null) {
         File file = new File((String)this.itemList.getSelectedValue());
         if(file.exists() && Desktop.isDesktopSupported()) {
            try {
               Desktop.getDesktop().open(file);
            } catch (IOException e) {
               SolvaZoMain.mainFrame.showErrorMessage(solvazo.Messages.lookup(ComponentParams.decode("")), e.getMessage());
               MainFrame.logger.error(e.getMessage(), e);
            }
         }
      }

   }
}
