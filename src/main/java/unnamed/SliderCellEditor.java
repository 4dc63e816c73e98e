/*
 * Table cell editor for a numeric value that leaves a formatted label in the cell and opens an
 * undecorated, non-modal popup holding a text field, a slider and min/max labels.
 * getTableCellEditorComponent loads the value, sets the slider range, places the popup near the
 * cell and installs a glass pane on the table's root pane. stopCellEditing parses and range-checks
 * the text, either commits it or restores the original, then hides the popup and glass pane and
 * refreshes the main frame. cancelCellEditing only hides them. The listeners built in the
 * constructor each receive this editor so they can act on its fields.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import solvazo.SolvaZoMain;

public class SliderCellEditor extends AbstractCellEditor implements TableCellEditor {
    public JFormattedTextField	textField;
    /**
     * Owned by the main frame and non-modal, so the frame stays usable while it is shown.
     */
    public JDialog 				popup = new JDialog(SolvaZoMain.getInstance().mainFrame, false);
    public ValueCellRenderer	resultLabel = new ValueCellRenderer();

    /**
     * Stays -1 until the first edit begins; after that it holds the row of the latest edit.
     */
    public int					editingRow 			= -1;
    public Object				originalValue 		= null;
    public String				originalText 		= "";

    /**
     * Both bounds are inclusive in stopCellEditing and also become the slider limits.
     */
    public double 		maxValue = Double.MAX_VALUE;
    public double 		minValue = Double.MIN_VALUE;
    public JPanel 		contentPanel = new JPanel();
    public JLabel 		maxLabel = new JLabel();
    public JLabel 		minLabel = new JLabel();
    /**
     * Starts with an empty range; the real limits are set on each edit.
     */
    public ScaledSlider slider = new ScaledSlider(0.0,0.0,0.0,0.001);

    public final JComponent glassPane = new JPanel(null);

    public DecimalFormat displayFormat;
    public DecimalFormat integerFormat;
    /**
     * Static, so every instance shares one format.
     */
    public static NumberFormat numberFormat = NumberFormat.getInstance(new Locale(StringDecoder.decode(""), TextDecoder.decode("")));

    public Font editorFont =      new Font(TextDecoder.decode(""), Font.BOLD, (int)solvazo.ScaleSizes.getInstance().getPrimaryFontSize());
    public Font labelFont  =      new Font(StringDecoder.decode(""), Font.BOLD, (int)solvazo.ScaleSizes.getInstance().getTertiaryFontSize());

    public String mode = "";

    public SliderCellEditor(double minimumValue, double maximumValue, String editMode){
        super();

        maxValue = maximumValue;
        minValue = minimumValue;
        mode = editMode;

        // The mode picks the setup: the first branch uses slider scale 0.01 with the shared number
        // format, the second returns before anything else is built, so the text field, popup
        // content and listeners are left unset, and any other mode uses scale 1.0 with an
        // ungrouped DecimalFormat.
        if (mode.equals("")) {
            slider.setScale(0.01);
            textField = new JFormattedTextField(numberFormat);
        } else if (mode.equals("")) {
        	return;
        } else {
            slider.setScale(1.0);
            DecimalFormat format = new DecimalFormat();
            format.setGroupingUsed( false );
            textField = new JFormattedTextField( format );
        }

        // Transparent with no layout, so it draws nothing but still takes clicks outside the popup
        // while editing.
        glassPane.setLayout(null);
        glassPane.setOpaque(false);
        glassPane.addMouseListener(new GlassPaneClickListener(this));

        popup.setUndecorated(true);
        popup.setBackground(new Color(50, 50, 50, 80));


        // displayFormat formats decimal labels and the result text; integerFormat is used only for
        // the min/max labels in the integer branch.
        displayFormat = (DecimalFormat)NumberFormat.getInstance(new Locale(TextDecoder.decode(""),StringDecoder.decode("")));
        displayFormat.applyPattern(TextDecoder.decode(""));
        // Интовой формат для случая integer формата
        integerFormat = (DecimalFormat)NumberFormat.getInstance(new Locale(StringDecoder.decode(""),TextDecoder.decode("")));
        integerFormat.applyPattern(StringDecoder.decode(""));


        resultLabel.setFont(resultLabel.getFont().deriveFont(solvazo.ScaleSizes.getInstance().getTertiaryFontSize()));
        textField.setFont(editorFont);
        textField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        textField.setBorder(BorderFactory.createEmptyBorder(solvazo.ScaleSizes.getInstance().scaleDimension(2), solvazo.ScaleSizes.getInstance().scaleDimension(2), solvazo.ScaleSizes.getInstance().scaleDimension(2), solvazo.ScaleSizes.getInstance().scaleDimension(2)));

        // These listeners run for every keystroke and slider move, so they need textField and
        // slider to exist first.
        textField.getDocument().addDocumentListener(new TextChangeListener(this));
        textField.addKeyListener(new CellKeyAdapter(this));

        slider.addChangeListener(new SliderChangeListener(this));

        //Setup the popup window
        popup.getContentPane().add(contentPanel);
        contentPanel.setLayout(new BorderLayout());
        // The text field, label row and slider are stacked in the BorderLayout using decoded
        // constraint names.
        contentPanel.add(textField,TextDecoder.decode(""));

        minLabel.setHorizontalAlignment(javax.swing.JLabel.LEFT);
        maxLabel.setHorizontalAlignment(javax.swing.JLabel.RIGHT);

        minLabel.setBorder(BorderFactory.createEmptyBorder(solvazo.ScaleSizes.getInstance().scaleDimension(2), solvazo.ScaleSizes.getInstance().scaleDimension(2), solvazo.ScaleSizes.getInstance().scaleDimension(2), solvazo.ScaleSizes.getInstance().scaleDimension(2)));
        maxLabel.setBorder(BorderFactory.createEmptyBorder(solvazo.ScaleSizes.getInstance().scaleDimension(2), solvazo.ScaleSizes.getInstance().scaleDimension(2), solvazo.ScaleSizes.getInstance().scaleDimension(2), solvazo.ScaleSizes.getInstance().scaleDimension(2)));
        minLabel.setFont(labelFont);
        maxLabel.setFont(labelFont);

        JPanel labels = new JPanel();
        labels.setLayout(new GridLayout(1,2));
        labels.add(minLabel);
        labels.add(maxLabel);

        contentPanel.add(labels,StringDecoder.decode(""));
        contentPanel.add(slider,TextDecoder.decode(""));
    }

    // Убираем все вхождения указанного символа
    public static String stripChar(String text, char symbol){
        // Builds a new string one character at a time; stripChar("1,234", ',') gives "1234", and
        // empty input gives "".
        String result = "";
        for(int i=0; i<text.length();i++)
            if (text.charAt(i) != symbol)
                result += text.charAt(i);
        
        return result;
    }

    /**
     * Validates the entered number against the allowed range and commits it;
     * restores the original value when the input is invalid.
     *
     * @return true if editing was stopped with a new value; false otherwise
     */
    @Override
    public boolean stopCellEditing(){
        //Пользователь не изменил значение
        if (textField.getText().equals(originalText)) {
            // Unchanged text counts as a cancel, so no value is written back.
            cancelCellEditing();
            return false;
        }

        //проверяем валидность данных
        boolean res = true;

        double s = 0;
        if (textField.getValue() instanceof Double) {
            try {
                // Only the trimmed text is parsed, without stripping commas, so "1,5" throws and
                // is rejected.
                s = Double.valueOf(textField.getText().trim()).doubleValue();
            } catch (NumberFormatException er) {
                res = false;
            }
        } else if (textField.getValue() instanceof Integer) {
            try {
                String t = textField.getText();
                // Commas count as thousands separators here: "1,000" parses to 1000.
                t = stripChar(t,',');
                s = (double) Integer.valueOf(t.trim()).intValue();
            } catch (NumberFormatException er) {
                res = false;
            }
        } else res = false;
        
        // s stays 0 when parsing failed, but res is already false then, so the range check cannot
        // make it valid.
        if ((s < minValue) || (s > maxValue)) res = false;

        // The first super call notifies the table, which reads getCellEditorValue while the text
        // still holds the new entry.
        if (res) res = super.stopCellEditing();
        if (res) {
            popup.setVisible(false);
            glassPane.setVisible(false);

            try {
                //Заранее проверяет число на соответствие формату
                float buf = displayFormat.parse(textField.getText()).floatValue();
                resultLabel.setText(displayFormat.format(buf));
            } catch (ParseException pe) {
                resultLabel.setText(textField.getText());
            }

            SolvaZoMain.mainFrame.refreshDisplay();
            res = super.stopCellEditing();
        } else {
        	 // The original value is put back before the table is told to stop, so the value it
        	 // reads is the original, and the method still returns false.
        	 textField.setValue(originalValue);
             popup.setVisible(false);
             glassPane.setVisible(false);
             super.stopCellEditing();
             SolvaZoMain.mainFrame.refreshDisplay();
             res = false;
         }
        return res;
    }

    public int getEditingRow()
    {
        return editingRow;
    }

    @Override
    public boolean isCellEditable(EventObject anEvent)
    {
        if (anEvent instanceof MouseEvent) {
            // Mouse edits need a double click; key presses and other events start editing at once.
            return ((MouseEvent) anEvent).getClickCount() >= 2;        //if double clicked
        }
        return true;
    }

    /**
     * Returns the edited text converted to the type of the current value,
     * with thousands separators removed.
     *
     * @return a <code>Double</code> or <code>Integer</code> for numeric values,
     *	otherwise the trimmed text
     */
    @Override
    public Object getCellEditorValue()
    {
        // The value's type, set in getTableCellEditorComponent, decides the parse, and commas are
        // stripped first: "1,234.5" becomes 1234.5. Text that still fails to parse throws
        // NumberFormatException to the caller.
        Object value = textField.getValue();
        String s =  textField.getText().trim();

        if (value instanceof Double) {
            return Double.valueOf(stripChar(s,','));
        } else if (value instanceof Integer) {
            return Integer.valueOf(stripChar(s,','));
        }

        return s;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        // The original value and text are kept so stopCellEditing can spot unchanged input and
        // restore invalid input.
        textField.setValue(value);
        originalValue = value;
        originalText = textField.getText();
        editingRow = row;

        //Определяем значения для слайдера и округления
        if (mode.equals("")) {
            slider.setScale(0.01);
            slider.setScaledValue(((Double)value).doubleValue());

            maxLabel.setText(displayFormat.format(maxValue));
            minLabel.setText(displayFormat.format(minValue));
        } else if (mode.equals("")) {
        	return new JTextField();
        } else {
            slider.setScale(1.0);
           	slider.setValue(((Integer)value).intValue());

            maxLabel.setText(integerFormat.format(maxValue));
            minLabel.setText(integerFormat.format(minValue));
        }
        slider.setScaledMaximum(maxValue);
        slider.setScaledMinimum(minValue);

        // The cell rectangle is mapped to screen coordinates before clamping, because the popup is
        // a separate window.
        Rectangle r = SolvaZoMain.getInstance().mainFrame.getPhotoTable().getCellRect(row, column, false);
        Point l = r.getLocation();
        SwingUtilities.convertPointToScreen(l, SolvaZoMain.getInstance().mainFrame.getPhotoTable());
        int x = l.x;
        int y = l.y;
        int width = solvazo.ScaleSizes.getInstance().scaleDimension(130);
        int height = solvazo.ScaleSizes.getInstance().scaleDimension(65);
        int maxX = SolvaZoMain.mainFrame.getBounds().width+SolvaZoMain.mainFrame.getBounds().x;
        int maxY = SolvaZoMain.mainFrame.getBounds().height+SolvaZoMain.mainFrame.getBounds().y;
        // Clamping keeps the right and bottom edges inside the main frame, then the shift moves
        // the popup 20 left and 10 up (scaled): at scale 1, a frame from 0 to 1000 and a cell at x
        // 950 gives 870, then 850.
        if (x+width > maxX) x = maxX-width;
        if (y+height > maxY) y = maxY-height;
        x -= solvazo.ScaleSizes.getInstance().scaleDimension(20);
        y -= solvazo.ScaleSizes.getInstance().scaleDimension(10);

        popup.setBounds(x ,y, width ,height);
        textField.setCaretPosition(0);

        // Replaces the root pane's current glass pane, which stays in place after editing and is
        // only hidden.
        JRootPane rootPane = table.getRootPane();
        rootPane.setGlassPane(glassPane);
        glassPane.setVisible(true);

        popup.setVisible(true);
        textField.selectAll();

        // The label is the in-cell component; the actual typing happens in the popup.
        return resultLabel;
    }

    /**
     * Hides the popup and the glass pane and shows the formatted value again.
     */
    @Override
    public void cancelCellEditing()
    {
        super.cancelCellEditing();

        popup.setVisible(false);
        glassPane.setVisible(false);

        // Only decimal values are reformatted; integer values leave the label text as it was.
        if (textField.getValue() instanceof Double) {
            resultLabel.setText(displayFormat.format(((Double)textField.getValue()).doubleValue()));
        }
    }
}
