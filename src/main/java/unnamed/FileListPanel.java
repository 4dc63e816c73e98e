/*
 * Swing panel that shows files in a single-selection list backed by FileListModel, with a two-line
 * header and three buttons. Selection changes call updateButtons, which enables removeButton and
 * viewButton only while a row is selected. removeButton passes the selected file to
 * FileActions.confirmDelete. removeSelected is the separate step that drops the selected row and
 * fixes up the selection. Closing hides and disposes the enclosing JDialog, so the panel must be
 * hosted in one.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;

import solvazo.FileActions;
import solvazo.Messages;

public class FileListPanel extends JPanel {
    /**
     * Callback that receives the file chosen through removeButton; the constructor sets it.
     */
    public FileActions listener;
    /**
     * Model shared with fileList; every add and remove goes through it, which keeps the view and
     * getSelectedFile in step.
     */
    public FileListModel fileModel;
    private JScrollPane listScrollPane;
    private JList fileList;
    private JLabel infoLabel;
    private JButton closeButton;
    private JButton removeButton;
    private JButton viewButton;
    private JPanel infoPanel;
    private JLabel titleLabel;
    
    public FileListPanel(File[] files, FileActions list) {
        
        listener = list;
        
        fileModel = new FileListModel();
        
        // Appending at getSize() keeps the files in array order; files must be non-null.
        for (int i = 0; i < files.length; i++)
            fileModel.addFile(fileModel.getSize(), files[i]);
        
        initComponents();
    }
    
    private void initComponents() {
        listScrollPane = new JScrollPane();
        fileList = new JList();
        removeButton = new JButton();
        closeButton = new JButton();
        viewButton = new JButton();
        infoPanel = new JPanel();
        titleLabel = new JLabel();
        infoLabel = new JLabel();

        setMinimumSize(new java.awt.Dimension(500, 400));
        fileList.setModel(fileModel);
        // Single selection lets getSelectedFile and removeSelected work from one index.
        fileList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        fileList.addListSelectionListener(this::onSelectionChanged);

        listScrollPane.setViewportView(fileList);

        removeButton.setText(Messages.lookup(FilterStrings.decode("")));
        // Both selection-dependent buttons start disabled, since nothing is selected until the
        // user clicks a row.
        removeButton.setEnabled(false);
        // removeButton is wired to onOpen, which hands the selected file to the listener.
        removeButton.addActionListener(this::onOpen);

        closeButton.setText(Messages.lookup(DialogStrings.decode("")));
        closeButton.addActionListener(new ActionDelegate6(this));

        viewButton.setText(Messages.lookup(FilterStrings.decode("")));
        viewButton.setEnabled(false);
        // viewButton is wired to onClose, so it hides and disposes the dialog.
        viewButton.addActionListener(this::onClose);


        titleLabel.setText(Messages.lookup(DialogStrings.decode("")));

        infoLabel.setText(Messages.lookup(FilterStrings.decode("")));

        GroupLayout infoPanelLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        infoPanelLayout.setHorizontalGroup(
            infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(infoLabel)
            .addComponent(titleLabel)
        );
        infoPanelLayout.setVerticalGroup(
            infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(infoLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, viewButton sits at the left, and removeButton and closeButton sit at the
        // right. A stretchable gap preferring 186 and a fixed 18-pixel gap separate them, while
        // the list and header span the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(listScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 562, Short.MAX_VALUE)
                    .addComponent(infoPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(viewButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 186, Short.MAX_VALUE)
                        .addComponent(removeButton)
                        .addGap(18, 18, 18)
                        .addComponent(closeButton)))
                .addGap(0, 0, 0))
        );
        // Linking the sizes gives closeButton and removeButton the width of the wider of the two.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {closeButton, removeButton});

        // Vertically, the header keeps its preferred height, the list prefers 304 and absorbs
        // extra height, and the buttons share one baseline row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(infoPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(listScrollPane, GroupLayout.DEFAULT_SIZE, 304, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(closeButton)
                    .addComponent(removeButton)
                    .addComponent(viewButton)))
        );

    }
    
    private void onClose(ActionEvent a) {
        
        // The cast requires the top-level ancestor to be a JDialog; the window is hidden first and
        // then disposed.
        this.getTopLevelAncestor().setVisible(false ); ((JDialog)this.getTopLevelAncestor()).dispose();
        
    }
    
    public void updateButtons() {
        
        // Checking the model size as well covers a stale index left after the model empties.
        if (((fileList.getSelectedIndex() >= 0)&&(fileList.getModel().getSize() > 0))) {
            
            removeButton.setEnabled(true);
            viewButton.setEnabled(true);
            
        } else {
            
            removeButton.setEnabled(false);
            viewButton.setEnabled(false);
            
        }
        
    }
    
    private void onSelectionChanged(ListSelectionEvent a) {
        
        updateButtons();
        
    }
    
    final void onCancel(ActionEvent a) {
        
        // Clearing the selection first makes any later getSelectedFile call return null.
        fileList.clearSelection();
        
        this.getTopLevelAncestor().setVisible(false ); ((JDialog)this.getTopLevelAncestor()).dispose();
        
    }
    
    public File getSelectedFile() {
        
        int index = fileList.getSelectedIndex();
        
        // Returns null when nothing is selected (index -1) or when the index is past the end of
        // the model.
        if ((index >= 0)&&(index < fileModel.getSize()))
            return fileModel.getFile(index);
        else
            return null;
        
    }
    
    public void removeSelected() {
        int index = fileList.getSelectedIndex();
        
        // Example: with three files and index 2 selected, removal leaves size 2, so the check
        // below moves the selection to index 1; for index 0 the check never adjusts the selection.
        fileModel.removeFile(index);
        
        //if we deleted the last item, set the selection to be one above
        if ((index >= fileList.getModel().getSize())&&(index > 0))
            fileList.setSelectedIndex(fileList.getModel().getSize() - 1);
        
        // The list is invalidated and repainted so the removed row disappears, then updateButtons
        // re-evaluates the buttons against the new selection.
        fileList.invalidate();
        fileList.repaint();
        
        updateButtons();
    }
    
    final void onOpen(ActionEvent a) {
        // Nothing happens when no file is selected; otherwise the file is handed to confirmDelete.
        File f = getSelectedFile();
        
        if (f != null)
            listener.confirmDelete(f);
    }
    
}
