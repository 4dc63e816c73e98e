/*
 * Adds no members and only fixes the serialization version identifier.
 */
package unnamed;

public class SettingsBase extends TagDefinitions {

    private static final long serialVersionUID = 2304803943960118907L;

}
