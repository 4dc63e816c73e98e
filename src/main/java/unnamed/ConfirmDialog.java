/*
 * A modal confirmation dialog: the constructor builds a GroupLayout of a title label, a scrolling
 * message pane, a footer label and two buttons, then fills in the title and body text, sizes and
 * centres the window over its parent, and adds style rules to the pane. onOk and onCancel store 1
 * or 0 in result before hiding and disposing the dialog. Because the dialog is modal, a caller's
 * setVisible(true) blocks until one of them runs (or the window is closed), after which getResult
 * holds the choice.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import solvazo.ConfigValues;
import solvazo.SolvaZoMain;

public class ConfirmDialog extends JDialog {

    private JScrollPane scrollPane;
    private JEditorPane messageArea;
    private JButton okButton;
    private JButton cancelButton;
    private JLabel footerLabel;
    private JLabel titleLabel;
    /**
     * Outcome read by callers: 1 after onOk, 0 after onCancel, and it stays at its initial 0 when
     * the window is closed any other way.
     */
    public int result = 0;

    private void buildLayout() {

        scrollPane = new JScrollPane();
        messageArea = new JEditorPane();
        okButton = new JButton();
        cancelButton = new JButton();
        footerLabel = new JLabel();
        titleLabel = new JLabel();

        // Closing from the title bar only disposes the dialog and never touches result, so that
        // path reads as a cancel.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        messageArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        messageArea.setContentType(DrawUtil.decodeString(""));
        scrollPane.setViewportView(messageArea);

        okButton.setText(solvazo.Messages.lookup("YES"));
        okButton.addActionListener(new ActionForwarder(this));

        cancelButton.setText(solvazo.Messages.lookup(""));
        cancelButton.addActionListener(new ActionForwarder15(this));

        footerLabel.setHorizontalAlignment(SwingConstants.CENTER);
        footerLabel.setText(
                solvazo.Messages.lookup(ConfigValues.decode((Object) "")) + " " + solvazo.Messages.lookup(DrawUtil.decodeString("")) + ""
        );

        titleLabel.setText(ConfigValues.decode((Object) ""));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addContainerGap()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(footerLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
      .addGap(0, 328, Short.MAX_VALUE)
      .addComponent(okButton)
      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
      .addComponent(cancelButton))
                .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(scrollPane))
      .addContainerGap())
        );

        // Forces the two buttons to share one width, whichever label is longer.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});

        // The scroll pane has a preferred height of 227 and may grow without limit, so extra
        // vertical space goes to the message rather than to the labels or buttons.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addGap(20, 20, 20)
      .addComponent(titleLabel)
      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
      .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
      .addComponent(footerLabel)
      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(okButton)
      .addComponent(cancelButton))
      .addContainerGap())
        );

        // Gives an initial packed size; the constructor then replaces it with explicit scaled
        // sizes.
        pack();
    }

    public int getResult() {
        return result;
    }

    /**
     * Sets result to 0 before hiding, so a caller waiting on the modal dialog sees the cancel
     * outcome as soon as it resumes.
     */
    final void onCancel(ActionEvent actionEvent) {
        result = 0;
        setVisible(false);
        dispose();
    }

    public ConfirmDialog(JFrame parent, String title, String body, String footer) {
        // Opens modally, and the window's title bar shows the fourth argument, while the title
        // argument goes into titleLabel further down.
        super(parent, footer, true);
        buildLayout();
        ((JPanel) getContentPane()).setBorder(
                BorderFactory.createEmptyBorder(
                        solvazo.MainFrame.DIALOG_PADDING,
                        solvazo.MainFrame.DIALOG_PADDING,
                        solvazo.MainFrame.DIALOG_PADDING,
                        solvazo.MainFrame.DIALOG_PADDING
                )
        );
        // Each base size passes through the shared ScaleSizes instance with its own factor; the
        // minimum size below uses the same scheme with smaller bases.
        setSize(
                new Dimension(
                        solvazo.ScaleSizes.getInstance().scaleIntWithFactor(
                                700,
                                0.6f
                        ),
                        solvazo.ScaleSizes.getInstance().scaleIntWithFactor(
                                550,
                                0.4f
                        )
                )
        );
        // Overwrites the placeholder text set in buildLayout with the caller's title and body.
        titleLabel.setText(title);
        messageArea.setText(body);
        // Moves the caret back to the start so the scroll pane opens at the top of the body, not
        // at the end of the inserted text.
        messageArea.setCaretPosition(0);
        setMinimumSize(
                new Dimension(
                        solvazo.ScaleSizes.getInstance().scaleIntWithFactor(
                                600,
                                0.5f
                        ),
                        solvazo.ScaleSizes.getInstance().scaleIntWithFactor(
                                450,
                                0.5f
                        )
                )
        );
        // Must come after setSize, because the centring uses the dialog's current size.
        setLocationRelativeTo( parent );

        messageArea.addHyperlinkListener(
                new HyperlinkOpener(this)
        );

        // A JEditorPane only fires hyperlink events while it is not editable, so this line is
        // needed for the listener added above to receive clicks.
        messageArea.setEditable( false );
        messageArea.setOpaque(false);

        // The cast throws if the pane's kit is not an HTMLEditorKit; the catch logs at debug level
        // and the dialog still opens without the extra style rules.
        try {
            HTMLEditorKit kit = (HTMLEditorKit) messageArea.getEditorKit();
            StyleSheet css = kit.getStyleSheet();
            css.addRule(DrawUtil.decodeString(""));
            css.addRule( ConfigValues.decode((Object) "") );
            css.addRule(DrawUtil.decodeString(""));
        } catch (Exception e){
            SolvaZoMain.mainFrame.logger.debug(ConfigValues.decode((Object) ""), e);
        }
    }

    /**
     * Same hide-and-dispose sequence as onCancel, but records 1 so the caller can tell the two
     * apart.
     */
    final void onOk(ActionEvent actionEvent) {
        result = 1;
        setVisible(false);
        dispose();
    }

}
