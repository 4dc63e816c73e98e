/*
 * Dispatches menu and toolbar commands: each CommandAction carries a command string, and
 * actionPerformed compares it against a long chain of decoded strings and calls the matching
 * method on the main window, the file helper or a new dialog. The first matching branch wins, and
 * a command that matches no branch does nothing. Every instance registers itself in a static list
 * so setAllActive can enable or disable all actions at once. The static mainFrame, controller and
 * helper fields are set from SolvaZoMain.getInstance() at the start of every action, so they stay
 * null until some action has fired.
 */
package solvazo;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoList;
import unnamed.Codes;
import unnamed.FontTableInfo;
import unnamed.NodeGenerator;
import unnamed.SampleGenerator;
import unnamed.TimelapseSettingsPanel;

public class CommandAction extends AbstractAction
{

    /**
     * When false, setAllActive leaves this action's enabled state untouched.
     */
    public boolean active;
    private String command;
    private static SolvaZoMain mainFrame;

	static MainFrame controller;
    private static FileActions helper;
    /**
     * Each constructed action is added here and nothing removes it, so the list holds every action
     * for the program's lifetime.
     */
    private static Vector instances = new Vector();

    public static void setAllActive(boolean flag)
    {
        for (int i = 0; i < instances.size(); i++)
        {
            CommandAction commandaction = (CommandAction) instances.get(i);
            if (commandaction.active)
                commandaction.setEnabled(flag);
        }

    }

    /**
     * The image is wrapped in an ImageIcon, and s1 is the command string that selects the branch
     * in actionPerformed.
     */
    public CommandAction(String s, Image image, String s1)
    {
        super(s, new ImageIcon(image));
        command = "";
        active = true;
        command = s1;
        instances.add(this);
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // These are read again on every event, so each handler works on the current main
        // instance's window and helper.
        mainFrame = SolvaZoMain.getInstance();
        controller = mainFrame.mainFrame;
        helper = mainFrame.controller;

        if (command.equals(FontTableInfo.decode("")))
        {
            int i = actionevent.getModifiers();
            // Bit 1 of the modifiers is ActionEvent's Shift mask, so holding Shift or the
            // menu-shortcut key clears the sequence values before getProgressTask runs; a plain
            // click skips the clear.
            if ((i & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0 || (i & 1) != 0)
                controller.getPhotoSequence().clearValues();

            controller.getProgressTask();
        } else if (command.equals(Codes.decode((Object) "")))
        {
            controller.getPhotoSequence().clearValues();
            controller.getProgressTask();
        } else if (command.equals(FontTableInfo.decode("")))
            controller.showReportWindow();
        else if (command.equals(Codes.decode((Object) "")))
            controller.showErrorPanel();
        else if (command.equals(FontTableInfo.decode("")))
            controller.handleAction(actionevent);
        else if (command.equals(Codes.decode((Object) "")))
            controller.runOperation(Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        else if (command.equals(FontTableInfo.decode("")))
            ;
        else if (command.equals(Codes.decode((Object) "")))
            controller.editSettings();
        else if (command.equals(FontTableInfo.decode("")))
            controller.clearSelectedRotations();
        else if (command.equals(Codes.decode((Object) "")))
            controller.clearSelectedFlags();
        else if (command.equals(FontTableInfo.decode("")))
        {
            // Without a settings panel this command is ignored.
            if (controller.getSettingsPanel() != null)
            {
                int j = actionevent.getModifiers();
                // With the shortcut key or Shift held, the selected photos are inserted through
                // insertPhotoSequence with false; otherwise they are appended through
                // addPhotoSequence.
                if ((j & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0 || (j & 1) != 0)
                    controller.insertPhotoSequence(mainFrame.getSelectedPhotos(), false);
                else
                    controller.addPhotoSequence(mainFrame.getSelectedPhotos());
            }
        } else if (command.equals(Codes.decode((Object) "")))
            controller.showOptionsDialog();
        else if (command.equals(FontTableInfo.decode("")))
            ;
        else if (command.equals(Codes.decode((Object) "")))
            controller.setViewMode(4);
        else if (command.equals(FontTableInfo.decode("")))
            controller.setViewMode(2);
        else if (command.equals(Codes.decode((Object) "")))
            controller.setViewMode(3);
        else if (command.equals(FontTableInfo.decode("")))
            controller.setViewMode(4);
        else if (command.equals(Codes.decode((Object) "")))
            controller.setViewMode(5);
        else if (command.equals(FontTableInfo.decode("")))
            controller.setViewMode(0);
        else if (command.equals(Codes.decode((Object) "")))
        {
            // The dialog is modeless, as this JDialog constructor makes it, so setVisible returns
            // at once and the panel stays open beside the main window.
            JDialog dialog = new JDialog(controller, Messages.lookup(FontTableInfo.decode("")));
            // Preferred and actual size both come from a 1050 by 550 base scaled with factors 0.6
            // and 0.45, so the dialog opens at its preferred size; only the minimum width uses a
            // smaller 850 base.
            dialog.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleIntWithFactor(1050, 0.6F), ScaleSizes.getInstance().scaleIntWithFactor(550, 0.45F)));
            dialog.setSize(new Dimension(ScaleSizes.getInstance().scaleIntWithFactor(1050, 0.6F), ScaleSizes.getInstance().scaleIntWithFactor(550, 0.45F)));
            dialog.setMinimumSize(new Dimension(ScaleSizes.getInstance().scaleIntWithFactor(850, (float) 0.6), ScaleSizes.getInstance().scaleIntWithFactor(550, 0.45F)));
            ((JPanel) dialog.getContentPane()).setBorder(BorderFactory.createEmptyBorder(ScaleSizes.getInstance().scaleDimension(10), ScaleSizes.getInstance().scaleDimension(10), ScaleSizes.getInstance().scaleDimension(10), ScaleSizes.getInstance().scaleDimension(10)));
            dialog.getContentPane().add(new TimelapseSettingsPanel());
            dialog.setResizable(true);
            // Centring and showing come after all sizing, so the dialog appears at the scaled size
            // and position.
            dialog.setLocationRelativeTo(controller);
            dialog.setVisible(true);
        } else if (command.equals(Codes.decode((Object) "")))
        {
            // As with the insert command, nothing happens unless a settings panel exists; the
            // selection is then applied together with the window's photoSet.
            if (controller.getSettingsPanel() != null)
                controller.applyGenerator(mainFrame.getSelectedPhotos(), controller.photoSet);
        } else if (command.equals(FontTableInfo.decode("")))
            controller.selectPhoto(controller.getPhotoTable().getSelectedRow());
        else if (command.equals(Codes.decode((Object) "")))
            controller.markRows(controller.getPhotoTable().getSelectedRows(), false);
        else if (command.equals(FontTableInfo.decode("")))
            controller.markRows(controller.getPhotoTable().getSelectedRows(), true);
        else if (command.equals(Codes.decode((Object) "")))
            controller.showStatusDialog();
        else if (command.equals(FontTableInfo.decode("")))
            controller.applyScale(SolvaZoMain.getInstance().getSelectedPhotos());
        else if (command.equals(Codes.decode((Object) "")))
            controller.deleteSelected();
        else if (command.equals(FontTableInfo.decode("")))
            controller.createFolder();
        else if (command.equals(Codes.decode((Object) "")))
            controller.processFolder(Messages.lookup(FontTableInfo.decode("")), false);
        else if (command.equals(Codes.decode((Object) "")))
            controller.confirmDelete(false);
        else if (command.equals(FontTableInfo.decode("")))
            controller.startExport();
        else if (command.equals(Codes.decode((Object) "")))
            controller.showPhotoInfo();
        else if (command.equals(FontTableInfo.decode("")))
            controller.refreshColumnHeaders2();
        else if (command.equals(Codes.decode((Object) "")))
            controller.updateColumnFilter();
        else if (command.equals(FontTableInfo.decode("")))
            controller.runAction(controller.sortColumn, false);
        else if (command.equals(Codes.decode((Object) "")))
            controller.runAction(controller.sortColumn, true);
        else if (command.equals(FontTableInfo.decode("")))
            controller.startTask(controller.sortColumn);
        else if (command.equals(Codes.decode((Object) "")))
            controller.applyValueDialog();
        else if (command.equals(FontTableInfo.decode("")))
            controller.showToolsDialog(this == controller.actions.exportButton);
        else if (command.equals(Codes.decode((Object) "")))
            controller.applyGenerator(mainFrame.getSelectedPhotos(), new SampleGenerator());
        else if (command.equals(FontTableInfo.decode("")))
            controller.applyGenerator(mainFrame.getSelectedPhotos(), new NodeGenerator());
        else if (command.equals(Codes.decode((Object) "")))
            helper.importFiles();
        else if (command.equals(FontTableInfo.decode("")))
            helper.exportFiles();
        else if (command.equals(Codes.decode((Object) "")))
            controller.getPhotoTable().selectAll();
        else if (command.equals(FontTableInfo.decode("")))
        {
            // a toggle button only triggers when it is being switched on
            boolean flag3 = false;
            // Any source that is not a JToggleButton counts as switched on, so the command then
            // applies without condition.
            if (actionevent.getSource() instanceof JToggleButton)
            {
                JToggleButton togglebutton = (JToggleButton) actionevent.getSource();
                if (togglebutton.isSelected())
                    flag3 = true;
            } else
            {
                flag3 = true;
            }
            if (flag3)
                controller.applyToggle();
        }
        else if (command.equals(Codes.decode((Object) "")))
            controller.syncSelectionFromModel();
        else if (command.equals(FontTableInfo.decode("")))
            controller.startIndexing();
        else if (command.equals(Codes.decode((Object) "")))
            controller.refreshTable();
        else if (command.equals(FontTableInfo.decode("")))
            controller.openViewer();
        else if (command.equals(Codes.decode((Object) "")))
            controller.showLogDialog();
        else if (command.equals(FontTableInfo.decode("")))
            controller.selectEveryNth();
        else if (command.equals(Codes.decode((Object) "")))
            ;
        else if (command.equals(FontTableInfo.decode("")))
            controller.resetFileAction();
        else if (command.equals(Codes.decode((Object) "")))
            controller.getPreview().runEncoderWithDefaults(null, false, true, controller.getOutputPath());
        else if (command.equals(FontTableInfo.decode("")))
            controller.showSettingsDialog2();
        else if (command.equals(Codes.decode((Object) "")) || command.equals(FontTableInfo.decode(""))
                || command.equals(Codes.decode((Object) "")) || command.equals(FontTableInfo.decode("")))
            ;
        else if (command.equals(Codes.decode((Object) "")))
            controller.toggleHelp();
        else if (command.equals(FontTableInfo.decode("")))
        {
            // Applies the effects and cache settings to the selected rows, then disables the
            // fourth camera toggle, stops playback and enables the reset action only when the
            // photo sequence reports ready.
            controller.effectsPanel.applyToSelectedRows();
            controller.cacheLoader.applyToSelectedRows();
            controller.cameraPanel2.getToggleFourth().setEnabled(false);
            controller.setPlaying(false);
            controller.actions.resetAction.setEnabled(controller.getPhotoSequence().isReady());
            // The basic section is refreshed last, so it reflects the toggle, playback and reset
            // state set above.
            controller.cameraPanel2.getBasicSection().refresh();
        } else if (command.equals(Codes.decode((Object) "")))
        {
            // Deselects the fourth toggle, clears the sequence, redraws its column, updates the
            // selection, disables reset, rewinds the cache start index to 0 and refreshes the
            // current node.
            controller.cameraPanel2.getToggleFourth().setSelected(false);
            controller.getPhotoSequence().clear();
            // Table columns begin after the fixed columns, so the model column is fixedColumnCount
            // plus the entry's exposure column; for example, 3 fixed columns and exposure at 2
            // give column 5.
            controller.getSettingsPanel().refreshColumn(PhotoTableModel.fixedColumnCount + PhotoEntry.COL_EXPOSURE);
            controller.updateSelection();
            controller.actions.resetAction.setEnabled(false);
            controller.getPhotoSequence().getCache().setStartIndex(0);
            controller.refreshCurrentNode();
        } else if (command.equals(FontTableInfo.decode("")))
            controller.showPreviewDialog();
        else if (command.equals(Codes.decode((Object) "")))
            controller.setFileTimes();
        else if (command.equals(FontTableInfo.decode("")) || command.equals(Codes.decode((Object) "")))
            ;
        else if (command.equals(FontTableInfo.decode("")))
            controller.openSelectedPhoto();
        else if (command.equals(Codes.decode((Object) "")))
        {
            PhotoList photolist = SolvaZoMain.getInstance().getSelectedPhotos();
            for (int k = 0; k < photolist.size(); k++)
                photolist.noOp();

            // The whole selected list is passed to showPhotoDialog in one call.
            controller.showPhotoDialog(photolist);
        } else if (command.equals(FontTableInfo.decode("")))
            ;
        else if (command.equals(Codes.decode((Object) "")))
        {
            PhotoList photolist = SolvaZoMain.getInstance().getSelectedPhotos();
            // sortColumn is a table column index, so subtracting fixedColumnCount gives the
            // photo-entry column; for example, sortColumn 7 with 3 fixed columns gives 4.
            SolvaZoMain.mainFrame.applyToColumn(photolist, controller.sortColumn - PhotoTableModel.fixedColumnCount);
        } else if (command.equals(FontTableInfo.decode("")))
            controller.processSelection();
        else if (command.equals(Codes.decode((Object) "")) || command.equals(FontTableInfo.decode("")))
            ;
        else if (command.equals(Codes.decode((Object) "")))
            controller.getPreview().processCurrentFolder(controller.getPhotoSequence().isReady());
        else if (command.equals(FontTableInfo.decode("")))
        {
            // The null check comes first so isEmpty is never called on null; a missing or empty
            // output path falls back to runEncoderWithDefaults with a null path.
            if (controller.getOutputPath() != null && !controller.getOutputPath().isEmpty())
            {
                File file = new File(controller.getOutputPath());
                // getParentFile returns null for a bare file name with no directory part, and that
                // null is passed on unchanged.
                File file1 = file.getParentFile();
                controller.getPreview().doScheduleTimelapse(file, false, true, controller.getOutputPath(), file1, false);
            } else
            {
                controller.getPreview().runEncoderWithDefaults(null, false, true, null);
            }
        } else if (command.equals(Codes.decode((Object) "")))
        {
            // Finds the screen device that holds the main window and queues a ScreenCenterRunnable
            // for it on the event thread, to run after the current event finishes.
            GraphicsConfiguration gc = controller.getGraphicsConfiguration();
            GraphicsDevice gd = gc.getDevice();
            System.out.println("" + gd.getIDstring());

            SwingUtilities.invokeLater( new ScreenCenterRunnable(this, gd) );
        } 
		  
    }

    /**
     * Text-only form: it registers the same way and sets the same defaults as the icon
     * constructor.
     */
    public CommandAction(String s, String s1)
    {
        super(s);
        command = "";
        active = true;
        command = s1;
        instances.add(this);
    }

    /**
     * Only changes the flag that setAllActive reads; the current enabled state stays as it is
     * until the next setAllActive call.
     */
    public void setActive(boolean flag)
    {
        active = flag;
    }

}
