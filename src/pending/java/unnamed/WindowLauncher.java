package unnamed;

import javax.swing.JFrame;

public class WindowLauncher implements Runnable
{
	@Override
	public void run()
	{
		if(PreviewHolder.previewPanel == null)
		{
			PreviewHolder.previewPanel = new CanvasPanel(this);
		}
		
		if(PreviewHolder.frame == null)
		{
			PreviewHolder.frame = new JFrame();
			PreviewHolder.frame.setSize(1000, 600);
			PreviewHolder.frame.setVisible(true);
			
			PreviewHolder.frame.getContentPane().add(PreviewHolder.previewPanel);
		}
	}
}
