/*
 * Paints a SplineCurve2 as an orange polyline, drawing one point per sample that the curve's
 * getItem returns. Each sample is scaled by the drawable height. A margin pads the top and the
 * bottom.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JPanel;

public class GraphPanel extends JPanel {
	private final int margin;
	private boolean inverted = false;
	public SplineCurve2 model;
	private int sampleCount = 50;
	
	public GraphPanel(SplineCurve2 curve)
	{
		super();
		// Inverted is true by default, so a sample of 0 sits at the top.
		inverted = true;
		margin = 6;
		this.model = curve;
	}
	

	public void setInverted(boolean b) {
		inverted = b;
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		int graphWidth = getSize().width -1;
		// Example: a panel 201 by 113 gives graphWidth 200 and graphHeight 113-1-12 = 100.
		int graphHeight = getSize().height - 1 - (2 * margin);
		int prevX = -1;
		int prevY = -1;
		int x = -1;
		int y = -1;
		if (g2 != null && graphWidth > 5) {
			@SuppressWarnings("unchecked")
			Vector<Double> ys = (Vector<Double>) model.getItem(sampleCount);

			for (int t = 0; t < ys.size(); ++t) {
				
				g2.setColor(Color.ORANGE);
				// Multiplying before the integer division keeps precision: t 10 of 50 at width 200
				// gives x 40.
				x = (t * graphWidth / sampleCount);
				
				y = (int) TextUtil2.roundTo(ys.get(t)* graphHeight, 0);
				

				// Flipping makes 0 the bottom: a sample of 0.25 with height 100 gives 25, then 75,
				// and is drawn at 81 after the margin.
				if(!inverted) {
					y = graphHeight - y;
				}
				// The first sample has no predecessor, so it only sets prevX and prevY.
				if(prevX > -1 && prevY > -1)
					g2.drawLine(prevX, prevY + margin, x, y + margin);

				prevX = x;
				prevY = y;
			}

			

		}
	}

}
