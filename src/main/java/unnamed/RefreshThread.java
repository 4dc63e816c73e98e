/*
 * loaded2 is set at construction, before run starts; as a daemon the thread won't hold the JVM
 * open.
 */
package unnamed;

import javax.swing.SwingUtilities;

// Reads a folder's settings and counts its photos in the background, then has the tree show them.
public class RefreshThread extends Thread {
    public final FolderNode owner;

    public RefreshThread(FolderNode owner) {
        this.owner = owner;
        owner.loaded2 = true;
        setDaemon(true);
    }

    @Override
    public void run() {
        owner.loadSettings();
        owner.cachedCount = owner.countImages();
        // Only the tree update runs on the Swing event thread.
        SwingUtilities.invokeLater(new NodeRefresher(owner));
    }
}
