/*
 * Decides whether a mouse event should open a popup menu.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

public class PopupTriggers {
	// ~ Methods ----------------------------------------------------------------

	public static boolean isPopupTrigger(MouseEvent mouseEvent) {
		// True for any button-3 event, or when a system property's value contains a decoded marker
		// and button 1 is pressed with Control held.
		return (mouseEvent.getButton() == MouseEvent.BUTTON3) ||
				(System.getProperty(
						PropertyNames.decode(
								"")).contains(FieldReader.decodeString(
						""))
						&&
						((mouseEvent.getModifiers() & InputEvent.BUTTON1_MASK)
								!= 0)
						&&
						((mouseEvent.getModifiers() & InputEvent.CTRL_MASK)
								!= 0));
	}
}
