/*
 * Declares accessors for one entry's text fields, its locked, visible, editable and highlighted
 * flags, keyed string values, a position and a count, and its model and style objects. All
 * behaviour, including whether each setter pairs with a getter, is left to implementations.
 */
package unnamed;

public interface ConfigSource {

    public String getTitle();

    public void setIndex(int index);

    public void setKeyValue(String key, String value);

    public String getSubtitle();

    public void setLocked(boolean locked);

    public void setProperty(String name, String value);

    public void setVisible(boolean visible);

    public void setEditable(boolean editable);

    public boolean isLocked();

    public EntryList getModel();

    public void setHighlighted(boolean highlighted);

    public boolean isHighlighted();

    public Settings getStyle();

    public int getCount();

    public String getDescription();

    public boolean isVisible();

    public boolean isEditable();

    public String getLabel();
}
