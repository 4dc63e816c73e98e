package unnamed;

import java.awt.Color;

/**
 * Interface to enable colors to be altered and read.
 *
 */
public interface ColorHolder {

    /**
     * Sets the color.
     * 
     * @param c The color.
     */
    void setColor(Color c);

    /**
     * Get the color.
     * 
     * @return The color.
     */
    Color getColor();

}
