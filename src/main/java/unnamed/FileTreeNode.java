/*
 * A tree node that holds a FileSystemView and, when loadChildren is called, adds one FolderNode
 * for each of the view's roots. Every child receives this node's chooser UI reference. A null
 * roots array adds nothing.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;

import javax.swing.filechooser.FileSystemView;

public class FileTreeNode extends LockableTreeNode {
   public final LRFileChooserUI source;

   @Override
   public void loadChildren() {
      FileSystemView fsv = (FileSystemView)this.getUserObject();
      File[] roots = fsv.getRoots();
      if(roots != null) {
         // Sorts by File's natural pathname ordering, so the children appear in a stable order.
         Arrays.sort(roots);
         int i = 0;

         for(int count = roots.length; i < count; ++i) {
            this.add(new FolderNode(this.source, roots[i]));
         }

      }
   }

   public FileTreeNode(LRFileChooserUI source, FileSystemView fsv) {
      super(fsv);
      this.source = source;
   }

   @Override
   public String toString() {
      return jj2000.j2k.nUl.I("");
   }
}
