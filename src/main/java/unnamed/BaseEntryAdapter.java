/*
 * Concrete subclass of BaseEntry that declares no members, so it inherits everything unchanged.
 */
package unnamed;

public class BaseEntryAdapter extends BaseEntry {
}
