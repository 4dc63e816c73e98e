/*
 * Lazily fills ExifToolClient's static preview panel and frame; the panel is added to a 1000×600
 * window only when the frame is first made, after it is shown.
 */
package unnamed;

import javax.swing.JFrame;

public class WindowLauncher implements Runnable
{
	@Override
	public void run()
	{
		if(ExifToolClient.previewPanel == null)
		{
			ExifToolClient.previewPanel = new CanvasPanel(this);
		}
		
		if(ExifToolClient.frame == null)
		{
			ExifToolClient.frame = new JFrame();
			ExifToolClient.frame.setSize(1000, 600);
			ExifToolClient.frame.setVisible(true);
			
			ExifToolClient.frame.getContentPane().add(ExifToolClient.previewPanel);
		}
	}
}
