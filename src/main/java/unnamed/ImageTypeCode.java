/*
 * Maps an int type code to an ImageTypeCode: code 2 gets the one shared DEFAULT instance, and any
 * other code gets a fresh instance built with that code.
 */
package unnamed;

import solvazo.photo.ImageColorConverter;

public class ImageTypeCode
extends BaseType
{


	private ImageTypeCode(final int[] code, final String name) {
		super(code, name);
	}

	public static final ImageTypeCode DEFAULT= new ImageTypeCode(2,"");


	public static ImageTypeCode  fromCode(final int code)
	{
		if (sameInt(code,2)) {
			return DEFAULT;
		}

		// Any other code gets a new instance
		return new ImageTypeCode(code,ImageColorConverter.reverseXorText(""));
	}

	private ImageTypeCode(final int a, final String b) {
		super(a, b);
	}

}
