package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Stack;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

import solvazo.photo.ImageColorConverter;

/**
 * Thread that handles tree updates in the background
 */
public final class TreeUpdateThread extends Thread{
	
	private FileChooser handler;
	/**
	 * Flag signalling whether the thread keeps running
	 */
	private volatile boolean running;
	
	/**
	 * Object used for thread synch.
	 */
	private Object lock;
	
	/**
	 * Trees to be handled by the thread
	 */
	private volatile Stack pending = new Stack();

	/**
	 * Provides a means for repainting the GUI after checks
	 */
	public final LRFileChooserUI refresher;
	
	/**
	 * Adds a tree to the checking queue
	 * @param folder corresponding folder data
	 * @param tree tree to be scanned for updates
	 */
	public void enqueue(FolderNode folder,JTree tree) {	
		if(!isAlive()){
			throw new IllegalArgumentException(Strings.decodeString(""));
		}
		synchronized (lock) {
			if(running){
				pending.addElement(new TreeBinding(folder,tree));
				lock.notifyAll();
			}
		}
	}
	
	/**
	 * Creates a tree update thread controlling the given file chooser
	 * @param chooser mediating file chooser UI
	 * @param thisHandler current handler
	 */
	public TreeUpdateThread(final LRFileChooserUI chooser,final FileChooser thisHandler) {
		super(ImageColorConverter.reverseXorText(""));
		this.refresher = chooser;
		lock = new Object();	
		running = true;		
		setDaemon(true);
		this.handler = thisHandler;
	}

	@Override
	public void run() {
		while(running){
			refresher.refreshTree();
			while(pending.size()>0){
				TreeBinding node = (TreeBinding)pending.pop();
				final FolderNode folder = node.model;
				final JTree tree = node.tree;
				
				Runnable updateTree = new TreeRefreshTask(this,tree,folder);
				// Ensure the UI is updated only on the event dispatch thread
				try {
					SwingUtilities.invokeAndWait(updateTree);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				
			}
			refresher.refreshLater();
			try {
				synchronized (lock) {
					lock.wait(5000);
				}
				// Stop if nothing pending
				if(pending.size()==0){
					running= false;
				}
			} catch (InterruptedException  e) {
				e.printStackTrace();
			}
		}
	}	
}
