/*
 * Swing panel whose painting is delegated to the dialog's paintPreview, which receives the cast
 * Graphics2D and the panel itself.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class ChartPanel extends JPanel {
    public final ExportDialog2 renderer;
    
    @Override
    public void paint(Graphics graphics) {
        renderer.paintPreview((Graphics2D)graphics, this);
    }
    
    public ChartPanel(ExportDialog2 dialog) {
        renderer = dialog;
    }
}
