/*
 * Replaces JFileChooser's list view with a folder tree. installComponents builds a tree over a
 * FileTreeModel from the chooser's FileSystemView, puts it in a scroll pane and adds a button row;
 * it must run before the tree, scrollPane or chooser fields are used. showDirectory and
 * findTreeNode resolve a directory by listing its ancestors from the top down and matching them
 * child by child against nodes already in the model. While such a walk runs the loaded flag is
 * false, and tasks are queued on the event thread before and after it. Folder children are loaded
 * through one static TreeUpdateThread shared by every instance, and syncSelectedFiles copies the
 * tree selection back to the chooser.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import solvazo.SolvaZoMain;
import solvazo.ScaleSizes;

public class LRFileChooserUI extends BasicFileChooserUI implements FolderChooserUI {

    BufferedImage documentImage;
    BufferedImage computerImage;
    BufferedImage folderImage;
    BufferedImage approveIconImage;
    BufferedImage disabledApproveImage;
    BufferedImage networkImage;
    BufferedImage trashImage;
    BufferedImage desktopImage;
    BufferedImage homeImage;
    BufferedImage driveImage;
    BufferedImage mediaImage;
    BufferedImage floppyImage;
    private BufferedImage smallFolderImage;
    BufferedImage fileImage;
    private BufferedImage largeFolderImage;
    BufferedImage recentImage;
    BufferedImage treeRootImage;
    BufferedImage diskImage;
    /**
     * One CachingFileView, built with this UI, is returned by every getFileView call.
     */
    private BasicFileChooserUI.BasicFileView fileView = new CachingFileView(this);
    /**
     * False while showDirectory or findTreeNode walks the tree; their finally blocks set it back
     * to true even when the walk throws.
     */
    boolean loaded;
    /**
     * Replaced by an EmptyBorderButton in installComponents, so the instance made in the
     * constructor is not the one shown.
     */
    public StyledButton2 previewButton;
    ClickableTree tree;
    ImageIcon collapseIcon;
    ImageIcon smallFolderIcon;
    private JTextComponent pathField;
    /**
     * Set by setCurrentFile and, on a popup-trigger click in handleMouse, to the folder under the
     * pointer.
     */
    private File currentFile;
    private Action approveAction;
    ImageIcon largeFileIcon;
    ImageIcon largeFolderIcon;
    private BufferedImage largeOpenImage;
    private BufferedImage openFolderImage;
    private BufferedImage largeImageAlt;
    ImageIcon fileIcon;
    FileChooser chooser;
    /**
     * Static, so one loader thread serves all instances; loadChildrenAsync starts a new one when
     * it is null or has died.
     */
    private static TreeUpdateThread treeLoader;
    private final JPopupMenu popupMenu;
    private JScrollPane scrollPane;

    /**
     * Precondition: folder must be an existing directory whose canonical form resolves, because
     * findTreeNode returns null otherwise and setLocked would then throw NullPointerException.
     */
    public void setFolderExpanded(File folder, boolean expanded) {
        LockableTreeNode node = this.findTreeNode(folder);
        node.setLocked(expanded);
    }

    public LRFileChooserUI(FileChooser c) {
        super(c);
        this.approveAction = new unnamed.ApproveSelectionAction(this);
        this.currentFile = null;
        this.popupMenu = new JPopupMenu();
        this.previewButton = new StyledButton2();
        // Each image is resolved through SolvaZoMain.class.getResource and loaded via ScaleSizes;
        // the second argument is 13 for this group, 12 for the icon images below and 20 for the
        // two approve images.
        this.computerImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(Token3.xorString("")), 13);
        this.mediaImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(DecodingException.decode("")), 13);
        this.folderImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(Token3.xorString("")), 13);
        this.driveImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(DecodingException.decode("")), 13);
        this.homeImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(Token3.xorString("")), 13);
        this.desktopImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(DecodingException.decode("")), 13);
        this.trashImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(Token3.xorString("")), 13);
        this.networkImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(DecodingException.decode("")), 13);
        this.treeRootImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(Token3.xorString("")), 13);
        this.floppyImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(DecodingException.decode("")), 13);
        this.fileImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(Token3.xorString("")), 13);
        this.recentImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(DecodingException.decode("")), 13);
        this.documentImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(Token3.xorString("")), 13);
        this.diskImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(DecodingException.decode("")), 13);
        this.largeFolderImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(Token3.xorString("")), 12);
        // Each image loaded with 12 is wrapped at once: largeFolderImage feeds collapseIcon,
        // smallFolderImage smallFolderIcon, largeOpenImage largeFileIcon, openFolderImage fileIcon
        // and largeImageAlt largeFolderIcon.
        this.collapseIcon = new ImageIcon(this.largeFolderImage);
        this.smallFolderImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(DecodingException.decode("")), 12);
        this.smallFolderIcon = new ImageIcon(this.smallFolderImage);
        this.largeOpenImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(Token3.xorString("")), 12);
        this.largeFileIcon = new ImageIcon(this.largeOpenImage);
        this.openFolderImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(DecodingException.decode("")), 12);
        this.fileIcon = new ImageIcon(this.openFolderImage);
        this.largeImageAlt = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(Token3.xorString("")), 12);
        this.largeFolderIcon = new ImageIcon(this.largeImageAlt);
        // Used in installComponents as the enabled and disabled icons of the preview button.
        this.approveIconImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(DecodingException.decode("")), 20);
        this.disabledApproveImage = ScaleSizes.getInstance().loadImageWidth(SolvaZoMain.class.getResource(Token3.xorString("")), 20);
    }

    public void refreshLater() {
        // Queues a CursorResetTask on the event thread and returns at once; showDirectory and
        // findTreeNode call it from their finally blocks.
        SwingUtilities.invokeLater(new CursorResetTask(this));
    }

    public void setCurrentFile(File file) {
        this.currentFile = file;
    }

    /**
     * Returns the deepest tree node matching the directory's ancestor chain, or null if targetDir
     * is null, not a directory or cannot be canonicalized. Only nodes already in the model are
     * matched, so a partly loaded branch yields the nearest matched ancestor instead of the
     * directory itself.
     */
    public LockableTreeNode findTreeNode(File targetDir) {
        this.refreshTree();
        LockableTreeNode result = null;
        if(targetDir != null && targetDir.isDirectory()) {
            File root = null;

            try {
                root = targetDir.getCanonicalFile();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            this.loaded = false;

            try {
                List pathList = new ArrayList();

                // Builds the ancestor list top-down: the canonical directory goes in first, then
                // each parent from the FileSystemView is inserted at index 0 until it returns
                // null. For example, /home/docs with parents /home then / gives [/, /home,
                // /home/docs].
                for(pathList.add(root); (root = this.chooser.getFileSystemView().getParentDirectory(root)) != null; pathList.add(0, root)) {
                    ;
                }

                List parTreeNodeList = new ArrayList();
                DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)this.tree.getModel().getRoot();
                parTreeNodeList.add(parentNode);

                // Descends one level per pass: the first child whose folder equals the list head
                // is appended and becomes the parent, and the head is dropped; the loop ends when
                // the list is empty or no child matches. Every child is cast to FolderNode, so the
                // model may hold only such nodes below the root.
                for(boolean found = true; pathList.size() > 0 && found; ) {
                    found = false;
                    int nodeCount = parentNode.getChildCount();

                    for(int nodeI = 0; nodeI < nodeCount; ++nodeI) {
                        DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)parentNode.getChildAt(nodeI);
                        File nodeFile = ((FolderNode)defaultMutableTreeNode).getFolder();
                        if(pathList.get(0).equals(nodeFile)) {
                            parTreeNodeList.add(defaultMutableTreeNode);
                            pathList.remove(0);
                            parentNode = defaultMutableTreeNode;
                            found = true;
                            break;
                        }
                    }
                }

                TreePath path = new TreePath(parTreeNodeList.toArray());
                LockableTreeNode lastNode = (LockableTreeNode)path.getLastPathComponent();
                result = lastNode;
            } finally {
                this.loaded = true;
                this.refreshLater();
            }

            return result;
        } else {
            return null;
        }
    }

    @Override
    public void uninstallComponents(JFileChooser fc) {
        fc.remove(this.pathField);
        fc.remove(this.scrollPane);
    }

    @Override
    public void ensureFileIsVisible(JFileChooser fc, File f) {
        // Skipped when two or more rows are selected so a multi-selection is not moved;
        // showDirectory runs without selecting or resetting, and the superclass gets the directory
        // actually shown rather than f.
        if(f != null && this.tree.getSelectionCount() < 2) {
            File shownFile = this.showDirectory(f, false, false);
            super.ensureFileIsVisible(fc, shownFile);
        }
    }

    /**
     * Expands and scrolls to start's nearest existing directory, falling back to a directory named
     * by a system property, and returns the directory used. useCache selects the found path; clear
     * resets the deepest matched FolderNode before expansion.
     */
    final File showDirectory(File start, boolean useCache, boolean clear) {
        this.refreshTree();

        try {
            // Climbs to the first existing directory. Once getParentFile returns null, the next
            // isDirectory call throws NullPointerException before the null check is reached, and
            // the catch turns that into start = null.
            for(; (!start.isDirectory() || !start.exists()) && start != null; start = start.getParentFile()) {
                ;
            }
        } catch (Exception e) {
            start = null;
        }

        if(start == null) {
            start = new File(System.getProperty(DecodingException.decode("")));
        }

        File root = null;

        // Only root is canonicalized for the tree walk; the returned start keeps its original
        // form.
        try {
            root = start.getCanonicalFile();
        } catch (Exception e) {
            start = new File(System.getProperty(Token3.xorString("")));
        }

        this.loaded = false;

        try {
            List pathList = new ArrayList();

            for(pathList.add(root); (root = this.chooser.getFileSystemView().getParentDirectory(root)) != null; pathList.add(0, root)) {
                ;
            }

            List treeNodeList = new ArrayList();
            DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)this.tree.getModel().getRoot();
            treeNodeList.add(parentNode);

            for(boolean found = true; pathList.size() > 0 && found; ) {
                found = false;
                int nodeCount = parentNode.getChildCount();

                for(int nodeI = 0; nodeI < nodeCount; ++nodeI) {
                    DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)parentNode.getChildAt(nodeI);
                    File nodeFile = ((FolderNode)defaultMutableTreeNode).getFolder();
                    if(pathList.get(0).equals(nodeFile)) {
                        treeNodeList.add(defaultMutableTreeNode);
                        pathList.remove(0);
                        parentNode = defaultMutableTreeNode;
                        found = true;
                        break;
                    }
                }
            }

            TreePath treePath = new TreePath(treeNodeList.toArray());
            // The reset runs before expandPath, so expansion sees the node after its reset.
            if(treePath.getLastPathComponent() instanceof FolderNode && clear) {
                ((FolderNode)treePath.getLastPathComponent()).reset();
            }

            this.tree.expandPath(treePath);
            if(useCache) {
                this.tree.setSelectionPath(treePath);
            }

            this.tree.scrollPathToVisible(treePath);
            // scrollPathToVisible may shift the view sideways; setting the horizontal bar to 0
            // brings the tree's left edge back into view.
            this.scrollPane.getHorizontalScrollBar().setValue(0);
        } finally {
            this.loaded = true;
            this.refreshLater();
        }

        return start;
    }

    /**
     * Uses the first selected path, so with several rows selected only that one is returned;
     * throws ClassCastException if its node is not a LockableTreeNode.
     */
    public LockableTreeNode getSelectedNode() {
        return this.tree.getSelectionPath() != null?(LockableTreeNode)this.tree.getSelectionPath().getLastPathComponent():null;
    }

    /**
     * Each call returns a new ChooserPropertyChangeListener bound to this UI.
     */
    @Override
    public PropertyChangeListener createPropertyChangeListener(JFileChooser fc) {
        return new ChooserPropertyChangeListener(this);
    }

    private void resetState(JFileChooser f) {
    }

    /**
     * Unlike ensureFileIsVisible, selects the found directory and ignores how many rows are
     * selected; returns that directory, or null for null input.
     */
    public File resolveVisibleFile(JFileChooser fc, File file) {
        if(file != null) {
            file = this.showDirectory(file, true, false);
            super.ensureFileIsVisible(fc, file);
        }

        return file;
    }

    public File getCurrentFile() {
        return this.currentFile;
    }

    @Override
    public FileView getFileView(JFileChooser fc) {
        return this.fileView;
    }

    /**
     * Invalid rows get a red tint; otherwise names passing the prefix test get blues and the rest
     * greys or green, with level 0 checked before selectable. Example: valid, no prefix match,
     * level 2, selectable gives (150, 210, 170); the same row at level 0 gives (170, 170, 170).
     */
    public Color pickRowColor(int treeLevel, String fileName, boolean valid, boolean selectable) {
        if(!valid) {
            return new Color(200, 140, 140);
        } else {
            return fileName.startsWith(DecodingException.decode(""))?(treeLevel == 0?new Color(120, 130, 160):new Color(150, 170, 210)):(treeLevel == 0?new Color(170, 170, 170):(selectable?new Color(150, 210, 170):new Color(230, 230, 230)));
        }
    }

    public void handleMouse(MouseEvent mouseEvent) {
        int row = this.tree.getRowForLocation(mouseEvent.getX(), mouseEvent.getY());
        // -1 means no row is under the pointer, so clicks on empty space open no menu; on a row
        // the menu is shown first, then currentFile is set from the closest path.
        if(row != -1) {
            if(mouseEvent.isPopupTrigger()) {
                this.popupMenu.show((JComponent)mouseEvent.getSource(), mouseEvent.getX(), mouseEvent.getY());
                TreePath path = this.tree.getClosestPathForLocation(mouseEvent.getX(), mouseEvent.getY());
                FolderNode folderNode = (FolderNode)path.getLastPathComponent();
                this.currentFile = folderNode.getFolder();
            }

        }
    }

    public JPopupMenu getPopupMenu() {
        return this.popupMenu;
    }

    @Override
    public void rescanCurrentDirectory(JFileChooser fc) {
        super.rescanCurrentDirectory(fc);
    }

    /**
     * Only queues a WaitCursorSetter on the event thread; it returns before that task runs.
     */
    public void refreshTree() {
        SwingUtilities.invokeLater(new WaitCursorSetter(this));
    }

    public StyledButton2 getPreviewComponent() {
        return this.previewButton;
    }

    @Override
    public Action getApproveSelectionAction() {
        return this.approveAction;
    }

    public String getToolTipAt(MouseEvent event) {
        return null;
    }

    /**
     * Reflectively loads a class by name, calls a static method taking the File to get an object,
     * then calls that object's boolean-argument method with largeIcon; an Image result becomes an
     * ImageIcon. Any exception, or a non-Image result, falls back to FileSystemView's system icon.
     */
    public static Icon getSystemFileIcon(File file, boolean largeIcon) {
        Icon imageIcon = null;

        try {
            Class shellFolderClass = Class.forName(Token3.xorString(""));
            Method shellFolderMethod = shellFolderClass.getMethod(DecodingException.decode(""), new Class[]{File.class});
            shellFolderMethod.setAccessible(true);
            Object shellFolderInstance = shellFolderMethod.invoke((Object)null, new Object[]{file});
            Method shellFolderIconMethod = shellFolderInstance.getClass().getMethod(Token3.xorString(""), new Class[]{Boolean.TYPE});
            shellFolderIconMethod.setAccessible(true);
            Object iconImage = shellFolderIconMethod.invoke(shellFolderInstance, new Object[]{Boolean.valueOf(largeIcon)});
            if(iconImage instanceof Image) {
                imageIcon = new ImageIcon((Image)iconImage);
            }
        } catch (Exception ignored) {
            ;
        }

        if(imageIcon == null) {
            imageIcon = FileSystemView.getFileSystemView().getSystemIcon(file);
        }

        return imageIcon;
    }

    /**
     * BasicFileChooserUI.installUI runs installComponents before installListeners, so tree already
     * exists when the selection handler is added.
     */
    @Override
    public void installListeners(JFileChooser fc) {
        super.installListeners(fc);
        this.tree.addTreeSelectionListener(new TreeSelectionHandler(this));
    }

    /**
     * Rebuilds the model while keeping the user's view: expanded rows are recorded as a string
     * from row 0, the model is replaced, those rows are re-expanded and the old viewport position
     * restored. A non-null selectedFile is then shown, selected in the tree and set on the
     * chooser.
     */
    public void updateModel(File selectedFile) {
        String expandedPaths = TreePathUtil.describeExpandedRows(this.tree, 0);
        Point viewPosition = this.scrollPane.getViewport().getViewPosition();
        this.tree.setModel(new FileTreeModel(this, this.chooser.getFileSystemView()));
        TreePathUtil.expandRelativeRows(this.tree, 0, expandedPaths);
        this.scrollPane.getViewport().setViewPosition(viewPosition);
        if(selectedFile != null) {
            this.showDirectory(selectedFile, selectedFile != null, false);
            this.chooser.setSelectedFile(selectedFile);
        }
    }

    /**
     * A missing or dead loader is replaced and started before queuing; nodes that are not
     * selectable are never queued.
     */
    synchronized void loadChildrenAsync(FolderNode node, JTree tree) {
        if(treeLoader == null || !treeLoader.isAlive()) {
            treeLoader = new TreeUpdateThread(this, this.chooser);
            treeLoader.start();
        }

        if(node.isSelectable()) {
            treeLoader.enqueue(node, tree);
        }
    }

    public void setMultiSelectionEnabled(boolean b) {
        // 4 is TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION and 1 is SINGLE_TREE_SELECTION.
        if(b) {
            this.tree.getSelectionModel().setSelectionMode(4);
        } else {
            this.tree.getSelectionModel().setSelectionMode(1);
        }

    }

    public void installCellRenderer() {
        this.tree.setCellRenderer(new FileTreeCellRenderer(this));
    }

    @Override
    public void installStrings(JFileChooser fc) {
        super.installStrings(fc);
    }

    @Override
    public void uninstallListeners(JFileChooser fc) {
        super.uninstallListeners(fc);
    }

    /**
     * An empty selection clears the chooser's file; if any selected node is not a FolderNode the
     * method returns without changing the chooser. Otherwise all folders are set in the order
     * getSelectionPaths returns them.
     */
    final void syncSelectedFiles() {
        TreePath[] selectedPaths = this.tree.getSelectionPaths();
        if(selectedPaths == null || selectedPaths.length == 0) {
            this.chooser.setSelectedFile((File)null);
            return;
        }

        ArrayList dirtySelectionList = new ArrayList();
        int selectionCount = selectedPaths.length;
        for(int selectionI = 0; selectionI < selectionCount; ++selectionI) {
            File fileObj = null;
            if(!(selectedPaths[selectionI].getLastPathComponent() instanceof FolderNode)) {
                return;
            }

            FolderNode folderNode = (FolderNode)selectedPaths[selectionI].getLastPathComponent();
            fileObj = folderNode.getFolder();
            dirtySelectionList.add(fileObj);
        }

        this.chooser.setSelectedFiles((File[])dirtySelectionList.toArray(new File[0]));
    }

    /**
     * Keeps the preview button's enabled state in step with the tree.
     */
    public void setTreeEnabled(boolean enabled) {
        this.tree.setEnabled(enabled);
        this.previewButton.setEnabled(enabled);
    }

    @Override
    public void installComponents(JFileChooser fc) {
        // Casts to FileChooser, so this UI works only with that subclass; the stored chooser backs
        // later FileSystemView lookups in tree walks.
        this.chooser = (FileChooser)fc;
        fc.setLayout(new BorderLayout(0, 5));
        // 1 is JFileChooser.DIRECTORIES_ONLY, matching the folder-only tree.
        fc.setFileSelectionMode(1);
        Component accessory = fc.getAccessory();
        if(accessory != null) {
            fc.add(DecodingException.decode(""), fc.getAccessory());
        }

        this.tree = new TooltipSuppressingMouseHandler(this);
        this.tree.addTreeExpansionListener(new TreeExpansionHandler(this));
        this.tree.setModel(new FileTreeModel(this, fc.getFileSystemView()));
        // The model root is hidden and handles shown, so its children appear as the top-level
        // entries.
        this.tree.setRootVisible(false);
        this.tree.setShowsRootHandles(true);
        this.tree.setCellRenderer(new FileTreeCellRenderer(this));
        this.tree.setToolTipText((String)null);
        this.tree.setUI(new FolderTreeUI(this));
        this.scrollPane = new JScrollPane(this.tree);
        fc.add(Token3.xorString(""), this.scrollPane);
        this.popupMenu.setOpaque(true);
        this.popupMenu.setLightWeightPopupEnabled(true);
        // Equal empty borders on all four sides, each sized by ScaleSizes.scaleIntWithFactor(5,
        // 0.5F).
        this.scrollPane.setBorder(BorderFactory.createEmptyBorder(ScaleSizes.getInstance().scaleIntWithFactor(5, 0.5F), ScaleSizes.getInstance().scaleIntWithFactor(5, 0.5F), ScaleSizes.getInstance().scaleIntWithFactor(5, 0.5F), ScaleSizes.getInstance().scaleIntWithFactor(5, 0.5F)));
        // Replaces the button made in the constructor; text, icons and listener are set on this
        // new instance.
        this.previewButton = new EmptyBorderButton();
        this.previewButton.setText((String)null);
        this.previewButton.setIcon(new ImageIcon(this.approveIconImage));
        this.previewButton.setDisabledIcon(new ImageIcon(this.disabledApproveImage));
        this.previewButton.addActionListener(new RunActionListener(this));
        JPanel buttonPanel = new JPanel();
        // Axis 0 is BoxLayout.X_AXIS; the leading glue pushes the button to the right end.
        buttonPanel.setLayout(new BoxLayout(buttonPanel, 0));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(this.previewButton);
        fc.add(buttonPanel, DecodingException.decode(""));
        this.resetState(fc);
    }

    // BasicFileView is protected in BasicFileChooserUI; this opens it to CachingFileView.
    public class FileViewBase extends BasicFileChooserUI.BasicFileView {
    }

}
