package unnamed;

/**
 * A contract for objects that expose a text label and an int code.
 */
public interface Labelled {
	
	public String getLabel();
	
	public int getCode();

}
