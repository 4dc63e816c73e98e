/*
 * Installs the first installed look and feel whose name matches the configured one; if none
 * matches, the current one stays. If setting it throws, the system look and feel is tried. A
 * second failure is logged as fatal with the first exception.
 */
package solvazo;

import javax.swing.UIManager;

import unnamed.ErrorMessages;
import unnamed.LookAndFeelNames;

class LookAndFeelSetter implements Runnable
{
	
	final SolvaZoMain owner;

	
	
	LookAndFeelSetter(SolvaZoMain owner)
	{
		
		this.owner = owner;
		
	}
	
	
	@Override
	public void run()
	{
		
		try
		{
			
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			{
				
				if (LookAndFeelNames.get((Object) "").equals(info.getName()))
				{

					UIManager.setLookAndFeel(info.getClassName());

					break;

				}
				
			}
			
		}
		catch (Exception e)
		{

			// fall back to the system look and feel
			try
			{

				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			}
			catch (Exception f)
			{

				SolvaZoMain.log.fatal(ErrorMessages.get(""), e);

			}

		}
		
	}

}
