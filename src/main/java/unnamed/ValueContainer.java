/*
 * An interface of int and String getters and setters, plus a kind that can only be read. The
 * setter names do not match the getter names, so which getter reads back which setter's value is
 * left to implementations.
 */
package unnamed;

/**
 * A hyperlink of a sheet: its cell range, address, label and kind.
 */
public interface ValueContainer {
    int getIndex();

    void setNumber(int row);

    int getSize();

    void setFlags(int row);

    int getLength();

    void setIndex(int column);

    int getCode();

    void setCode(int column);

    String getName();

    void setName(String address);

    String getLabel();

    void setLabel(String label);

    String getTag();

    void setTag(String name);

    String getDescription();

    void setText(String comment);

    int getKind();
}
