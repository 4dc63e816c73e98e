/*
 * Declares get and set accessors for a name, a code and a description.
 */
package unnamed;

public interface Named extends Decorated {
    public String getDescription();
    public void setCode(String code);
    public String getCode();
    public void setDescription(String description);
    public String getName();
    public void setName(String name);
}
