/*
 * Mouse listener for a StyledButton: entering sets PRESSED_COLOR and leaving restores
 * BACKGROUND_COLOR, but only while the button is enabled.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class HoverHandler extends MouseAdapter {
    public final StyledButton component;

    public HoverHandler(StyledButton component) {
        this.component = component;
    }

    @Override
    public void mouseExited(MouseEvent event) {
        // A button disabled while hovered keeps whatever color it had.
        if(this.component.isEnabled()) {
            this.component.setBackground(StyledButton.BACKGROUND_COLOR);
        }

    }

    @Override
    public void mouseEntered(MouseEvent event) {
        if(this.component.isEnabled()) {
            this.component.setBackground(StyledButton.PRESSED_COLOR);
        }

    }
}
