/*
 * Declares no methods, so implementing it adds only the type, with no behaviour.
 */
package unnamed;

public interface SettingsHandler {
}
