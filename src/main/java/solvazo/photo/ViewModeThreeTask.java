/*
 * Runnable that asks the main frame's settings panel to refresh column 3.
 */
package solvazo.photo;

import solvazo.SolvaZoMain;

class ViewModeThreeTask implements Runnable
{
final PhotoEntry photo;

@Override
public void run()
{
	SolvaZoMain.mainFrame.getSettingsPanel().refreshColumn( 3 );
}

ViewModeThreeTask(PhotoEntry photo)
{
	this.photo = photo;
}


}
