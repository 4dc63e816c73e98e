/*
 * Mutable image header record whose public fields are set by callers and rendered by toString as a
 * multi-line summary. toString tests single flag and attribute bits and maps type and compression
 * codes to labels. It also expands tile sizes and bit depths stored as powers of two. copy gives a
 * field-by-field clone, and the SymbolTable passed at construction is kept in a final field.
 */
package unnamed;

public class ImageInfoHeader implements Cloneable {

	public int width;
	public int height;
	public int type;
	public int[] codes;
	public int flags;
	public int bitDepth;
	public int[] bitDepths;
	public int enabled;
	public int logTileX;
	public int logTileY;
	public int attributes;

	private final SymbolTable owner;

	public ImageInfoHeader(SymbolTable owner) {
		this.owner = owner;
		// Allocated here because toString reads codes[0] without a length check; replacing codes
		// with an empty array makes toString throw.
		codes = new int[1];
	}

	public String toString() {
		String ret = ContinuedFraction.get("") + width + SeparatorText.get("");
		ret += ContinuedFraction.get("");
		// A zero flags value gets its own label; otherwise bits 0x01, 0x02 and 0x04 each add a
		// label, and bits 0x08 and 0x10 print together as two 0/1 digits, so flags 0x18 prints 11.
		if (flags == 0)	{
				ret += SeparatorText.get("");
		} else {
			if ((flags & 0x01)!=0)
				ret += ContinuedFraction.get("");
			if ((flags & 0x02)!=0)
				ret += SeparatorText.get("");
			if ((flags & 0x04)!=0)
				ret += ContinuedFraction.get("");
			int isGray = (flags & 0x08)!=0 ? 1 : 0;
			int hasAlpha = (flags & 0x10)!=0 ? 1 : 0;
			if (isGray != 0 || hasAlpha != 0)
				ret += SeparatorText.get("") + ContinuedFraction.get("") + isGray + "" + hasAlpha;
		}
		ret += "\n";
		ret += SeparatorText.get("");
		if (attributes == 0)
			ret += ContinuedFraction.get("");
		else	{
			if ((attributes & 0x1)!=0)
				ret += SeparatorText.get("");
			if ((attributes & 0x2)!=0)
				ret += ContinuedFraction.get("");
			if ((attributes & 0x4)!=0)
				ret += SeparatorText.get("");
			if ((attributes & 0x8)!=0)
				ret += ContinuedFraction.get("");
			if ((attributes & 0x10)!=0)
				ret += SeparatorText.get("");
			if ((attributes & 0x20)!=0)
				ret += ContinuedFraction.get("");
		}
		ret += "\n";
		ret += SeparatorText.get("") + bitDepth + "\n";
		// Type codes 0 to 4 each add a label; any other value adds nothing to this line.
		switch (type)	{
			case 0:		ret += ContinuedFraction.get("");					break;
			case 1:		ret += SeparatorText.get("");					break;
			case 2:		ret += ContinuedFraction.get("");					break;
			case 3:		ret += SeparatorText.get("");					break;
			case 4:		ret += ContinuedFraction.get("");					break;
		}
		ret += SeparatorText.get("") + height + "\n";
		// Tile sizes are stored as exponents offset by 2, so logTileX 3 prints 1 << 5 = 32.
		ret += ContinuedFraction.get("") + (1 << (logTileX+2)) + SeparatorText.get("") + (1 << (logTileY+2)) + "\n";
		switch (codes[0])	{
			case 0: 	ret += ContinuedFraction.get("");							break;
			case 1: 	ret += SeparatorText.get("");							break;
		}
		// Prints true only when enabled is exactly 1.
		ret += ContinuedFraction.get("") + (enabled==1) + "\n";
		if (bitDepths != null) {
			ret += SeparatorText.get("");
			for (int i = 0; i < bitDepths.length; i++)
				ret += (1<<(bitDepths[i]&0xf)) + ContinuedFraction.get("") + (1<<((bitDepths[i]&0xf0)>>4)) + SeparatorText.get("");
		}
		ret += "\n";
		return ret;
	}

	public ImageInfoHeader copy() {
		ImageInfoHeader ret = null;
		try {
			// Object.clone copies field by field, so the copy shares the codes and bitDepths
			// arrays with this header; the Error branch cannot be reached because the class
			// implements Cloneable.
			ret = (ImageInfoHeader) clone();
		} catch (CloneNotSupportedException ex) {
			throw new Error(ContinuedFraction.get(""));
		}
		return ret;
	}
}
