/*
 * Shows a spline through two control points given in unit coordinates, scaled to the panel's
 * current width and height. Each control point is drawn as a red 4-pixel square, and each segment
 * is sampled at roughly 100 parameter steps from spline.pointAt and drawn as blue 2-pixel dots.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class SplineCurvePanel extends JPanel {

	public float points[][];
	public ArcLengthSpline spline;

	public SplineCurvePanel() {
		setSize(640, 480);
		setVisible(true);

		int npoints = 2;
		points = new float[npoints][2];

		points[0][0] = 0.0f;
		points[0][1] = 0.2f;

		points[1][0] = 0.2f;
		points[1][1] = 0.4f;


		spline = new ArcLengthSpline(points);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		if (points == null || points.length == 0) {
			return;
		}

		int w = getSize().width;
		int h = getSize().height;

		for (int i = 0; i < points.length; i++) {
			g.setColor(Color.RED);
			// Coordinates are fractions of the panel size: point (0.2, 0.4) on a 640 by 480 panel
			// lands at pixel (128, 192).
			g.fillRect((int) (points[i][0] * w), (int) (points[i][1] * h), 4, 4);
		}

		g.setColor(Color.BLUE);
		for (int i = 0; i < points.length - 1; i++) {
			// The parameter runs from segment index i up to i + 1 in float steps of 0.01, so
			// rounding can shift the last sample slightly.
			for (float t = i; t < i + 1; t += 0.01f) {
				float v[] = spline.pointAt(t);
				g.fillRect((int) (v[0] * w), (int) (v[1] * h), 2, 2);
			}
		}
	}

	public static void main(String args[]) {
		JFrame frame = new JFrame();
		frame.add(new SplineCurvePanel());
		frame.setSize(640, 480);
		frame.setVisible(true);
	}
}
