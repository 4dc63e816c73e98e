/*
 * When the checkbox is selected, rewrites the text field with FileNames.buildName, using the first
 * listed photo's file name and the current text. When it is cleared, removes the prefix again with
 * FileNames.stripPrefix.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.FileNames;

class TextFieldToggleListener implements ItemListener
	{
	JTextField prefixField;
	int[] columns;
	MainFrame owner;

	public void itemStateChanged(ItemEvent e)
		{
		if (((JCheckBox)e.getSource()).isSelected())
			{
			// Only columns[0] is used; an empty array throws ArrayIndexOutOfBoundsException.
			prefixField.setText(
				FileNames.buildName(
					owner.photos.get(
						columns[0]).getFileName(),
					prefixField.getText()));
			}
		else
			{
			prefixField.setText(FileNames.stripPrefix(prefixField.getText())); 

			}
		}

	TextFieldToggleListener(MainFrame owner, JTextField prefixField, int[] columns)
		{
		super();
		this.owner = owner;
		this.prefixField = prefixField;
		this.columns = columns;
		}
	}
