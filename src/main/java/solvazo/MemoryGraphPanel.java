/*
 * Draws a faint grid and a bar graph of the owner's history list, one pixel column per entry. Each
 * bar's height is scaled against the JVM's maximum heap in megabytes.
 */
package solvazo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class MemoryGraphPanel extends JPanel
	{
	MainFrame owner;
	int width;
	int height;
	/**
	 * This is read from Runtime.maxMemory on the first paint and kept afterwards. A value of 0
	 * means it has not been read yet.
	 */
	long maxMemoryMb = 0;
	
        public void paint(Graphics g)
        	{
        	super.paint(g);
        	
                Dimension dim = this.getSize();
                width = dim.width-1;
                height = dim.height-1;

                g.setColor(new Color(30,30,30,50));
                g.drawRect(0, 1, width-1, height-2);
                // Vertical lines fall every 10 px and horizontal lines every 9 px, shifted down by
                // 1. A panel 101 px wide gets width 100 and lines at x = 0, 10, …, 90.
                for (int i = 0; i < width / 10; i++)
	                g.drawLine(i*10,1, i*10, height);
                for (int i = 0; i < height / 9; i++)
	                g.drawLine(0,i*9+1, width, i*9+1);

                g.setColor(new Color(160,10,10,50));
                if (maxMemoryMb == 0)
                	maxMemoryMb = (Runtime.getRuntime().maxMemory() / 1024 / 1024 );
                // Example: with height 15, maxMemoryMb 1024 and an entry of 256, the bar rises
                // (int)(15 × 0.25) = 3 px, from y = 15 to y = 12.
                for (int i = 0; i < owner.historyList.size(); i++)
	                g.drawLine(
        			i,
        			height,
        			i,
        			height -
        				(int)(
        					height * 
        					((owner.historyList.get(i)).floatValue() / maxMemoryMb)));
        	}
        	
	@Override
	public Dimension getPreferredSize()
		{
		// The width is MAX_ROWS plus DIALOG_PADDING; the height is 16 scaled units.
		return new Dimension (MainFrame.MAX_ROWS+MainFrame.DIALOG_PADDING, ScaleSizes.getInstance().scaleDimension(16));
		}
	
	MemoryGraphPanel(MainFrame owner)
		{
		super();

		this.owner = owner;
		width = 0;
		height = 0;
		}
	}
