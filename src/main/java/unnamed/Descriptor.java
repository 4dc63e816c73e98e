/*
 * Read contract for three dimensions, a count, a label and validity.
 */
package unnamed;

public interface Descriptor
{
    int getWidth();
    
    int getHeight();
    
    int getDepth();
    
    int getCount();
    
    String getLabel();
    
    boolean isValid();
}
