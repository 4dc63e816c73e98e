/*
 * Holds an index together with either an image or a text label. Each constructor sets one of the
 * two and leaves the other null, and the setters can fill or replace either later.
 */
package unnamed;

public class ImageEntry {
	
    private String label = null;
    private java.awt.image.BufferedImage image = null;
    private int index = -1;
	
    public ImageEntry(java.awt.image.BufferedImage image, int Index) {
        this.image = image;
        index = Index;
    }
	
    public int getIndex() {
        return index;
    }
	
    public ImageEntry(String label, int Index) {
        this.label = label;
        index = Index;
    }
	
    public String getLabel() {
        return label;
    }
	
    public void setLabel(String s) {
        label = s;
    }
	
    public java.awt.image.BufferedImage getImage() {
        return image;
    }
	
    public void setImage(java.awt.image.BufferedImage i) {
        image = i;
    }
}
