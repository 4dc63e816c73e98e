package unnamed;

/**
 * Interface for a component whose label, size, style and enabled state can be changed.
 */
public interface ConfigView {
   String getLabel();

   void setLabel(String value);

   void setHeight(int value);

   int getWidth();

   Style getStyle();

   void setEnabled(boolean value);

   boolean isEnabled();

   void setStyle(Style value);

   int getHeight();

   void setWidth(int value);
}
