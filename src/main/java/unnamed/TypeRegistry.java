package unnamed;

/**
 * Combines the attribute key arrays of the inherited interfaces into
 * {@link #ALL_TYPES}.
 */
public interface TypeRegistry extends Describable {

	/**
	 * All attribute keys of the inherited key arrays, in one array.
	 */
	AttributeKey[] ALL_TYPES = AttributeKeyArrays.concat(
		new AttributeKey[][]{
			TypeRegistry.IFD_TAGS, TypeRegistry.EXIF_TAGS,
			TypeRegistry.GPS_TAGS
		});
}
