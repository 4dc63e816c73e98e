/*
 * Supplies file icons from the inherited cache when one is stored; otherwise it asks the
 * superclass, caches that icon and returns it.
 */
package unnamed;

import java.io.File;

import javax.swing.Icon;
import javax.swing.plaf.basic.BasicFileChooserUI;

public class CachingFileView extends LRFileChooserUI.FileViewBase {
	public final LRFileChooserUI owner;

	public CachingFileView(LRFileChooserUI ui){
		// FileViewBase is an inner class of LRFileChooserUI, so ui must serve as its enclosing
		// instance.
		ui.super();
		owner = ui;
	}
	
    @Override
    public Icon getIcon(File f) {
        Icon icon = getCachedIcon(f);
        if (icon != null) {
            return icon;
        }
        if (icon == null) {
        	icon = super.getIcon(f);
        }

        cacheIcon(f, icon);
        return icon;
    }


	
}
