/*
 * Builds a Swing panel for a MainFrame with a row of four mutually exclusive radio buttons, a
 * GraphPanel preview made from the owner's photo set and placed inside the owner's primary button,
 * and three labeled sliders that share one CurveSliderListener. The constructor must store owner
 * before buildUi runs, because buildUi reads the owner's font, photo set and buttons. Callers use
 * applySliderValues to set slider values and to enable or disable all the slider rows together,
 * which also refreshes the tooltips to show the current values. Both the preferred and the maximum
 * width are capped at 800 pixels.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ScaleSizes;

public class TimelapseControlPanel extends BasePanel {
	/**
	 * The slider fields are package-private, so classes in the same package can reach them
	 * directly as well as through the getters.
	 */
	JSlider         secondarySlider;
	JSlider         primarySlider;
	private JLabel  primaryLabel;
	private JLabel  tertiaryLabel;
	/**
	 * Must be non-null before buildUi runs, which is why the constructor sets it first.
	 */
	public MainFrame owner;
	GraphPanel      preview;
	private JLabel  secondaryLabel;
	JSlider         tertiarySlider;

	@Override
	public void onActivate() {}

	// A negative value leaves the corresponding slider unchanged.
	public void applySliderValues(int value, int secondaryValue, int tertiaryValue, boolean enabled) {
	   // JSlider.setValue notifies its ChangeListeners when the value actually changes, so these
	   // calls can trigger the shared CurveSliderListener.
	   if (value > -1) {
	      primarySlider.setValue(value);
	   }
	   if (secondaryValue > -1) {
	      secondarySlider.setValue(secondaryValue);
	   }
	   if (tertiaryValue > -1) {
	      tertiarySlider.setValue(tertiaryValue);
	   }
	   // The enabled state applies to all three sliders and their labels, whichever values were
	   // skipped above.
	   primarySlider.setEnabled(enabled);
	   secondarySlider.setEnabled(enabled);
	   tertiarySlider.setEnabled(enabled);
	   primaryLabel.setEnabled(enabled);
	   secondaryLabel.setEnabled(enabled);
	   tertiaryLabel.setEnabled(enabled);
	   primarySlider.setEnabled(enabled);
	   secondarySlider.setEnabled(enabled);
	   tertiarySlider.setEnabled(enabled);
	   primaryLabel.setEnabled(enabled);
	   secondaryLabel.setEnabled(enabled);
	   tertiaryLabel.setEnabled(enabled);
	   // Runs last so the tooltips show the values just set; for example, a primary value of 70
	   // gives the tooltip text 70.
	   updateTooltips();
	}
	public JSlider getSecondarySlider() { return secondarySlider; }
	public void buildUi(){
		setLayout(new java.awt.BorderLayout(10,10));
	    setOpaque(false);
	    JPanel layoutPanel = new JPanel(new java.awt.BorderLayout(10,10));
	    layoutPanel.setOpaque(false);
	    // createEmptyBorder takes top, left, bottom and right in that order, so the scaled right
	    // inset comes from 20 while the other three come from 5.
	    setBorder(javax.swing.BorderFactory.createEmptyBorder(
	    		ScaleSizes.getInstance().scaleDimension(5), 
	    		ScaleSizes.getInstance().scaleDimension(5),
	            ScaleSizes.getInstance().scaleDimension(5),
	            ScaleSizes.getInstance().scaleDimension(20)));
	    
	    JPanel topPanel = new JPanel(new BorderLayout());
	    topPanel.setOpaque(false);
	    add(topPanel, TextDecoder.decode(""));
	    
	    JPanel resizePanel = new JPanel();
	    // One row of four columns, with a horizontal gap of 10 and a vertical gap of 5, gives one
	    // cell to each radio button.
	    resizePanel.setLayout(new java.awt.GridLayout(1,4,10,5));
	    resizePanel.setOpaque(false);
	    // The true argument creates this button already selected, so the group starts with it
	    // chosen.
	    JRadioButton smallButton = new JRadioButton(Messages.lookup(StringDecoder.decode("")), true);
	    smallButton.setFont(owner.derivedFont);
	    smallButton.setToolTipText(Messages.lookup(TextDecoder.decode("")));
	    JRadioButton largeButton = new JRadioButton(Messages.lookup(StringDecoder.decode("")));
	    largeButton.setToolTipText(Messages.lookup(TextDecoder.decode("")));
	    largeButton.setFont(owner.derivedFont);
	    JRadioButton resizeButton = new JRadioButton(Messages.lookup(StringDecoder.decode("")));
	    resizeButton.setToolTipText(Messages.lookup(TextDecoder.decode("")));
	    resizeButton.setFont(owner.derivedFont);
	    JRadioButton skipButton = new JRadioButton(Messages.lookup(StringDecoder.decode("")));
	    skipButton.setToolTipText(Messages.lookup(TextDecoder.decode("")));
	    skipButton.setFont(owner.derivedFont);
	    // A single ButtonGroup makes the four buttons mutually exclusive, so selecting one
	    // deselects the others.
	    ButtonGroup smallButtonGroup = new ButtonGroup();
	    smallButtonGroup.add(smallButton);
	    smallButtonGroup.add(largeButton);
	    smallButtonGroup.add(resizeButton);
	    smallButtonGroup.add(skipButton);
	    resizePanel.add(smallButton);
	    resizePanel.add(largeButton);
	    resizePanel.add(resizeButton);
	    resizePanel.add(skipButton);
	    
		// Requires owner.photoSet to be set already, because the preview is built from it here.
		preview = new GraphPanel(owner.photoSet);
		preview.setPreferredSize(new Dimension(ScaleSizes.getInstance().scaleDimension(30), ScaleSizes.getInstance().scaleDimension(20)));
		preview.setBackground(new Color(85, 85, 85));
		preview.setBorder(BorderFactory.createLineBorder(new Color(70, 70, 70)));
		
		JPanel sliderPanel = new JPanel(new java.awt.GridLayout(3,1));
	    sliderPanel.setOpaque(false);
		
		// All three sliders share this one listener instance, and it receives this panel.
		ChangeListener onChange = new CurveSliderListener(this);
		
	    // The arguments are orientation, minimum, maximum and value: orientation 0 is
	    // SwingConstants.HORIZONTAL, the range is 0 to 100, and the slider starts at 50.
	    primarySlider = new JSlider(0, 0, 100, 50);
	    primarySlider.setFont(owner.derivedFont);
	    primarySlider.addChangeListener(onChange);
	    // Capping the width at the scaled 250 and the height at the preferred height stops the
	    // X-axis BoxLayout from stretching the slider, and the glue added after it takes up the
	    // extra width.
	    primarySlider.setMaximumSize(new Dimension(ScaleSizes.getInstance().scaleDimension(250),
	            (int)primarySlider.getPreferredSize().getHeight()));
	    JPanel sliderListPanel = new JPanel();
	    sliderListPanel.setOpaque(false);
	    sliderListPanel.setLayout(new BoxLayout(sliderListPanel, BoxLayout.X_AXIS));
	    primaryLabel = new JLabel(Messages.lookup(StringDecoder.decode("")));
	    primaryLabel.setFont(owner.derivedFont);
	    primaryLabel.setVerticalAlignment(SwingConstants.TOP);
	    primaryLabel.setPreferredSize(new Dimension(
	            ScaleSizes.getInstance().scaleDimension(90), 
	            ScaleSizes.getInstance().scaleDimension(15)));
	    sliderListPanel.add(primaryLabel);
	    sliderListPanel.add(primarySlider);
	      sliderListPanel.add(Box.createGlue());
	
		    // The range is 0 to 90 and the slider starts at 0, and the row is laid out the same
		    // way as the primary row.
		    secondarySlider = new JSlider(0, 0, 90, 0);
		    secondarySlider.setFont(owner.derivedFont);
		    secondarySlider.addChangeListener(onChange);
		    secondarySlider.setMaximumSize(new Dimension(
		            ScaleSizes.getInstance().scaleDimension(250),
		            (int)secondarySlider.getPreferredSize().getHeight()));
		    JPanel secondarySliderListPanel = new JPanel();
		    secondarySliderListPanel.setOpaque(false);
		    secondarySliderListPanel.setLayout(new BoxLayout(secondarySliderListPanel, BoxLayout.X_AXIS));
		    secondaryLabel = new JLabel(Messages.lookup(TextDecoder.decode("")));
		    secondaryLabel.setFont(owner.derivedFont);
		    secondaryLabel.setVerticalAlignment(SwingConstants.TOP);
		    secondaryLabel.setPreferredSize(new Dimension(
		            ScaleSizes.getInstance().scaleDimension(90),
		            ScaleSizes.getInstance().scaleDimension(15)));
		    secondarySliderListPanel.add(secondaryLabel);
		    secondarySliderListPanel.add(secondarySlider);
		      secondarySliderListPanel.add(Box.createGlue());
		    
			    tertiarySlider = new JSlider(0,0,90, 0);
			    tertiarySlider.setFont(owner.derivedFont);
			    tertiarySlider.addChangeListener(onChange);
			    tertiarySlider.setMaximumSize(new Dimension(
			            ScaleSizes.getInstance().scaleDimension(250),
			            (int)tertiarySlider.getPreferredSize().getHeight()));
			    JPanel tertiaryListPanel = new JPanel();
			    tertiaryListPanel.setOpaque(false);
			    tertiaryListPanel.setLayout(new BoxLayout(tertiaryListPanel, BoxLayout.X_AXIS));
			    tertiaryLabel = new JLabel(Messages.lookup(StringDecoder.decode("")));
			    tertiaryLabel.setFont(owner.derivedFont);
			    tertiaryLabel.setVerticalAlignment(SwingConstants.TOP);
			    tertiaryLabel.setPreferredSize(new Dimension(
			            ScaleSizes.getInstance().scaleDimension(90),
			            ScaleSizes.getInstance().scaleDimension(15)));
			    tertiaryListPanel.add(tertiaryLabel);
			    tertiaryListPanel.add(tertiarySlider);
			    tertiaryListPanel.add(Box.createGlue());  
		    // This call must come after all three sliders and labels exist, since it dereferences
		    // each of them; passing -1 keeps the values at 50, 0 and 0, disables every row and
		    // sets the tooltips to those values.
		    applySliderValues(-1, -1, -1, false);
		    sliderPanel.add(sliderListPanel);
		    sliderPanel.add(secondarySliderListPanel);
		    sliderPanel.add(tertiaryListPanel);
	    
	    JPanel optionsPanel = new JPanel(new BorderLayout(10,10));
	    optionsPanel.setOpaque(false);
	    JPanel resizeOptionsPanel = new JPanel(new BorderLayout());
	    resizeOptionsPanel.setOpaque(false);
	    resizeOptionsPanel.add(resizePanel, TextDecoder.decode(""));
	    optionsPanel.add(resizeOptionsPanel, StringDecoder.decode(""));
	    
	    JPanel imgPanel = new JPanel();
	    imgPanel.setOpaque(false);
	    imgPanel.setLayout(new BoxLayout(imgPanel, BoxLayout.X_AXIS));
	    
	    layoutPanel.add(imgPanel, TextDecoder.decode(""));
	    // Gives the owner's primary button a BorderLayout so that it can hold the preview as a
	    // child component.
	    owner.primaryButton.setLayout(new BorderLayout());
	    owner.primaryButton.add(preview, StringDecoder.decode(""));
	    owner.primaryButton.setHorizontalAlignment(SwingConstants.LEFT);
	    // The owner's primary button and backupSettings are added to this panel, and because a
	    // Swing component can sit in only one container, adding them moves them out of any
	    // previous parent.
	    imgPanel.add(owner.primaryButton);
	    imgPanel.add(Box.createHorizontalStrut(5));
	    imgPanel.add(owner.backupSettings);
	    imgPanel.add(Box.createHorizontalGlue());
	    
	    optionsPanel.add(sliderPanel, TextDecoder.decode(""));
	    layoutPanel.add(optionsPanel, StringDecoder.decode(""));
	    
	    add(layoutPanel, TextDecoder.decode(""));
	    // The action listeners are attached after the layout is complete, and each one receives
	    // this panel.
	    smallButton.addActionListener(new ResizeSmallListener(this));
	    largeButton.addActionListener(new ClickHandler2(this));
	    resizeButton.addActionListener(new ResizeLargeListener(this));
	    skipButton.addActionListener(new ActionHandler(this));
	}
	/**
	 * Each tooltip is the plain decimal text of that slider's current value.
	 */
	public void updateTooltips(){
		tertiarySlider.setToolTipText(tertiarySlider.getValue()+"");
		secondarySlider.setToolTipText(secondarySlider.getValue()+"");
		primarySlider.setToolTipText(primarySlider.getValue()+"");
	}
	public GraphPanel getPreview() { return preview; }
	/**
	 * Stores owner before calling buildUi, which reads the owner's font, photo set and buttons;
	 * reversing these two lines would throw a NullPointerException.
	 */
	public TimelapseControlPanel(MainFrame owner){
		this.owner = owner;
		buildUi();
	}
	@Override
	public void onClear() {}
	@Override
	public Dimension getMaximumSize(){
		Dimension dim = super.getMaximumSize();
		dim = new Dimension((dim.width > 800 ? 800 : dim.width), dim.height);
		return dim;
	}
	public JSlider getPrimarySlider() {
		return primarySlider;
	}	
	@Override
	public Dimension getPreferredSize(){
		Dimension dim = super.getPreferredSize();
		
		dim = new Dimension((dim.width > 800 ? 800 : dim.width), dim.height);
		return dim;
	}
	public JSlider getTertiarySlider() { return tertiarySlider; }
}
