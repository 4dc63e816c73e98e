/*
 * Renders in the background with owner.rendering true for the duration; any Throwable from render
 * is printed and does not stop the task. done clears rendering and enables the first button and
 * output item when photos exist. The render item is enabled only if allHavePreviewData also holds.
 * It then refreshes the display.
 */
package solvazo;

import unnamed.RenderMessages;
import unnamed.BackgroundTask;
import unnamed.SeparatorB;

class RenderWorker extends BackgroundTask<String, Void>
{
	final MainFrame owner;
	final boolean flag;

	
	@Override
	protected String doInBackground()
	{
			owner.rendering = true;
			
			try
			{
			
				owner.render(flag, this);
				
			} 
			catch (Throwable e)
			{

				e.printStackTrace();

			}

		return RenderMessages.get("");

	}
	
	
	
	RenderWorker(MainFrame stackAlign,String name, boolean b, boolean flag)
	{
		
		super(name,b);
		
		this.owner = stackAlign;
		this.flag = flag;
		
	}


	@Override
	protected void done()
	{

		owner.rendering = false;
		
		owner.firstButton.setEnabled((owner.photos!=null && owner.photos.size()>0));

		owner.actions.renderItem.setEnabled((owner.photos!=null && owner.photos.size()>0) && owner.photos.allHavePreviewData());
		owner.actions.outputItem.setEnabled((owner.photos!=null && owner.photos.size()>0));


		MainFrame.logger.debug(SeparatorB.get(""));
		
		SolvaZoMain.mainFrame.refreshDisplay();

	}


}
