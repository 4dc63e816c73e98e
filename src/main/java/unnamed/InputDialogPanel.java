/*
 * A Swing panel shown inside a JDialog that asks for a number and closes with an option code. Each
 * of the four option handlers parses the text field. For a parsable non-zero value, a handler
 * stores its code in result and hides the dialog. For any other value it shows an error and leaves
 * the dialog open. Cancel stores -1 and hides the dialog, and callers read getResult once it
 * closes.
 */
package unnamed;


import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class InputDialogPanel extends JPanel {
    private JButton cancelButton;
    private JButton helpButton;
    /**
     * These are the codes stored in result by the handlers: OK 1, NO 2, YES 3 and APPLY 4.
     */
    public static final int YES_OPTION = 3;
    public static final int NO_OPTION = 2;
    private JLabel promptLabel;
    public static final int OK_OPTION = 1;
    public static final int APPLY_OPTION = 4;
    private JPanel buttonPanel;
    private JTextField inputField;
    private JButton secondaryButton;
    private JButton firstButton;
    private JButton submitButton;
    /**
     * Stays -1 until a handler accepts input, and cancel resets it to -1. A cancelled dialog and
     * one closed without an answer therefore both read -1.
     */
    public int result = -1;
    public JDialog dialog;
    
    /**
     * Builds every component first, then stores the dialog that the handlers will hide.
     */
    public InputDialogPanel(JDialog dialog) {
        initComponents();
        this.dialog = dialog;
    }
    
    /**
     * Does nothing. A listener routed here ignores the event.
     */
    final void onNoop(ActionEvent event) {

    }

    final void onCancel(ActionEvent event) {
        result = -1;
        dialog.setVisible(false);
    }

    /**
     * Text "2.5" sets result to 1 and hides the dialog. Text "0", "-0", "" or "abc" shows the
     * error and keeps the dialog open.
     */
    final void onFirstAction(ActionEvent event) {
        Double val = parseInput();
        // The null test comes first, so unboxing the Double for the != 0 comparison never sees
        // null.
        if (val != null && val != 0) {
            result = 1;
            dialog.setVisible(false);
        }
        else {
            showInputError();
        }
    }

    /**
     * Accepts and rejects input like onFirstAction, but stores 2.
     */
    final void onSecondAction(ActionEvent event) {
        Double val = parseInput();
        if (val != null && val != 0) {
            result = 2;
            dialog.setVisible(false);
        }
        else {
          showInputError();
        }
    }

    /**
     * Accepts and rejects input like onFirstAction, but stores 4.
     */
    final void onFourthAction(ActionEvent event) {
        Double val = parseInput();
        if (val != null && val != 0) {
            result = 4;
            dialog.setVisible(false);
        }
        else {
            showInputError();
        }
    }

    public int getResult() {
        return result;
    }

    /**
     * Accepts and rejects input like onFirstAction, but stores 3.
     */
    final void onThirdAction(ActionEvent event) {
        Double val = parseInput();
        if (val != null && val != 0) {
            result = 3;
            dialog.setVisible(false);
        }
        else {
            showInputError();
        }
    }

    /**
     * Reports rejected input through MessageDialogs with two looked-up strings and message type 0.
     * The result is left unchanged.
     */
    public void showInputError() {
        MessageDialogs.showMessageTyped(this, solvazo.Messages.lookup(solvazo.ToolbarPanel.xorDecode("")), solvazo.Messages.lookup(DecodeException.I("")), 0);
    }

    /**
     * Double.parseDouble ignores surrounding whitespace and accepts exponents as well as NaN and
     * Infinity. Any exception, including one from null text, returns null.
     */
    public Double parseInput() {
        String in = inputField.getText();
        // This local shadows the result field, so parsing never changes the option code.
        Double result = null;
        try { 
            result = Double.parseDouble(in);
        }
        catch(Exception e) {
            return null;
        }
        return result;
    }

    private void initComponents() {
        inputField = new JTextField();
        promptLabel = new JLabel();
        buttonPanel = new JPanel();
        submitButton = new JButton();
        firstButton = new JButton();
        secondaryButton = new JButton();
        helpButton = new JButton();
        cancelButton = new JButton();

        // The preferred size of 390 by 100 goes through ScaleSizes.scaleDimension before use.
        setPreferredSize(new Dimension(solvazo.ScaleSizes.getInstance().scaleDimension(390), solvazo.ScaleSizes.getInstance().scaleDimension(100)));

        // Pressing Enter in a JTextField fires an ActionEvent, which goes to ActionForwarder5 with
        // this panel.
        inputField.addActionListener(new ActionForwarder5(this));

        promptLabel.setText(solvazo.ToolbarPanel.xorDecode(""));

        // buttonPanel gets a one-row, four-column grid with 10-pixel gaps, but this method adds
        // nothing to it.
        buttonPanel.setLayout(new GridLayout(1, 4, 10, 10));

        submitButton.setText(solvazo.Messages.lookup(DecodeException.I("")));
        submitButton.addActionListener(new ActionForwarder4(this));

        firstButton.setText(solvazo.ToolbarPanel.xorDecode(""));
        firstButton.addActionListener(new CommandActionListener(this));

        secondaryButton.setText(DecodeException.I(""));
        // Only this button is bound by method reference. The others use forwarder objects that
        // receive this panel.
        secondaryButton.addActionListener(this::onSecondAction);

        helpButton.setText(solvazo.ToolbarPanel.xorDecode(""));
        helpButton.addActionListener(new ActionForwarder19(this));

        cancelButton.setText(DecodeException.I(""));
        cancelButton.addActionListener(new ActionForwarder6(this));

        GroupLayout layout = new GroupLayout(this);

        setLayout(layout);

        // Horizontally, buttonPanel and submitButton span the width. Below them sit two rows: the
        // label with a 192-pixel field, and four buttons that each prefer 93 pixels, can grow, and
        // have 10-pixel gaps. A 97-pixel gap follows the rows.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, 499, 32767)
                .addComponent(submitButton, GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(promptLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(inputField, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(firstButton, GroupLayout.DEFAULT_SIZE, 93, 32767)
                                .addGap(10, 10, 10)
                                .addComponent(secondaryButton, GroupLayout.DEFAULT_SIZE, 93, 32767)
                                .addGap(10, 10, 10)
                                .addComponent(helpButton, GroupLayout.DEFAULT_SIZE, 93, 32767)
                                .addGap(10, 10, 10)
                                .addComponent(cancelButton, GroupLayout.DEFAULT_SIZE, 93, 32767)))
                                .addGap(97, 97, 97)))
                .addGap(0, 0, 0))
        );
        // Vertically, the label and field share a baseline. Then come an 18-pixel gap, the button
        // row, a stretchable gap preferring 21, buttonPanel, a gap between 18 and 32, and the
        // submit button.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(promptLabel)
                    .addComponent(inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(firstButton)
                    .addComponent(secondaryButton)
                    .addComponent(helpButton)
                    .addComponent(cancelButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 21, 32767)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 32, 32767)
                .addComponent(submitButton)
                .addContainerGap())
        );

        // The four option buttons are forced to share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {firstButton, cancelButton, helpButton, secondaryButton});
    }

}
