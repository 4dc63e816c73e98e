/*
 * Represents one directory as a lazily loaded node in a file-chooser tree owned by an
 * LRFileChooserUI. Children are built on demand from the owner's file system view, filtered and
 * sorted, and the owner's tree model is told when the node resets. The node also holds a status
 * flag and SequenceSettings read from a properties file in the folder. It counts image files,
 * starting a RefreshThread for that in the background. Changes to settings and status are
 * announced through SwingUtilities.invokeLater so the tree updates on the event thread.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;

import solvazo.SolvaZoMain;

public class FolderNode extends LockableTreeNode implements Comparable{
   public final LRFileChooserUI owner;

   private File folder;
   private SequenceSettings settings;
   private int status;

    /**
     * -1 means no count is stored yet; getPhotoCount treats any other value as ready.
     */
    int cachedCount=-1;
   /**
    * While false, getPhotoCount starts a counting thread on every call that finds no cached count.
    */
   boolean loaded2;
   public FolderNode(final LRFileChooserUI owner, final File folder) {
      super(folder);
      this.owner=owner;
      loaded2=false;
      this.folder=null;
      this.status=0;
      settings=new SequenceSettings();
      this.folder=folder;
   }

   private void startCounting() {
      new RefreshThread(this).start();
   }

   /**
    * Counts entries accepted by ImageNameFilter. When fewer than three quarters of them end in the
    * checked suffix, those entries are left out; otherwise all are counted. With 8 entries and 2
    * matches, 2 < 6, so the count is 6. With 6 matches, 6 is not below 6, so the count is 8.
    * Returns 0 for a null folder, a non-directory or a null listing.
    */
   int countImages() {
      int count=0;

      if((this.folder!=null)&&this.folder.isDirectory()) {
         final String[] list=this.folder.list(solvazo.photo.ImageNameFilter.getInstance());
         if(list!=null) {
            int suffixMatches=0;
            for(int i=0;i<list.length;i++) {
               if(list[i].toLowerCase().endsWith(TextCodec.decode(""))) {
                  suffixMatches++;
               }
            }
            if(suffixMatches<(list.length*0.75)) {
               count=list.length-suffixMatches;
            } else {

               count=list.length;
            }
         }
      }
      return count;
   }

   @Override
   public int compareTo(final Object o) {
      // A non-FolderNode argument returns 1, placing this node after it.
      if(!(o instanceof FolderNode)) {
         return 1;
      } else {
         final FolderNode fnode=(FolderNode)o;
         // Returns 0 when the other folder is a root, a drive or has a name containing the checked
         // text, so such entries compare equal to this node. Otherwise folders are ordered by
         // File.compareTo.
         if(this.owner.chooser.getFileSystemView().isRoot(fnode.getFolder())||this.owner.chooser.getFileSystemView().isDrive(fnode.getFolder())||fnode.folder.getName().contains(TextCodec.decode(""))) {
            return 0;
         }
         return getFolder().compareTo(((FolderNode)o).getFolder());
      }
   }

   /**
    * Reads the folder from the node's user object rather than from the folder field.
    */
   public File getFolder() {
      return (File)getUserObject();
   }

   public int getPhotoCount() {
      // A folder with the excluded name always reports 0. Otherwise a stored count is returned. If
      // none is stored and loaded2 is false, counting starts and the unset -1 comes back, so
      // callers must expect -1 while a count is pending.
      if(this.folder.getName().equals(NameCodec.decode(""))) {
         return 0;
      } else if(this.cachedCount!=-1) {
         return this.cachedCount;
      } else if(!this.loaded2) {
         startCounting();
         return this.cachedCount;
      } else {
         return -1;
      }
   }

   public int getStatus() {
      return this.status;
   }

   private FolderNode[] listSubFolders() {
      // Lists through the chooser's file system view, honouring its hidden-file setting, and keeps
      // only directories. Each becomes a new FolderNode, and the result is sorted with compareTo.
      final File[] children=this.owner.chooser.getFileSystemView().getFiles(getFolder(),this.owner.chooser.isFileHidingEnabled());
      final ArrayList<FolderNode> ret=new ArrayList<FolderNode>();

      if(children!=null) {
         for(final File f : children) {
            if(f.isDirectory()) {
               ret.add(new FolderNode(this.owner,f));
            }
         }
      }

      final FolderNode[] res=ret.toArray(new FolderNode[0]);
      Arrays.sort(res);
      return res;
   }

   /**
    * A node is reported unselectable once isLoaded is true, and also for floppy drives and
    * file-system roots.
    */
   public boolean isSelectable() {
      if(isLoaded()) {
         return false;
      } else if(this.owner.chooser.getFileSystemView().isFloppyDrive(getFolder())||this.owner.chooser.getFileSystemView().isFileSystemRoot(getFolder())) {
         return false;
      }
      return true;
   }

   @Override
   public boolean isLeaf() {
      // An unloaded node never claims to be a leaf, so the tree offers to expand it before its
      // children have been listed.
      if(!isLoaded()) {
         return false;
      }
      return super.isLeaf();
   }

   @Override
   public void loadChildren() {
      // Each sorted subfolder is added as a child when it passes the hidden, name, prefix and path
      // checks. The path checks apply only on Mac while SolvaZoMain.isPaused is false.
      FolderNode[] subfolders=listSubFolders();
      for(int i=0,l=subfolders.length;i<l;i++) {
         final File tileFile=subfolders[i].getFolder();
         if((!tileFile.isHidden())&&(!tileFile.getName().equals(NameCodec.decode("")))&&(!tileFile.getName().startsWith(""))&&(!SolvaZoMain.isMac()||SolvaZoMain.isPaused||((!tileFile.getPath().equals(TextCodec.decode("")))&&(!tileFile.getPath().equals(NameCodec.decode("")))&&(!tileFile.getPath().equals(TextCodec.decode("")))&&(!tileFile.getPath().equals(NameCodec.decode("")))&&(!tileFile.getPath().equals(TextCodec.decode("")))&&(!tileFile.getPath().equals(NameCodec.decode("")))&&(!tileFile.getPath().equals(TextCodec.decode("")))&&(!tileFile.getPath().equals(NameCodec.decode("")))&&(!tileFile.getPath().equals(TextCodec.decode("")))&&(!tileFile.getPath().equals(NameCodec.decode("")))&&(!tileFile.getPath().equals(TextCodec.decode("")))&&(!tileFile.getPath().equals(NameCodec.decode("")))&&(!tileFile.getPath().equals(TextCodec.decode("")))))) {
            this.add(subfolders[i]);
         }
      }

   }

   @Override
   public void reset() {
      // The owner's tree model is notified after the base reset so the JTree rebuilds this node's
      // subtree.
      super.reset();
      ((DefaultTreeModel)this.owner.tree.getModel()).nodeStructureChanged(this);
   }

   public void setSettings(final SequenceSettings settings) {
      // Stores a new SequenceSettings built from the argument, then schedules NodeChangeNotifier
      // on the Swing event thread.
      this.settings=new SequenceSettings(settings);
      SwingUtilities.invokeLater(new NodeChangeNotifier(this));
   }

   public void setStatus(final int status) {
      this.status=status;
      // The status changes immediately; the NodeRefresher runs later on the event thread.
      SwingUtilities.invokeLater(new NodeRefresher(this));
   }

   @Override
   public String toString() {
      return this.owner.chooser.getFileSystemView().getSystemDisplayName((File)getUserObject());
   }

   /**
    * Status becomes 1 when the settings file exists and 0 otherwise. Only in the first case is the
    * file loaded into StringListProperties and read into the current settings. A read failure is
    * logged at debug level, and settings.readFrom still runs afterwards. The stream is closed in
    * finally, ignoring close errors.
    */
   public void loadSettings() {
      final String filename=getFolder().getPath()+File.separator+""+File.separator+"";

      final File settingsFile=new File(filename);
      this.status=settingsFile.exists()?1:0;
      if(this.status==1) {
         final StringListProperties sp=new StringListProperties();
         FileInputStream is=null;
         try {
            is=new FileInputStream(filename);
            if(is!=null) {
               sp.load(is);
            }
         } catch(IOException ioe) {
            solvazo.MainFrame.logger.debug(""+filename);
         } finally {
            try {
               if(is!=null) {
                  is.close();
               }
            } catch(IOException ioe) {
            }
         }
         settings.readFrom(sp);
      }
   }

   public SequenceSettings getSettings() {
      return settings;
   }

   @Override
   public int getDepth() {
      // Counts the folder and all its ancestors, so depth comes from the file path, not the tree.
      // /a/b gives 3 (b, a and the root), and a relative "a" gives 1.
      int level=0;
      File f=getFolder();
      while(f!=null) {
         f=f.getParentFile();
         level++;
      }
      return level;
   }
}
