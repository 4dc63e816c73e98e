/*
 * List cell renderer that reuses one opaque JLabel for every cell. The label always shows the text
 * of the owning list model's first element, takes its icons from the main frame's file chooser UI,
 * and uses a darker or lighter colour scheme with a scaled compound border depending on whether
 * the list is enabled.
 */
package unnamed;


import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.border.CompoundBorder;

import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.ScaleSizes;

public class ItemCellRenderer extends DefaultListCellRenderer {
	
	public final FileDropList item;

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
	
		// The same label comes back for every row, so each call resets all of its properties;
		// index, value, selection and focus are ignored.
		JLabel res = label;
		res.setHorizontalTextPosition(JLabel.LEFT);
		res.setIcon(new ImageIcon(((LRFileChooserUI) SolvaZoMain.mainFrame.fileChooser.getUI()).approveIconImage));
		res.setDisabledIcon(new ImageIcon(((LRFileChooserUI) SolvaZoMain.mainFrame.fileChooser.getUI()).disabledApproveImage));
		// The model must hold at least one element, since element 0 is read whatever row is drawn.
		res.setText(item.model.get(0).toString());
		res.setToolTipText(Messages.lookup(CompoundReader.I("")));
		res.setEnabled(list.isEnabled());
		if (!list.isEnabled()) {
			res.setForeground(new Color(95,95,95));
			res.setBackground(new Color(75,75,75));
			CompoundBorder cmp = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(40,40,40,170)),BorderFactory.createEmptyBorder(ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(9), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(9)));
			res.setBorder(cmp);
		} else  {
			res.setForeground(Color.LIGHT_GRAY);
			res.setBackground(new Color(85,85,85));
			CompoundBorder cmp = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(30,30,30,170)),BorderFactory.createEmptyBorder(ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(9), ScaleSizes.getInstance().scaleDimension(2), ScaleSizes.getInstance().scaleDimension(9)));
			res.setBorder(cmp);
		}
		return res;
	
	}

	/**
	 * Made opaque in the constructor so the background colours set above are painted.
	 */
	private JLabel label = new JLabel();

	public ItemCellRenderer(FileDropList fileDropList) {
		super();
		item = fileDropList;
		label.setOpaque(true);
	}

}
