/*
 * Dialog that puts a FileChooser panel above OK and Cancel buttons and records the outcome in
 * result. result is 0 after onOk, and -1 after onCancel, after refresh or before any choice. The
 * constructor builds the layout first, then creates the chooser and places it in the content
 * panel. At construction it also queues a WaitCursorTask through onClose and a CursorResetTask3
 * through onShow, in that order, on the Swing event thread. onOk and onCancel both hide and
 * dispose the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

import solvazo.MainFrame;
import solvazo.ScaleSizes;

public class FileChooserDialog
		extends JDialog {
	
	/**
	 * Created in the constructor from baseDirectory. approve null-checks it, but the getters and
	 * refresh use it directly.
	 */
	public FileChooser fileChooser = null;
	private JPanel contentPanel;
	JButton okButton;
	private JButton cancelButton;
	public MainFrame previewTarget = null;
	/**
	 * 0 after OK, -1 otherwise. Read it through getResult once the dialog has closed.
	 */
	public int result = -1;
	
	public File[] getSelectedFiles() {
		return fileChooser.getSelectedFiles();
	}

	/**
	 * Does nothing while fileChooser is null.
	 */
	public void approve() {
		if (fileChooser != null)
			fileChooser.approveSelection();
	}
	
	public void onShow() {
		SwingUtilities.invokeLater(new CursorResetTask3(this));
	}
	
	public void onClose() {
		SwingUtilities.invokeLater(new WaitCursorTask(this));
	}
	
	public File getSelectedFile() {
		return fileChooser.getSelectedFile();
	} 
	
	public int getResult() {
		return result;
	} 

	// shows the current folder's contents again and clears the last result before the dialog is reused
	public void refresh() {
		result = -1;
		fileChooser.rescanCurrentDirectory();
	}

	/**
	 * Lays out the content panel above a right-aligned row with OK, then Cancel, separated by an
	 * unrelated-component gap. The panel's placeholder layout is replaced by the constructor.
	 */
	private void layoutComponents() {
		contentPanel = new JPanel();
		
		cancelButton = new JButton();
		okButton = new JButton();

		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// Empty gaps with minimum 0, preferred 602 wide and 352 high, and no maximum give the
		// panel a starting size that can shrink or grow.
		contentPanelLayout.setHorizontalGroup(contentPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0,
						602, Short.MAX_VALUE));
		contentPanelLayout.setVerticalGroup(contentPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0,
						352, Short.MAX_VALUE));

		cancelButton.setText(BitReader2.unscrambleString(""));
		cancelButton.addActionListener(new DialogButtonForwarder(this));

		okButton.setText(LabelText.decode(""));
		okButton.addActionListener(new ActionForwarder13(this));
		
		GroupLayout thisLayout = new GroupLayout(getContentPane());
		getContentPane().setLayout(thisLayout);
		thisLayout.setHorizontalGroup(thisLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						thisLayout
								.createSequentialGroup()
								.addGroup(
										thisLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addGroup(
														GroupLayout.Alignment.TRAILING,
														thisLayout
																.createSequentialGroup()
																.addContainerGap()
																.addComponent(
																		contentPanel,
																		-1,
																		-1,
																		Short.MAX_VALUE))
												.addGroup(
														GroupLayout.Alignment.TRAILING,
														thisLayout
																.createSequentialGroup()
																.addComponent(
																		okButton)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.UNRELATED)
																.addComponent(
																		cancelButton)))
								.addContainerGap()));
		// Vertically, the panel stretches, then an 18-pixel gap, then both buttons on a shared
		// baseline.
		thisLayout.setVerticalGroup(thisLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				thisLayout
						.createSequentialGroup()
						.addComponent(contentPanel, -1, -1, Short.MAX_VALUE)
						.addGap(18, 18, 18)
						.addGroup(
								thisLayout
										.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
										.addComponent(cancelButton)
										.addComponent(okButton))
						.addContainerGap()));
		// The constructor's setSize call later replaces this packed size.
		this.pack();
	}
	
	/**
	 * Order matters: layoutComponents creates contentPanel and the buttons, so it must run before
	 * contentPanel is configured. The cast to JPanel holds for a JDialog's default content pane.
	 */
	public FileChooserDialog(String approveButtonText, Window aOwner,
			File baseDirectory) {
		super(aOwner);
		onClose();
		layoutComponents();
		JPanel pane1 = (JPanel) this.getContentPane();
		pane1.setBorder(javax.swing.BorderFactory.createEmptyBorder(MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING,
                        MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING));
		// Size comes from 800 by 700 passed through ScaleSizes with separate factors for width and
		// height.
		setSize(new Dimension(ScaleSizes.getInstance().scaleIntWithFactor(800, 0.65f),
  			  ScaleSizes.getInstance().scaleIntWithFactor(700, 0.45f)));
		setTitle(approveButtonText);
		fileChooser = new FileChooser(baseDirectory);
		// Replaces the placeholder GroupLayout with a BorderLayout so the chooser can be added
		// with a constraint string.
		contentPanel.setLayout(new BorderLayout(0, 0));
		contentPanel.setBorder(BorderFactory.createEmptyBorder(ScaleSizes.getInstance().scaleDimension(8), 0, 0, 0));
		contentPanel.add(fileChooser, BitReader2.unscrambleString(""));
		this.onShow();
		addWindowStateListener(new WindowCloseHandler(this));
	}

	/**
	 * Sets result to 0 before hiding and disposing, so the value is in place once the dialog
	 * closes.
	 */
	final void onOk(ActionEvent evt) {
		fileChooser.getSelectedFile();
		result = 0;
		setVisible(false);
		dispose();
	}

	/**
	 * Leaves result at -1 whatever it held before, so getResult reports a cancel.
	 */
	final void onCancel(ActionEvent evt) {
		setVisible(false);
		dispose();
		result = -1;
	}

}
