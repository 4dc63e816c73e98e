/*
 * Non-modal, always-on-top dialog holding a TimelapseControlPanel above a cancel button wired to a
 * HideOnActionListener for this dialog. Its accessors read the panel's sliders directly: the
 * secondary slider gives the maximum, the tertiary slider the minimum, and the primary slider the
 * current value. The title, button text and layout positions come from decoded keys passed through
 * Messages.lookup or used as BorderLayout constraints.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ScaleSizes;

public class ProgressDialog extends JDialog {

	/**
	 * Created in the constructor before anything else uses it, so the accessors below never see
	 * null once construction finishes.
	 */
	public TimelapseControlPanel controlPanel = null;

	
	public int getMaximum() {
		return this.getSlider().getSecondarySlider().getValue();
	}
	public int getMinimum() {
		return this.getSlider().getTertiarySlider().getValue();
	}

	/**
	 * Moves the primary slider only; the maximum and minimum sliders are not consulted here.
	 */
	public void setValue4(int value) {
		this.getSlider().getPrimarySlider().setValue(value);
	}
	public TimelapseControlPanel getSlider() {
		return controlPanel;
	}

	public ProgressDialog(MainFrame owner) {
		super(owner, Messages.lookup(TextDecoder.decode((Object) "")), false);

		controlPanel = new TimelapseControlPanel(owner);
		setAlwaysOnTop(true);

		setLayout(new BorderLayout());

		getContentPane().add(controlPanel, ErrorTextKeys.decodeText(""));
		
		// A 5-unit margin on every side, scaled through ScaleSizes so the spacing follows the
		// display scale; the button panel below uses the same margin.
		controlPanel.setBorder(new EmptyBorder( ScaleSizes.getInstance().scaleDimension(5),  ScaleSizes.getInstance().scaleDimension(5),  ScaleSizes.getInstance().scaleDimension(5),  ScaleSizes.getInstance().scaleDimension(5)) );

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder( ScaleSizes.getInstance().scaleDimension(5),  ScaleSizes.getInstance().scaleDimension(5),  ScaleSizes.getInstance().scaleDimension(5),  ScaleSizes.getInstance().scaleDimension(5)) );
		
		JButton cancelButton = new JButton(Messages.lookup(TextDecoder.decode((Object) "")));
		cancelButton.addActionListener(new HideOnActionListener(this));
		panel.add(cancelButton, ErrorTextKeys.decodeText(""));
		
		getContentPane().add(panel, TextDecoder.decode((Object) ""));
		
	}


	/**
	 * Returns the current progress value.
	 */
	public int getValue5() {
		return this.getSlider().getPrimarySlider().getValue();
	}

}
