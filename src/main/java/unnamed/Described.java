/*
 * Exposes a label, a value and the AccessFlags object linked to them.
 */
package unnamed;

public interface Described
{
    String getLabel();

    Object getValue();

    AccessFlags getSource();

}
