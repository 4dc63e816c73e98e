/*
 * Service context whose resolver chains a map resolver and then a property provider; the method
 * finder and cache are fixed at construction.
 */
package unnamed;

public class DefaultContext extends ServiceContext {
	
	private final MethodFinder registry;
	private final Cache store = new ObjectCache();
	private final CompositeResolver settings;

	@Override
	public ELResolverBase getResolver() {
		return settings;
	}

	@Override
	public Cache getCache() {
		return store;
	}

	@Override
	public MethodFinder getMethodFinder() {
		return registry;
	}

	public DefaultContext() {
	
		registry = new MethodRegistry();
		settings = new CompositeResolver();
		settings.add(new MapELResolver());
		// This is passed before the constructor has finished adding resolvers.
		PropertyFeatureProvider initializer = new PropertyFeatureProvider(this, null);
		settings.add(initializer);
	}

}
