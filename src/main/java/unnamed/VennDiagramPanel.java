/*
 * Paints three series from a 2D int array as translucent filled area shapes, then fills their
 * pairwise overlaps in mixed colors. setData stores the series, updates the shared maximum and
 * each row's proportion, and asks for a repaint. paintSized sets the drawing width and height and
 * then paints; both start at 0 and are changed only there. Each series becomes a polygon running
 * along its values and closed on the bottom edge, scaled so maxValue reaches the top.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Area;

import javax.swing.JComponent;

public class VennDiagramPanel extends JComponent {
	/**
	 * Static, so one alpha applies to every panel's colors.
	 */
	public static int alpha = 50;

	private int[][] data;
	/**
	 * Running maximum over all values seen by setData; it is not reset between calls.
	 */
	private int maxValue;
	private int height; 
	/**
	 * Per row, its mean divided by the maximum known so far; row {2, 4} with maxValue 8 gives 3/8
	 * = 0.375.
	 */
	private double[] proportions;
	private int width; 

	public float ratio = 0.5F;

	/**
	 * Computes mean of an integer array a
	 */
	public static int mean(int[] a) {
		int s = 0;
		for (int i = 0; i < a.length; i++)
			s += a[i];
		// Integer division truncates, so {1, 2} gives 1; the array must not be empty.
		return s / a.length;
	}

	/**
	 * Computes mean of an array of doubles a
	 */
	public static double mean(double[] a) {
		double s = 0;
		for (int i = 0; i < a.length; i++)
			s += a[i];
		return s / a.length;
	}

	@Override
	public synchronized void paintComponent(Graphics g1) {
		Graphics2D g = (Graphics2D) g1;
		if (data == null || data.length == 0) {
			return;
		}

		Polygon[] polys = new Polygon[data.length];
		if (data == null) {
			return;
		}

		for (int ci = 0; ci < 3; ci++) {
			polys[ci] = new Polygon();
			if (ci == 0)
				g.setColor(new Color(255, 0, 0, alpha));
			else if (ci == 1)
				g.setColor(new Color(0, 255, 0, alpha));
			else
				g.setColor(new Color(0, 0, 255, alpha));
			// Horizontal step per sample; width 200 with 4 samples gives 50.
			float xinc = (float) width / (float) data[ci].length;
			// Scales so maxValue maps to the full height.
			float yinc = (float) height / maxValue;
			int x, y;
			// Starting at bottom-left and ending at bottom-right closes the shape along the
			// baseline.
			polys[ci].addPoint(0, height);
			for (int xi = 0; xi < data[ci].length; xi++) {
				x = (int) (xi * xinc);
				y = (int) (data[ci][xi] * yinc);
				// Screen y grows downward, so values are measured up from height.
				polys[ci].addPoint(x, height - y);
			}
			polys[ci].addPoint(width, height);
			g.fill(polys[ci]);
		}

		Area shape1, shape2, shape3;
		shape1 = new Area(polys[0]);
		shape2 = new Area(polys[1]);
		shape3 = new Area(polys[2]);
		// intersect changes the Area in place, so shape3 is given a fresh Area of polygon 0 rather
		// than the altered shape1.
		shape1.intersect(shape2);
		shape2.intersect(shape3);
		shape3.intersect(new Area(polys[0]));

		for (int ci2 = 0; ci2 < 3; ci2++) {
			if (ci2 == 0) {
				g.setColor(new Color(255, 255, 0, alpha));
				g.fill(shape1);
			} else if (ci2 == 1) {
				g.setColor(new Color(0, 255, 255, alpha));
				g.fill(shape2);
			} else {
				g.setColor(new Color(255, 0, 255, alpha));
				g.fill(shape3);
			}
		}
		g.setColor(new Color(255, 255, 255, alpha));
		// Narrows shape3, already polygon 2 with polygon 0, by polygon 2 again before the white
		// fill.
		shape3.intersect(new Area(polys[2]));
		g.fill(shape3);
	}  

	public VennDiagramPanel() {
		width = 0;
		height = 0;
	}

	public void setData(int[][] data1) {
		data = data1;

		proportions = new double[data.length];
		for (int i = 0; i < data.length; i++) {
			int s = 0;
			proportions[i] = 0;
			for (int iter2 = 0; iter2 < data[i].length; iter2++) {
				maxValue = maxValue > data[i][iter2] ? maxValue
						: data[i][iter2];
				s += data[i][iter2];
			}
			proportions[i] = (double) s / data[i].length / maxValue;
		}
		repaint();
	}

	/**
	 * Sets the size first because paintComponent reads width and height directly.
	 */
	public synchronized void paintSized(Graphics g2, int size, int size2) {
		width = size;
		height = size2;
		paintComponent(g2);
	}

}
