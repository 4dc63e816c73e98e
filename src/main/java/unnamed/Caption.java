/*
 * Declares get and set accessors for a title, subtitle and footer.
 */
package unnamed;

public interface Caption extends Decorated {
    void setTitle(String s);
    String getTitle();
    String getFooter();
    void setFooter(String s);
    void setSubtitle(String s);
    String getSubtitle();
}
