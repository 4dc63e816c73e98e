/*
 * Swing panel that lets the user pick a file, passes its path to the shared SolvaZoMain.config and
 * shows the resulting status. Every outcome goes through updateState. That method either fills the
 * two HTML panes from the config, enables next and disables browse, or shows the empty state with
 * the buttons reversed; in both cases it then asks the main frame to refresh. The constructor
 * builds the components, styles both panes and takes its initial state from config.isLicensed().
 * The next button runs onResetClicked, which asks for confirmation first.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ScaleSizes;

public class FilePickerPanel extends JPanel {
	private JButton browseButton;
	private JButton nextButton;
	private JScrollPane scrollPane;
	private JButton cancelButton;
	private JLabel titleLabel;
	private JEditorPane statusPane;
	private JEditorPane descriptionPane;

	final void onResetClicked(ActionEvent actionEvent) {
		int res = -1;
		res = MessageDialogs.askOptionFull(
				this,
				Messages.lookup(GifMetadataReader.I("")),
				Messages.lookup(Labels2.decode("")),
				0,
				3,
				null,
				new String[] { Messages.lookup("YES"),
						Messages.lookup("") }, Messages.lookup(""));
		// Only result 0, the first of the two option buttons, continues; any other result returns
		// with nothing changed.
		if (res != 0)
			return;
		else if (SolvaZoMain.config.isReady()) {
			SolvaZoMain.mainFrame.showMessage("",Messages.lookup(GifMetadataReader.I("")));
			updateState(false);
		} else {
			SolvaZoMain.mainFrame.showMessage("",Messages.lookup(Labels2.decode("")));
		}
	}

	final void onCloseClicked(ActionEvent actionEvent) {
		// Only hides the top-level window, so this panel and its state are kept for the next time
		// it is shown.
		this.getTopLevelAncestor().setVisible(false);
	}

	public FilePickerPanel() {
		initComponents();
		descriptionPane.addHyperlinkListener(new HyperlinkOpener(this));
		// The cast needs the content type set in initComponents to have installed an
		// HTMLEditorKit; any other kit throws ClassCastException.
		StyleSheet sheet = ((HTMLEditorKit) descriptionPane.getEditorKit())
				.getStyleSheet();
		sheet.addRule(GifMetadataReader.I(""));
		sheet.addRule(Labels2.decode(""));

		StyleSheet sheet1 = ((HTMLEditorKit) statusPane.getEditorKit())
				.getStyleSheet();
		sheet1.addRule(GifMetadataReader.I(""));
		sheet1.addRule(Labels2.decode(""));
		// Alpha 0 makes the background fully transparent, replacing the purple set in
		// initComponents.
		descriptionPane.setBackground(new Color(0, 0, 0, 0));
		descriptionPane.setForeground(SolvaZoMain.accentColorBlue);
		// The initial state comes from the config's licence flag, not from a file chosen in this
		// panel.
		updateState(SolvaZoMain.config.isLicensed());
	}

	private void chooseFile(ActionEvent actionEvent) {
		JFileChooser chooser = new JFileChooser();
		chooser.setBorder(BorderFactory.createEmptyBorder(
				MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING,
				MainFrame.DIALOG_PADDING, MainFrame.DIALOG_PADDING));
		chooser.setSize(new Dimension(ScaleSizes.getInstance()
				.scaleIntWithFactor(800, 0.65f), ScaleSizes.getInstance()
				.scaleIntWithFactor(600, 0.45f)));
		// Size and preferred size get the same scaled values, so the chooser opens at that size.
		chooser.setPreferredSize(new Dimension(ScaleSizes.getInstance()
				.scaleIntWithFactor(800, 0.65f), ScaleSizes.getInstance()
				.scaleIntWithFactor(600, 0.45f)));
		chooser.setFileFilter(new ExtensionFileFilter(this));
		// Cancelling the chooser leaves the panel untouched.
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			File selected = chooser.getSelectedFile();
			boolean loaded = false;
			// A failed openPath and an unlicensed result both become IOException, so one catch
			// block resets the status text, shows the error and returns to the unselected state.
			try {
				if (!SolvaZoMain.config.openPath(selected.getAbsolutePath()))
					throw new IOException();
				if (!SolvaZoMain.config.isLicensed())
					throw new IOException();
			} catch (IOException e) {
				statusPane.setText(GifMetadataReader.I(""));
				SolvaZoMain.mainFrame
						.showErrorMessage(Messages.lookup(Labels2.decode("")),
								Messages.lookup(GifMetadataReader.I("")));
				updateState(false);
				return;
			}
			updateState(true);
			SolvaZoMain.mainFrame.showMessage(Messages.lookup(Labels2.decode("")),
					Messages.lookup(GifMetadataReader.I("")));
		}
	}

	private void updateState(boolean isSelected) {
		if (isSelected) {
			statusPane.setText(SolvaZoMain.config.getSummary());
			// After the prefix, exactly one tier label is appended, chosen by the first true check
			// in the order ProPlus, Pro, Premium, Unlimited, Trial, Offline, then a fallback; for
			// example, a config that is both Pro and Trial shows the Pro label.
			String shortText = ""
					+ Messages.lookup(Labels2.decode(""));
			if (SolvaZoMain.config.isProPlus()) {
				shortText += " "+Messages.lookup(GifMetadataReader.I(""));
			} else if (SolvaZoMain.config.isPro()) {
				shortText += " "+Messages.lookup(Labels2.decode(""));
			} else if (SolvaZoMain.config.isPremium()) {
				shortText += " "+Messages.lookup(GifMetadataReader.I(""));
			} else if (SolvaZoMain.config.isUnlimited()) {
				shortText += " "+Messages.lookup(Labels2.decode(""));
			} else if (SolvaZoMain.config.isTrial()) {
				shortText += " "+Messages.lookup(GifMetadataReader.I(""));
			} else if (SolvaZoMain.config.isOffline()) {
				shortText += " "+Messages.lookup(Labels2.decode(""));
			} else {
				shortText += " "+Messages.lookup(GifMetadataReader.I(""));
			}
			shortText += ""+Messages.lookup(Labels2.decode(""))+"";
			descriptionPane.setText(shortText);
			// Once a file is accepted, browse is disabled, so no other file can be picked until
			// the panel returns to the unselected state.
			nextButton.setEnabled(true);
			browseButton.setEnabled(false);
		} else {
			statusPane.setText(GifMetadataReader.I(""));
			descriptionPane.setText(Messages
					.lookup(Labels2.decode("")));
			nextButton.setEnabled(false);
			browseButton.setEnabled(true);
		}
		// The refresh runs in both branches.
		SolvaZoMain.mainFrame.refreshView();
	}

	private void initComponents() {
		titleLabel = new JLabel();
		cancelButton = new JButton();
		descriptionPane = new JEditorPane();
		browseButton = new JButton();
		nextButton = new JButton();
		scrollPane = new JScrollPane();
		statusPane = new JEditorPane();

		titleLabel.setText(Messages.lookup(GifMetadataReader.I("")));

		cancelButton.setText(Messages.lookup(Labels2.decode("")));
		cancelButton.addActionListener(new ActionDispatcher(this));

		descriptionPane.setEditable(false);
		descriptionPane.setBackground(new Color(153, 51, 255));
		descriptionPane.setBorder(null);
		descriptionPane.setContentType(GifMetadataReader.I(""));
		descriptionPane.setText(Messages.lookup(Labels2.decode("")));
		descriptionPane.setOpaque(false);

		browseButton.setText(Messages.lookup(GifMetadataReader.I("")));
		browseButton.setMaximumSize(new java.awt.Dimension(200, 23));
		// Browse opens the chooser, while next runs the confirmation in onResetClicked rather than
		// any forward step.
		browseButton.addActionListener(this::chooseFile);

		nextButton.setText(Messages.lookup(Labels2.decode("")));
		nextButton.setMaximumSize(new java.awt.Dimension(200, 23));
		nextButton.setName("");
		nextButton.addActionListener(this::onResetClicked);

		// The vertical scrollbar never appears, so status text taller than the pane is cut off.
		scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

		statusPane.setEditable(false);
		statusPane.setContentType(GifMetadataReader.I(""));
		scrollPane.setViewportView(statusPane);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontally, everything stacks at the leading edge, except that cancel is pushed right
		// by a gap that can grow without limit and browse and next sit side by side at their
		// preferred widths.
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(descriptionPane, GroupLayout.Alignment.TRAILING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap(-1, Short.MAX_VALUE)
								.addComponent(cancelButton))
				.addComponent(scrollPane)
				.addComponent(titleLabel)
				.addGroup(
						layout.createSequentialGroup()
								.addComponent(browseButton,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(nextButton,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)));

		// Gives browse and next the same width.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {
				browseButton, nextButton });

		// Vertically: the description at its preferred height, an 18-pixel gap, the
		// baseline-aligned button row, another gap, the title, the scroll pane (preferred 214,
		// free to grow), a gap, then cancel.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addComponent(descriptionPane,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addGap(18, 18, 18)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
												.addComponent(browseButton,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(nextButton,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE))
								.addGap(18, 18, 18)
								.addComponent(titleLabel)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(scrollPane, -1, 214,
										Short.MAX_VALUE).addGap(18, 18, 18)
								.addComponent(cancelButton)));
	}

}
