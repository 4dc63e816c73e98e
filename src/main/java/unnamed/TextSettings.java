/*
 * Text display settings: font name, size, color, title, name and description, plus level, enabled,
 * visible and locked states.
 */
package unnamed;

public interface TextSettings {
    void setLevel(int eventLevel);
    String getFontName();
    String getColor();
    void setColor(String newValue);
    void setEnabled(boolean enabled);
    String getTitle();
    void setTitle(String newTitle);
    void setName(String newName);
    int getSize();
    String getDescription();
    boolean isVisible();
    boolean isLocked();
}
