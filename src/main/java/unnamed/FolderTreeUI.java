/*
 * A basic tree look that only keeps a reference to its owning chooser UI.
 */
package unnamed;

import javax.swing.plaf.basic.BasicTreeUI;

// The look of the chooser's folder tree.
public class FolderTreeUI extends BasicTreeUI {
    public final LRFileChooserUI owner;

    public FolderTreeUI(LRFileChooserUI owner) {
        this.owner = owner;
    }
}
