/*
 * Pairs a FolderNode model with a JTree, both held in public mutable fields.
 */
package unnamed;

import javax.swing.JTree;

public final class TreeBinding {

    public JTree tree;

    public FolderNode model;

    public TreeBinding(FolderNode model, JTree tree) {
        this.model = model;
        this.tree = tree;
    }
}
