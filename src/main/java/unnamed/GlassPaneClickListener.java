package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Stops the cell editing on mouse clicks.
 */

public class GlassPaneClickListener extends MouseAdapter {
    /**
     * The slider cell editor instance.
     */
    public final SliderCellEditor editor;

    /**
     * Constructor.
     *
     * @param sliderCellEditor the editor
     */
    public GlassPaneClickListener(final SliderCellEditor sliderCellEditor) {
        super();
        editor = sliderCellEditor;
    }

    /**
     * Stops the editing.
     *
     * @param event the ignored mouse event
     */
    @Override
    public void mousePressed(final MouseEvent event) {
        editor.stopCellEditing();
    }

    /**
     * Stops the editing.
     *
     * @param event the ignored mouse event
     */
    @Override
    public void mouseClicked(final MouseEvent event) {
        editor.stopCellEditing();
    }
}
