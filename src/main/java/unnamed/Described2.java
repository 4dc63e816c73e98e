package unnamed;

/**
 * Provides an abstract description.
 */
public interface Described2 {

    public OwnerRef getOptions();

    public String getDetail();
    public String getLabel();
    public String getKey();
}
