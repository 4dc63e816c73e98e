/*
 * Runnable that asks the main frame's settings panel to refresh column 2.
 */
package solvazo.photo;

import solvazo.SolvaZoMain;

class ViewModeTwoTask implements Runnable
{
final PhotoEntry photo;

@Override
public void run()
{
	SolvaZoMain.mainFrame.getSettingsPanel().refreshColumn( 2 );
}

ViewModeTwoTask(PhotoEntry photo)
{
	this.photo = photo;
}
}
