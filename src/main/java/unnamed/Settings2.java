/*
 * Declares a settings contract with short-valued width, height, margin, padding, depth and
 * spacing, a byte level and mode, visibility, selection and validity flags, and shared default
 * constants.
 */
package unnamed;

public interface Settings2 {
    boolean isVisible();

    void setSelected(boolean selected);

    short getWidth();

    void setTitle(String title);

    String getName();

    short getHeight();

    void setMargin(short x);

    void setWidth(short x);

    short getSpacing();

    void setPadding(short padding);

    void setLevel(byte level);

    void setDepth(short depth);

    void setIndex(int index);

    void setHeight(short x);

    void setMode(byte mode);

    byte getLevel();

    boolean isValid();

    short getMargin();

    int getCount();

    short getDepth();

    void setValid(boolean valid);

    short getPadding();

    byte DEFAULT_LEVEL = 1;
    short MIN_VALUE = 0, HEIGHT = 400, INDENT = 10;
    byte OFFSET = '!', MODE_TWO = (byte) 2, DEFAULT_SIZE = 34, MIN_SCALE = 1,
            ALIGN_MODE = 2, MODE_NONE = (byte) 0;
    /**
     * MAX_LIMIT equals Short.MAX_VALUE, the largest short.
     */
    short DEFAULT_WIDTH = 700, COUNT_LIMIT = (short) 2, MAX_LIMIT = (short) 32767, STEP = 1;
    byte FLAG_OFF = 0;
}
