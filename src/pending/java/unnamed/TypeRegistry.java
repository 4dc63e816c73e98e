package unnamed;

/**
 * Combines the attribute key arrays of the inherited interfaces into
 * {@link #ALL_TYPES}.
 */
public interface TypeRegistry extends KeyProvider, KeyCatalog, KeyDirectory, KeyConstants {

	/**
	 * All attribute keys of the inherited key arrays, in one array.
	 */
	AttributeKey[] ALL_TYPES = AttributeKeyArrays.concat(
		new AttributeKey[][]{
			TypeRegistry.BASE_KEYS, TypeRegistry.COMMON_KEYS,
			TypeRegistry.EXTRA_KEYS
		});
}
