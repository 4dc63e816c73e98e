/*
 * Saves the text area's contents through MainFrame.saveText, named with the prefix and a random
 * hex tag; any failure is logged at debug level and not passed on.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

import unnamed.Properties2;
import unnamed.ImageInfo2;

class LogSaveListener implements ActionListener
{

	final String prefix;
	final MainFrame owner;
	final JTextArea area;
	
	
	LogSaveListener(MainFrame owner, String prefix, JTextArea area)
	{
		
		this.owner = owner;
		this.prefix = prefix;
		this.area = area;
		
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e)
	{

		// Math.random() times 65535, truncated, gives 0 to 65534, so the tag has one to four
		// upper-case hex digits; 43981 becomes ABCD.
		String val = "" + java.lang.Long.toHexString((long) (Math.random() * 65535.0)).toUpperCase();

			try
			{
				
				MainFrame.saveText(ImageInfo2.get((Object) ""), prefix+" " + val, area.getText());
				
			}
			catch (Exception e1)
			{
				MainFrame.logger.debug(Properties2.get((Object) ""), e1);
			}
		
	}
	
	
}
