/*
 * Builds a lookup kernel, and when both classes exist a layout preprocessor, by reflection from
 * class names in this package, then applies them to a BufferedImage. The constructor stores four
 * numeric settings and an optional palette. apply pushes these into the kernel, prepares the
 * preprocessor from the image's sample model, and runs the kernel over the raster.
 */
package unnamed;

import java.awt.image.BufferedImage;

/**
 * Applies a lookup kernel, optionally after a layout preprocessor, to an image.
 *
 */
public class ImageFilter {

    /** 
     * Loads the layout and kernel classes by name from this package.
     */
    public ImageFilter(String layoutName, String kernelName, double strength, double scale, double gamma, double offset, ColorTransform palette)  
    	throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		String packageName = getClass().getPackage().getName();
		// Both forName calls run before either field is assigned. If either class is missing, the
		// fallback loads only a kernel named from the layout name and leaves preprocessor null, so
		// apply skips preparation.
		try {
			Class layoutClass = Class.forName(packageName + SurfaceTessellator.decodeXorString("") + layoutName);
			Class lookupClass = Class.forName(packageName + "" + kernelName + ByteArrayBuilder.decodeText(""));
			// Class.newInstance needs an accessible no-argument constructor; its
			// InstantiationException and IllegalAccessException propagate through the
			// constructor's throws clause.
			preprocessor = (BaseLayout) layoutClass.newInstance();
			kernel = (LookupTable2) lookupClass.newInstance();
		} catch (ClassNotFoundException e2) {
			Class lookupClass2 = Class.forName(packageName + "" + SurfaceTessellator.decodeXorString("") + layoutName);
			kernel = (LookupTable2) lookupClass2.newInstance();
		}
		
		this.strength = strength;
		this.scale = scale;
		this.gamma = gamma;
		this.offset = offset;
		this.palette = palette;
    }
    
    /**
     * Applies the effect to the image.
     */
    public void apply(BufferedImage image) {
    	log.fine(ByteArrayBuilder.decodeText(""), strength, scale, gamma, offset, palette);
    	if (preprocessor != null) {
    		preprocessor.prepare(image.getSampleModel());
    	}
    	kernel.setScale(strength);
    	kernel.setScaleHigh(scale);
    	kernel.setScaleLow(gamma);
    	// The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
    	kernel.setOffset((int) offset);
    	if (palette != null) {
    		// The palette is built with 65536 entries, the number of distinct 16-bit values, and
    		// handed over as shorts.
    		kernel.setTable(palette.build(65536).toShortArray());
    	}
    	// preprocessor is null here when only the fallback kernel was loaded.
    	kernel.apply(image.getRaster(), preprocessor);
    }
 
    private BaseLayout preprocessor;
    private LookupTable2 kernel;
    private double strength = 1.0;
    private double scale = 1.0;
    private double gamma = 1.0;
    private double offset = 0.0;
    private ColorTransform palette;

    private final static String EMPTY = "";
    
    private final static LoggerWrapper log = LoggerWrapper.getLogger(EMPTY);
}
