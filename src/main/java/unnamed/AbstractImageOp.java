/*
 * Base for BufferedImageOp filters that keep the source geometry. A point maps to itself, the
 * bounds match the source image's size, and no rendering hints are given. filter is left to
 * subclasses. They can use getPixels and setPixels to move packed ints between an image and an int
 * array: the raster is used directly for the two int-packed image types, and the per-pixel colour
 * conversion calls for every other type. decodeString is a standalone static helper.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;

public abstract class AbstractImageOp implements BufferedImageOp {
	public RenderingHints getRenderingHints() {
		return null;
	}
	
	/**
	 * These ops do not move pixels, so the source coordinates are copied unchanged. A null dstPt
	 * gets a new Point2D.Double; otherwise the caller's object is filled and returned.
	 */
	public Point2D getPoint2D(Point2D srcPt, Point2D dstPt) {
        if (dstPt == null) {
            dstPt = new Point2D.Double();
        }
        dstPt.setLocation(srcPt.getX(), srcPt.getY());
        return dstPt;
    }
	
	/**
	 * Width and height always come from destImg, so destImg must be non-null even when destCM is
	 * given. When destCM is null, destImg's colour model is used. The new raster is blank and does
	 * not copy destImg's pixels.
	 */
	public BufferedImage createCompatibleDestImage(BufferedImage destImg, ColorModel destCM) {
        if (destCM == null) {
        	if (destImg != null) {
        		destCM = destImg.getColorModel();
        	} else {
        		throw new NullPointerException();
        	}
        }
        return new BufferedImage(destCM,
                                 destCM.createCompatibleWritableRaster(destImg.getWidth(),
                                                                       destImg.getHeight()),
                                 destCM.isAlphaPremultiplied(),
                                 null);
    }
	
	/**
	 * Writes a w by h block at (x, y), row after row, so pixels needs at least w*h entries. For
	 * INT_ARGB and INT_RGB the ints go into the raster with no conversion. Any other type goes
	 * through setRGB with offset 0 and scan width w, which converts default ARGB values into that
	 * image's model.
	 */
	public void setPixels(BufferedImage image, int x, int y, int w, int h, int[] pixels) {
   		int type = image.getType();
		if (type == BufferedImage.TYPE_INT_ARGB || type == BufferedImage.TYPE_INT_RGB) {
		    image.getRaster().setDataElements(x, y, w, h, pixels);		  
		  } else {
		    image.setRGB(x, y, w, h, pixels, 0, w);
		  }
	}
	
	/**
	 * Reads the same block that setPixels writes, so the two pair up for a read, change and write
	 * cycle. When pixels is null, both library calls allocate the array they return.
	 */
	public int[] getPixels(BufferedImage image, int x, int y, int w, int h, int[] pixels) {
   		int type = image.getType();
	    if (type == BufferedImage.TYPE_INT_ARGB || type == BufferedImage.TYPE_INT_RGB) {
	    	return (int[]) image.getRaster().getDataElements(x, y, w, h, pixels);
	      } else {
	        return image.getRGB(x, y, w, h, pixels, 0, w);
	      }
	}
	
	public Rectangle2D getBounds2D(BufferedImage src) {
        return new Rectangle(0, 0, src.getWidth(), src.getHeight());
    }
	
	/**
	 * Returns a string of the same length, with each char XORed with one of two fixed keys. A
	 * non-String input fails the cast with ClassCastException.
	 */
	public static String decodeString(Object input) {
		int unusedKey = 1 << 3 ^ 3;
		String text = (String) input;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 3 ^ 5;
		int firstKey = (2 ^ 5) << 4 ^ 5 << 1;
		// characters are unmasked from the end, alternating between the two keys
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (text.charAt(i) ^ firstKey);
			i--;
			// An odd length ends on a firstKey step at index 0, and this exit keeps the next step
			// from reading index -1.
			if (i < 0) {
				break;
			}
			chars[i] = (char) (text.charAt(i) ^ secondKey);
			i--;
		}
		return new String(chars);
	}
	
}
