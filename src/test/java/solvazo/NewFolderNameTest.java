/*
 * Checks that PrefixCheckListener puts the given prefix before the name in the text field when the
 * check box is selected, and takes it off again when the box is cleared.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class NewFolderNameTest {

    @Test
    void datePrefixComesAndGoesWithItsCheckBox() {
        JTextField name = new JTextField("sunset");
        JCheckBox datePrefix = new JCheckBox();
        datePrefix.addItemListener(new PrefixCheckListener(null, name, "20240501_"));
        datePrefix.setSelected(true);
        assertEquals("20240501_sunset", name.getText());
        datePrefix.setSelected(false);
        assertEquals("sunset", name.getText());
    }
}
