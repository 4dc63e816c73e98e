package unnamed;

/**
 * Column type of the photo table for settings shown as a button.
 */
public class ButtonCell {
}
