/*
 * Window that asks the user for an image file, builds the file's histogram through JAI and passes
 * the bin counts to a VennDiagramPanel. The constructor runs the file dialog before it sizes and
 * shows the frame, so the window appears only after the user picks a file or cancels.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;

import javax.media.jai.Histogram;
import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;
import javax.media.jai.RenderedOp;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class HistogramWindow extends JFrame {

	public JFrame frame;
	public VennDiagramPanel panel = new VennDiagramPanel();

	public HistogramWindow() {
		frame = new JFrame();
		frame.setLayout(new BorderLayout());
		frame.add(panel, DurationDateFormat.decode(""));
		loadHistogram();
		frame.setSize(250, 128);
		frame.setVisible(true);
	}

	public void loadHistogram() {
		final int bins = 256;
		JFileChooser fc = new JFileChooser();
		fc.showOpenDialog(frame);
		File f = fc.getSelectedFile();
		// Cancelling the chooser leaves f null; a message is printed and the panel gets no data.
		if (f == null) {
			System.out.println(DebugText.decode(""));
			return;
		}
		PlanarImage input = JAI.create(DurationDateFormat.decode(""), f.getAbsolutePath());
		ParameterBlock pb = new ParameterBlock();
		int[] intArr = { bins };
		double[] doubleArr = { 0.0 };
		double[] doubleArr2 = { bins };
		pb.addSource(input.getAsBufferedImage());
		pb.add(null);
		// intArr.length is 1, so each of these two entries is 1.
		pb.add(intArr.length);
		pb.add(intArr.length);
		pb.add(intArr);
		pb.add(doubleArr);
		// With 256 bins over 0.0 to 256.0, each bin is one unit wide.
		pb.add(doubleArr2);
		RenderedOp op = JAI.create(DebugText.decode(""), pb, null);
		Histogram histogram = (Histogram) op.getProperty(DurationDateFormat.decode(""));
		// getBins gives counts per band, and these go straight to the panel.
		panel.setData(histogram.getBins());
	}

	public static void main(String[] argv) {
		new HistogramWindow();
	}
}
