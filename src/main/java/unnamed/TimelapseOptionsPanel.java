/*
 * Swing options panel for the timelapse view. It holds a speed radio group, an enable checkbox
 * with a count spinner, a zoom slider with minus and plus buttons, three action buttons and a
 * status label. Listener objects forward widget events to the on... and step methods, which write
 * into the given MainFrame and the static SolvaZoMain state. The slider sets the zoom factor, the
 * radios set minScale, and the checkbox is mirrored into SolvaZoMain.enableCheckBoxSelected. The
 * locked flag gives a read-only mode: setLocked swaps the action buttons for the status label, and
 * most handlers return at once while it is set.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import solvazo.FolderProcessor;
import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ScaleSizes;
import solvazo.ThemeDefaults;

public class TimelapseOptionsPanel extends ControlPanelBase{
	/**
	 * Slider value that last queued a SliderChangeTask; -1 can never match a slider value in
	 * 0..50, so the first real change always gets through.
	 */
	public int lastValue = -1;

	/**
	 * Must be non-null before initComponents runs, because the button icons are read from
	 * state.settings there.
	 */
	public MainFrame state;

	private JButton plusButton;
	private JButton minusButton;

	JCheckBox enableCheckBox;
	JSlider slider;
	
	/**
	 * Read-only mode flag; set it through setLocked so the widget visibility follows it.
	 */
	public boolean locked = false;

	private JRadioButton coarseRadio;

	JButton leftButton;
	JButton rightButton;

	private JLabel titleLabel;
	private JRadioButton fineRadio;
	private JPanel speedPanel;
	private ButtonGroup speedGroup;
	private JPanel checkPanel;
	private JPanel sliderPanel;
	private JSpinner countSpinner;
	JButton centerButton;
	private JLabel countLabel;


	private JPanel buttonPanel;
	private JRadioButton normalRadio;
	private JLabel statusLabel;

	// Menu shortcut key steps by 5, shift by 10, otherwise by 1
	final void stepDown(ActionEvent e){
		// The menu-shortcut test comes first, so shortcut plus Shift steps by 5, not 10. The menu
		// shortcut key is Ctrl on most platforms and Command on macOS.
		int v = (e.getModifiers()&Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())!=0 ? 5:(e.getModifiers()&InputEvent.SHIFT_MASK)!=0?10:1;
		// JSlider clamps to its range, so stepping 5 down from 2 lands on 0. The new value fires
		// onSliderChanged.
		slider.setValue(slider.getValue()-v);
	}

	public int getSliderValue(){
		return getSlider().getValue();
	}
	public void refreshLater(){
		// Queued with invokeLater, so the ButtonStateUpdater runs after the current event handler
		// has finished its own changes.
		Runnable runnable = new ButtonStateUpdater(this);
		SwingUtilities.invokeLater(runnable);
	}

	public JSlider getSlider(){
		return slider;
	}
	
	void onSliderChanged(javax.swing.event.ChangeEvent event){
		// While locked, the tooltip, zoom factor and lastValue all stay as they are.
		if(isLocked()){
			return;
		}
		JSlider source = (JSlider)
			event.getSource();
		source.setToolTipText("" + source.getValue());
		// Repeated change events at the same value, as while dragging, stop here after the tooltip
		// update.
		if (lastValue == source.getValue()) {
			return;
		} else {
			// Integer value divided by 80.0: the starting 10 gives 0.125, the maximum 50 gives
			// 0.625 and 0 gives 0.0.
			SolvaZoMain.mainFrame.zoomFactor = (double) source
					.getValue() / 80.0;
			// While a task exists and is not done, the zoom factor is already stored but nothing
			// is queued and lastValue stays old. A later event at the same value therefore tries
			// again.
			if(SolvaZoMain.mainFrame.currentTask!=null){
				if(!SolvaZoMain.mainFrame.currentTask.isDone()){
					return;
				}
			}
			Runnable runnable = new SliderChangeTask(this);
			SwingUtilities.invokeLater(runnable);
			// Recorded only after a task was queued, which keeps the retry described above
			// possible.
			lastValue = source.getValue();
		}
	}

	final void stepUp(ActionEvent e) {
		// Same steps as stepDown; the slider stops at its maximum of 50.
		int v = (e.getModifiers()&Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())!=0 ? 5:(e.getModifiers()&InputEvent.SHIFT_MASK)!=0?10:1;
		slider.setValue(slider.getValue()+v);
	}

	void onSpeedChanged(javax.swing.event.ChangeEvent evt) {
		// Any change event from the three radios lands here, including rollover and press. Each
		// one rewrites minScale from whichever radio is selected, so repeats are harmless. While
		// locked, minScale is left alone even if setSpeedMode changes the selection.
		if(!isLocked()){
			if(fineRadio.isSelected()){
				// Fine is half of normal's 0.001 and coarse is five times it.
				state.minScale = 0.0005F;
			}else if(coarseRadio.isSelected()){
				state.minScale = 0.005F;
			}else{
				state.minScale = 0.001F;
			}
		}
	}

	/**
	 * Change events also fire on rollover and press, so this can run several times per click; each
	 * run repeats the same work.
	 */
	void onCheckBoxChanged(javax.swing.event.ChangeEvent evt) {
		JCheckBox source = (JCheckBox) evt.getSource();
		boolean selected = source.isSelected();
		// The spinner and its label are shown only while the checkbox is ticked.
		countSpinner.setVisible(selected);
		countLabel.setVisible(selected);
		// Runs even while locked, so the spinner bounds always follow the checkbox.
		enforceSpinnerRange();
		if(!isLocked()){
			// The static copy is what revert reads back.
			SolvaZoMain.enableCheckBoxSelected = selected;
		}
	}

	/**
	 * Reached only on an action event, that is a real toggle by the user, unlike the change
	 * listener above.
	 */
	void onCheckToggle(java.awt.event.ActionEvent evt) {
		if (isLocked())
			return;
		SolvaZoMain.mainFrame.applyChange(enableCheckBox.isSelected());
		refreshLater();
	}

	public void setSliderValue(int v){
		getSlider().setValue(v);
	}


	public void setSpeedMode(int v){
		// -1 selects coarse, 1 selects fine, and any other number selects normal. This is the
		// inverse of getSpeedMode. The ButtonGroup clears the others, and the radio listeners then
		// call onSpeedChanged.
		switch(v){
		case -1:
			coarseRadio.setSelected(true);
			break;
		case 1:
			fineRadio.setSelected(true);
			break;
		default:
			normalRadio.setSelected(true);
			break;
		}
	}

	/**
	 * Builds every widget, its texts, listeners and GroupLayouts. Texts come from Messages.lookup,
	 * with keys passed through FolderProcessor.decryptString or BundleKeys.decodeText. It reads
	 * state.settings for the button icons, so state must already be set.
	 */
	private void initComponents() {

		speedGroup = new ButtonGroup();
		titleLabel = new JLabel();
		speedPanel = new JPanel();
		normalRadio = new JRadioButton();
		fineRadio = new JRadioButton();
		coarseRadio = new JRadioButton();
		checkPanel = new JPanel();
		countSpinner = new JSpinner();
		enableCheckBox = new JCheckBox();
		countLabel = new JLabel();
		sliderPanel = new JPanel();
		slider = new JSlider();
		minusButton = new JButton();
		plusButton = new JButton();
		buttonPanel = new JPanel();
		leftButton = new JButton();
		centerButton = new JButton();
		rightButton = new JButton();
		statusLabel = new JLabel();

		// 10-pixel empty margin on all four sides.
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		setAlignmentX(0.2F);

		// Same style made bold, two points smaller than the default label font.
		titleLabel.setFont(titleLabel.getFont().deriveFont(
				titleLabel.getFont().getStyle() | Font.BOLD, titleLabel
				.getFont().getSize() - 2));
		titleLabel.setForeground(new Color(120, 120, 120));
		titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
		titleLabel.setText(Messages.lookup(FolderProcessor.decryptString("")));

		speedPanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(new Color(0, 0, 0), 0), Messages
				.lookup(BundleKeys.decodeText("")),
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION,
				titleLabel.getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()), new Color(204, 255, 102)));
		speedPanel.setOpaque(false);

		speedGroup.add(normalRadio);
		normalRadio.setFont(normalRadio.getFont().deriveFont(
				normalRadio.getFont().getSize() - 2f));
		// Selected before the speed listeners are attached below, so building the panel never
		// touches state.minScale.
		normalRadio.setSelected(true);
		normalRadio.setText(Messages.lookup(FolderProcessor.decryptString("")));

			normalRadio.setRolloverIcon(ThemeDefaults.themeIconTen);
			normalRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconFive);

		speedGroup.add(fineRadio);
		fineRadio.setFont(fineRadio.getFont().deriveFont(
				fineRadio.getFont().getSize() - 2f));
		fineRadio.setText(Messages.lookup(BundleKeys.decodeText("")));


			fineRadio.setRolloverIcon(ThemeDefaults.themeIconTen);
			fineRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconFive);

		speedGroup.add(coarseRadio);
		coarseRadio.setFont(coarseRadio.getFont().deriveFont(
				coarseRadio.getFont().getSize() - 2f));
		coarseRadio.setText(Messages.lookup(FolderProcessor.decryptString("")));

			coarseRadio.setRolloverIcon(ThemeDefaults.themeIconTen);
			coarseRadio.setRolloverSelectedIcon(ThemeDefaults.themeIconFive);
		// One listener per radio, each forwarding to onSpeedChanged.
		coarseRadio.addChangeListener(new SpeedRadioListener(this));
		normalRadio.addChangeListener(new SpeedRadioListener(this));
		fineRadio.addChangeListener(new SpeedRadioListener(this));

		GroupLayout speedPanelLayout  = new GroupLayout(speedPanel);

		speedPanel.setLayout(speedPanelLayout );
		// Coarse, normal, fine from left to right; the trailing gap of at least 184 takes up the
		// extra width.
		speedPanelLayout.setHorizontalGroup(
				speedPanelLayout .createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						speedPanelLayout .createSequentialGroup()
						.addGap(0, 0, 0)
						.addComponent(coarseRadio)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(normalRadio)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(fineRadio)
						.addContainerGap(184, Short.MAX_VALUE)));
		// The three radios get one common width.
		speedPanelLayout.linkSize(SwingConstants.HORIZONTAL,
				new Component[] { normalRadio, fineRadio, coarseRadio });
		speedPanelLayout.setVerticalGroup(speedPanelLayout .createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						speedPanelLayout .createSequentialGroup()
						.addGap(0, 0, 0)
						.addGroup(
								speedPanelLayout .createParallelGroup(
										GroupLayout.Alignment.BASELINE)
										.addComponent(coarseRadio)
										.addComponent(normalRadio)
										.addComponent(fineRadio))
										.addGap(0, 0, 0)));

		checkPanel.setOpaque(false);

		countSpinner.setFont(new JLabel().getFont()); // NOI18N
		// Starts at 3, with arrow steps of 1 between 2 and 50. SpinnerNumberModel.setValue does
		// not check these bounds, which is how enforceSpinnerRange can store 1.
		countSpinner.setModel(new SpinnerNumberModel(3, 2, 50, 1));
		countSpinner.setEditor(new JSpinner.NumberEditor(countSpinner, ""));

		enableCheckBox.setFont(titleLabel.getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()));
		enableCheckBox.setForeground(new Color(0, 153, 255));
		// Ticked before its listener is attached, so the static mirror is not written while the
		// panel is built.
		enableCheckBox.setSelected(true);
		enableCheckBox.setText(Messages.lookup(BundleKeys.decodeText("")));

			enableCheckBox.setRolloverIcon(ThemeDefaults.themeIconTwo);
			enableCheckBox.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);

		enableCheckBox.addChangeListener(new CheckBoxListener(this));

		countLabel.setText(Messages.lookup(FolderProcessor.decryptString("")) + "");

		GroupLayout checkPanelLayout = new GroupLayout(checkPanel);
		checkPanel.setLayout(checkPanelLayout);
		// Checkbox and label share any extra width; a fixed 78-pixel gap follows the spinner.
		checkPanelLayout.setHorizontalGroup(checkPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						checkPanelLayout.createSequentialGroup().addContainerGap()
						.addComponent(enableCheckBox, GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(countLabel, GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(countSpinner)
										.addGap(78, 78, 78)));

		checkPanelLayout.setVerticalGroup(checkPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						checkPanelLayout
						.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(
								checkPanelLayout.createParallelGroup(
										GroupLayout.Alignment.LEADING)
										.addComponent(enableCheckBox,
												GroupLayout.Alignment.TRAILING)
												.addComponent(countLabel,
														GroupLayout.Alignment.TRAILING)
														.addComponent(countSpinner,
																GroupLayout.Alignment.TRAILING,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
																.addContainerGap(GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)));

		// Checkbox, label and spinner get one common height.
		checkPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {
				enableCheckBox, countLabel, countSpinner});

		sliderPanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(new Color(0, 0, 0), 0), Messages
				.lookup(BundleKeys.decodeText("")),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP,
				titleLabel.getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()), new Color(255,
						153, 153)));
		sliderPanel.setOpaque(false);

		slider.setFont(titleLabel.getFont().deriveFont(ScaleSizes.getInstance().getQuaternaryFontSize())); // NOI18N
		// With the default minimum 0 and a maximum of 50, ticks and labels fall at 0, 10, 20, 30,
		// 40 and 50.
		slider.setMajorTickSpacing(10);
		slider.setMaximum(50);
		slider.setPaintLabels(true);
		slider.setPaintTicks(true);
		// Set before SliderListener is attached, so the starting 10 does not reach onSliderChanged
		// and lastValue stays -1.
		slider.setValue(10);
		slider.setMaximumSize(new java.awt.Dimension(32767, 100));
		// Minimum and preferred sizes are both 300 by 41, scaled by ScaleSizes; the maximum width
		// is left open.
		slider.setMinimumSize(new java.awt.Dimension(ScaleSizes.getInstance().scaleDimension(300), ScaleSizes.getInstance().scaleDimension(41)));
		slider.setPreferredSize(new java.awt.Dimension(ScaleSizes.getInstance().scaleDimension(300), ScaleSizes.getInstance().scaleDimension(41)));
		// Clicking the slider does not move keyboard focus to it.
		slider.setRequestFocusEnabled(false);
		slider.addChangeListener(new SliderListener(this));

		minusButton
		.setIcon(state.settings.icon16_01);
		minusButton.setBorder(null);
		minusButton.setBorderPainted(false);
		minusButton.setContentAreaFilled(false);
		minusButton.setDefaultCapable(false);
		minusButton.setDisabledIcon(
				state.settings.icon16_02);
		minusButton.setHorizontalTextPosition(SwingConstants.CENTER);
		minusButton.setIconTextGap(0);
		minusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		minusButton.setPreferredSize(new java.awt.Dimension(ScaleSizes.getInstance().scaleDimension(16), ScaleSizes.getInstance().scaleDimension(16)));
		minusButton.addActionListener(new MinusButtonListener(this));

		plusButton
		.setIcon(state.settings.icon16_03);
		plusButton.setBorder(null);
		plusButton.setBorderPainted(false);
		plusButton.setContentAreaFilled(false);
		plusButton.setDefaultCapable(false);
		plusButton.setDisabledIcon(
				state.settings.icon16_04);
		plusButton.setHorizontalTextPosition(SwingConstants.CENTER);
		plusButton.setIconTextGap(0);
		plusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		plusButton.setPreferredSize(new java.awt.Dimension(ScaleSizes.getInstance().scaleDimension(16), ScaleSizes.getInstance().scaleDimension(16)));
		plusButton.addActionListener(new ActionForwarder14(this));

		GroupLayout sliderPanelLayout = new GroupLayout(sliderPanel);
		sliderPanel.setLayout(sliderPanelLayout);
		// Minus and plus buttons are fixed at 40; the slider prefers 398 and takes any extra
		// width.
		sliderPanelLayout
		.setHorizontalGroup(sliderPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						sliderPanelLayout
						.createSequentialGroup()
						.addContainerGap()
						.addComponent(minusButton,
								GroupLayout.PREFERRED_SIZE, 40,
								GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(slider,
												GroupLayout.DEFAULT_SIZE, 398,
												Short.MAX_VALUE)
												.addPreferredGap(
														LayoutStyle.ComponentPlacement.RELATED,
														GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
														.addComponent(plusButton,
																GroupLayout.PREFERRED_SIZE, 40,
																GroupLayout.PREFERRED_SIZE)
																.addContainerGap()));
		sliderPanelLayout
		.setVerticalGroup(sliderPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						sliderPanelLayout
						.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								sliderPanelLayout
								.createParallelGroup(
										GroupLayout.Alignment.LEADING)
										.addComponent(minusButton,
												GroupLayout.PREFERRED_SIZE,
												40,
												GroupLayout.PREFERRED_SIZE)
												.addComponent(plusButton,
														GroupLayout.PREFERRED_SIZE,
														40,
														GroupLayout.PREFERRED_SIZE)
														.addComponent(slider,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
																.addContainerGap(10,
																		Short.MAX_VALUE)));
		// Buttons and slider get one common height.
		sliderPanelLayout
		.linkSize(SwingConstants.VERTICAL, new Component[] {
				minusButton, plusButton, slider });

		buttonPanel.setOpaque(false);

		leftButton.setText(Messages.lookup(FolderProcessor.decryptString("")));

		leftButton.addActionListener(new LeftButtonListener(this));

		centerButton.setText(Messages.lookup(BundleKeys.decodeText("")));
		centerButton.addActionListener(new CenterButtonListener(this));

		rightButton.setText(Messages.lookup(FolderProcessor.decryptString("")));
		rightButton.addActionListener(new RightButtonListener(this));
		GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setHorizontalGroup(
				buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						buttonPanelLayout.createSequentialGroup().
						addContainerGap(242, Short.MAX_VALUE).
						addComponent(leftButton).
						addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
						addComponent(centerButton).
						addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 242, Short.MAX_VALUE).
						addComponent(rightButton).
						addContainerGap()));
		// Left, center and right buttons get one common width; the 242 gaps push them toward the
		// middle.
		buttonPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {
				leftButton, centerButton, rightButton});
		buttonPanelLayout.setVerticalGroup(
				buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						buttonPanelLayout.createSequentialGroup().
						addContainerGap().
						addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(leftButton)
								.addComponent(centerButton)
								.addComponent(rightButton))
								.addContainerGap()));

		statusLabel.setFont(statusLabel.getFont().deriveFont(
				statusLabel.getFont().getStyle() | Font.ITALIC));
		statusLabel.setForeground(new Color(255, 204, 0));
		// ResourceBundle.getBundle and getString throw MissingResourceException when the bundle or
		// the key is absent, so a missing resource stops construction.
		ResourceBundle bundle = ResourceBundle.getBundle(BundleKeys.decodeText(""));
		statusLabel.setText(bundle.getString(FolderProcessor.decryptString("")));

		GroupLayout mainLayout = new GroupLayout(this);
		setLayout(mainLayout);
		// Title on top; below it the slider panel sits left of a column holding the speed panel
		// over the checkbox panel. The status label and button panel follow, aligned to the left.
		mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						GroupLayout.Alignment.TRAILING,
						mainLayout
						.createSequentialGroup()
						.addGroup(
								mainLayout
								.createParallelGroup(
										GroupLayout.Alignment.TRAILING)
										.addGroup(
												GroupLayout.Alignment.LEADING,
												mainLayout
												.createSequentialGroup()
												.addComponent(
														titleLabel)
														.addGap(0, 0, Short.MAX_VALUE))
														.addGroup(
																mainLayout
																.createSequentialGroup()
																.addContainerGap(30,
																		Short.MAX_VALUE)
																		.addGroup(
																				mainLayout
																				.createParallelGroup(
																						GroupLayout.Alignment.TRAILING)
																						.addGroup(
																								mainLayout
																								.createSequentialGroup()
																								.addComponent(
																										sliderPanel,
																										GroupLayout.PREFERRED_SIZE,
																										GroupLayout.DEFAULT_SIZE,
																										GroupLayout.PREFERRED_SIZE)
																										.addGap(12,
																												12,
																												12)
																												.addGroup(
																														mainLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																																.addComponent(
																																		speedPanel,
																																		GroupLayout.PREFERRED_SIZE,
																																		GroupLayout.DEFAULT_SIZE,
																																		GroupLayout.PREFERRED_SIZE)
																																		.addComponent(
																																				checkPanel,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				Short.MAX_VALUE)))
																																				.addComponent(
																																						statusLabel,
																																						GroupLayout.Alignment.LEADING,
																																						GroupLayout.DEFAULT_SIZE,
																																						GroupLayout.DEFAULT_SIZE,
																																						Short.MAX_VALUE)
																																						.addComponent(
																																								buttonPanel,
																																								GroupLayout.Alignment.LEADING,
																																								GroupLayout.PREFERRED_SIZE,
																																								GroupLayout.DEFAULT_SIZE,
																																								GroupLayout.PREFERRED_SIZE))))
																																								.addContainerGap()));
		// Vertical order: title, then the slider and speed/checkbox rows side by side, then the
		// status label and the buttons.
		mainLayout.setVerticalGroup(mainLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						mainLayout
						.createSequentialGroup()
						.addComponent(titleLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(
								mainLayout
								.createParallelGroup(
										GroupLayout.Alignment.LEADING)
										.addGroup(
												mainLayout
												.createSequentialGroup()
												.addComponent(
														speedPanel,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		checkPanel,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE))
																		.addComponent(
																				sliderPanel,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))
																				.addPreferredGap(
																						LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(statusLabel)
																						.addPreferredGap(
																								LayoutStyle.ComponentPlacement.RELATED)
																								.addComponent(buttonPanel,
																										GroupLayout.PREFERRED_SIZE,
																										GroupLayout.DEFAULT_SIZE,
																										GroupLayout.PREFERRED_SIZE)));
	}

	@Override
	public void refresh(){
		// Locked panels leave the main frame untouched.
		if(isLocked()){
			return;
		}
		// Values are cleared before updateSelection, so the selection update sees an emptied
		// sequence.
		SolvaZoMain.mainFrame.getPhotoSequence().clearValues();
		SolvaZoMain.mainFrame.updateSelection();
	}

	public boolean isCheckBoxSelected(){
		return enableCheckBox.isSelected();
	}
	public void setSpinnerValue(int v){
		countSpinner.setValue(v);
	}
	public void setLocked(boolean isLocked){
		// Set first, so handlers fired by the visibility changes below already see the new mode.
		locked = isLocked;
		leftButton.setVisible(!isLocked);
		centerButton.setVisible(!isLocked);
		rightButton.setVisible(!isLocked);
		// Together with the next step, the checkbox ends up enabled both when locking and when
		// unlocking.
		enableCheckBox.setEnabled(!isLocked);
		titleLabel.setVisible(!isLocked);
		if(isLocked){
			enableCheckBox.setEnabled(true);
		}
		// The status label is shown exactly when the action buttons and title are hidden.
		statusLabel.setVisible(isLocked);
	}
	public boolean isLocked(){
		return locked;
	}
	public int getSpeedMode(){
		// Fine maps to 1, coarse to -1 and normal to 0, the values setSpeedMode accepts.
		return (fineRadio.isSelected()?1:coarseRadio.isSelected()?-1:0);
	}
	public TimelapseOptionsPanel(MainFrame state) {
		// Assigned before initComponents, which reads state.settings.
		this.state = state;
		initComponents();
		// Hidden to match the unlocked start; setLocked(true) shows it.
		statusLabel.setVisible(false);
		((JSpinner.NumberEditor)countSpinner.getEditor()).getTextField().setEditable(false);
		((JSpinner.NumberEditor)countSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);

	}

	void onApplyAction(java.awt.event.ActionEvent evt) {
		// Ignored while locked; otherwise commits the change with the current checkbox selection.
		if(isLocked()){
			return;
		}
		SolvaZoMain.mainFrame.commitChange(enableCheckBox.isSelected());
		refreshLater();
	}

	void onResetAction(java.awt.event.ActionEvent evt) {
		if (isLocked())
			return;
		// Order: apply to the selected rows, flush the cache, stop playback, then enable reset
		// only when the photo sequence is non-empty, and finally queue the button refresh.
		state.effectsPanel.applyToSelectedRows();
		state.cacheLoader.flush();
		state.setPlaying(false);
		state.actions.resetAction.setEnabled(!state.getPhotoSequence().isEmpty());
		refreshLater();
	}

	@Override
	public void revert(){
		// Runs before the lock check, so the spinner bounds are enforced even in read-only mode.
		enforceSpinnerRange();
		if(isLocked()){
			return;
		}
		// The second flag is true exactly when the photo sequence is not sorted.
		SolvaZoMain.mainFrame.effectsPanel.setFlags(false, !state.getPhotoSequence().isSorted());
		// Restores the saved selection. A real change fires onCheckBoxChanged, which resets
		// spinner visibility and writes the same value back to the static field.
		enableCheckBox.setSelected(SolvaZoMain.enableCheckBoxSelected);
		refreshLater();
	}
	public int getSpinnerValue(){
		// The model holds Integers, because it was built from ints and setSpinnerValue autoboxes
		// an int.
		return (Integer)countSpinner.getValue();
	}
	private void enforceSpinnerRange(){
		// Example: unticking with the spinner at 3 sets 1; ticking again sets 2, not back to 3.
		boolean selected = enableCheckBox.isSelected();
		if (selected) { // Min 2
			if (getSpinnerValue() < 2) {
				setSpinnerValue(2);
			}
		} else { // Max 1
			if (getSpinnerValue() > 1) {
				setSpinnerValue(1);
			}
		}
	}
}
