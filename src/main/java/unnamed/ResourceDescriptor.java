package unnamed;

/**
 * Holds a resource's location, parent container, name and an int value.
 */
public class ResourceDescriptor
{

	private Container2 parent;

	private String text;

	/** Starting Location of resource. */
	private Location location;

	private int index;


	/**
	 * Decodes a string by XOR-ing its characters with two alternating keys,
	 * starting from the last character.
	 */
	public static String unpackText(Object o2) {
		final int x = (3 ^ 5) << 3 ^ 2;
		final int z = 4 << 3;
		final int w = 4 << 3 ^ 4;

		final String a =(String) o2;
		o2 = a;

		final int n = a.length();
		final char[] d = new char[n];

		for (int i = n - 1; i >= 0; i = i - 2) {
			final int ix = i;
			d[ix] = (char) (((String) o2).charAt(i) ^ x);

			if (i - 1 < 0) {
				break;
			}

			final int iz = i - 1;
			d[iz] = (char) (((String) o2).charAt(i - 1) ^ z);
		}

		return new String(d);
	}

	public ResourceDescriptor(final Location startingOffset, final Container2 parent , final String aResourceName, final int aContentBitLength) {
		this.location = startingOffset;
		this.parent = parent;
		this.text = aResourceName;
		this.index = aContentBitLength;
	}

	/** The meta container that this Resource is contained within */
	public Container2 getParent() {
		return this.parent;
	}

	/**
	 * Returns the name of the Resource.
	 */
	public String getText() {
		return this.text;
	}

	/**
	 * Returns the int value given at construction.
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * Return the Location of bytes that define this resource.
	 */
	public Location getLocation() {
		return this.location;
	}

}
