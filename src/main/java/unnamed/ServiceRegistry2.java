/*
 * Keeps one shared instance that discovers AccessChecker providers listed in META-INF/services
 * resources of the calling thread's context class loader. Each public entry point first scans the
 * current context loader if it has not been seen, loading and instantiating every listed class.
 * getServiceValue asks the first provider that handles the bean's class and property, caching the
 * answer per bean. findPropertyDescriptors gathers the introspected descriptors that each provider
 * supplies and handles.
 */
package unnamed;


import java.beans.BeanInfo;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A registry of property service providers that are listed in
 * META-INF/services files of the context class loader.
 */
public final class ServiceRegistry2 {

	/**
	 * The static methods delegate here, so providers and caches are shared by all callers.
	 */
	private static final ServiceRegistry2 INSTANCE = new ServiceRegistry2();

    /**
     * Kept in discovery order; findProvider returns the first match, so providers found earlier
     * take precedence.
     */
    private final List<AccessChecker> providers = new ArrayList< AccessChecker >();

	/**
	 * Each context class loader is scanned at most once.
	 */
	private final Set<ClassLoader> loaders = new HashSet< ClassLoader >();

	/**
	 * A resource URL reachable from several loaders is read only once, so its providers are not
	 * added twice.
	 */
	private final Set<URL> loadedUrls = new HashSet< URL >();

	/**
	 * Keyed weakly by bean object, so an entry goes away once the bean is otherwise unreachable.
	 * Each list holds one NamedReference per name and provider pair.
	 */
	private final Map<Object, List<NamedReference>> valueCache = new WeakHashMap< Object, List< NamedReference > >();


    private static BeanInfo beanInfoOf( final Class<?> aClass )
    {
        try { return (Introspector.getBeanInfo( aClass )); }
        catch( final IntrospectionException e ) { return (null); }
    }

    /**
     * getResources yields every matching file visible to the loader. An IOException ends the scan
     * quietly and keeps the providers already added.
     */
    private void loadProviderFiles( final ClassLoader classLoader )
    {
        final String filename =
                "META-INF/services/" + AccessChecker.class.getName();
        try {
            final Enumeration<URL> resources =
                    classLoader.getResources( filename );
            while ( resources.hasMoreElements() ) {
                URL url = resources.nextElement();
                if ( !loadedUrls.contains( url ) ) {
                    loadedUrls.add( url );
                    loadProviderFile( url, classLoader );
                }
            }
        } catch ( final IOException e ) { /* No services */ }
    }

    /** Scan the context loader's resources if it hasn't been seen before */
    private void scanContextLoader()
    {
        // The context loader can differ per thread, so a call from a thread with a new loader
        // triggers a further scan.
        final ClassLoader classLoader =
                Thread.currentThread().getContextClassLoader();
        if ( !loaders.contains( classLoader ) ) {
            loaders.add( classLoader );
            loadProviderFiles( classLoader );
        }
    }

	/**
	 * Returns the property descriptors that the registered providers
	 * contribute for the specified bean class.
	 * @param aBeanClass the bean class to look up
	 * @return the matching property descriptors, possibly empty
	 */
	static public List<PropertyDescriptor> getPropertyDescriptors(
			final Class<?> aBeanClass ) {
		return INSTANCE.findPropertyDescriptors( aBeanClass );
	}

	/**
	 * Returns the value that a registered provider supplies for the given
	 * bean object and property name, or null if no provider handles it.
	 * @param aBeanObject the object being accessed
	 * @param aPropertyName the name of the property being accessed
	 * @return the provided value, or null if none exists
	 */
	static public Object getService(
			final Object aBeanObject,
			final String aPropertyName ) {

		return INSTANCE.getServiceValue( aBeanObject, aPropertyName );

	}

	public Object getServiceValue( final Object aBeanObject,
			final String aPropertyName ) {

		if ( (null == aBeanObject) || (null == aPropertyName) ) {
			throw new IllegalArgumentException();
		}

		scanContextLoader();

		// Interning lets the cache compare names with == below, since both stored and looked-up
		// names pass through here.
		final String fixedPropertyName = aPropertyName.intern();
		final AccessChecker provider =
				findProvider( aBeanObject, fixedPropertyName );
		if ( null != provider ) {
			List<NamedReference> cachedValues = valueCache.get( aBeanObject );
			Object value;
			if ( null == cachedValues ) {
				cachedValues = new ArrayList< NamedReference >( 1 );
				valueCache.put( aBeanObject, cachedValues );
				value = provider.getValue( aBeanObject, fixedPropertyName );
				cachedValues.add( new NamedReference(
						fixedPropertyName, provider, value ) );
			}
			else {
				// Iterates backward so that remove(i) does not shift entries still to be visited.
				// Any entry whose referent is null is dropped. A match on the same provider and
				// name returns the cached referent without calling the provider.
				for ( int i = cachedValues.size() - 1 ; i >= 0 ; --i ) {
					final NamedReference value2 = cachedValues.get( i );
					final Object referent = value2.getReferent();
					if ( null == referent ) {
						cachedValues.remove( i );
					}
					else if ((value2.getType() == provider) &&
                            (value2.getName() == fixedPropertyName)) {
						return (referent);
					}
				}
				// Cache miss: asks the provider and appends the result for the next lookup.
				value = provider.getValue( aBeanObject, fixedPropertyName );
				cachedValues.add( new NamedReference(
						fixedPropertyName, provider, value ) );
			}
			return (value);
		}
		return (null);
	}

	private AccessChecker findProvider( final Object aBeanObject,
			final String aPropertyName ) {

		// Matching uses the runtime class of the bean, not a declared type.
		final Class<?> childClass = aBeanObject.getClass();
		for ( final AccessChecker provider : providers ) {

			if ( provider.handles( childClass, aPropertyName ) ) {
				return (provider);
			}
		}
		return (null);
	}

	private void loadProviderFile( final URL url, final ClassLoader classLoader )
    {
        InputStream s = null;
        BufferedReader r = null;
        try {

            // Each line is taken as a class name, loaded and initialized through the given loader,
            // then instantiated with its no-argument constructor. Lines whose class cannot be
            // loaded, accessed or created are skipped.
            for ( s = url.openStream() , r =
                    new  BufferedReader( new  InputStreamReader( s , XmpWriter.I("") ) ); true ; )
            {

                final String line = r.readLine();

                if (line == null) {
                    break;
                }

                try { providers.add( ((AccessChecker)(Class.forName( line, true, classLoader ).newInstance())) ); }

                catch ( final IllegalAccessException e ) { /* Cannot access */ }

                catch ( final InstantiationException e ) { /* Cannot create */ }

                catch ( final ClassNotFoundException cnfe ) { /* Cannot load */ }

            } // loop until end of file


        }

        catch ( final UnsupportedEncodingException e ) { }

        catch ( final IOException e ) { /* Skip */ }

        // Closing the BufferedReader also closes the wrapped stream; a failure while closing is
        // ignored.
        if ((r != null))
        { try {
            r.close();
        } catch ( final IOException ions ) { } }

    }

	private List<FeatureDescriptor> getFeatureDescriptors(
			final Class<?> aBeanClass) {
		// An introspection failure is treated as having no properties and returns an empty list.
		BeanInfo beanInfo = null;
		try {
			beanInfo = Introspector.getBeanInfo(aBeanClass);
		} catch ( final Exception e1 ) {

			// Just assume we have no properties, leave beanInfo == null
		}

		if (null == beanInfo) {
			return Collections.emptyList();
		}

		final ArrayList<FeatureDescriptor> descriptors =
				new ArrayList<FeatureDescriptor>(
						beanInfo.getPropertyDescriptors().length);

		for (final PropertyDescriptor descriptor : beanInfo
				.getPropertyDescriptors()) {

			if (descriptor.getPropertyType() != null) {

				// Each descriptor is tagged with its property type when one is known, and every
				// descriptor is marked resolvableAtDesignTime.
				descriptor.setValue("type", descriptor.getPropertyType());
			}

			descriptor.setValue("resolvableAtDesignTime", Boolean.TRUE);
			descriptors.add(descriptor);
		}

		return descriptors;
	}

	/** Find and return the bean property descriptors for the specified class. */
	private List<PropertyDescriptor> findPropertyDescriptors(
			final Class<?> aBeanClass) {

		if (aBeanClass == null) {
			throw new IllegalArgumentException(
                    Labels2.decode("")
            );
		}

        scanContextLoader();

		final ArrayList<PropertyDescriptor> res = new ArrayList<PropertyDescriptor>();

        // For each provider, the class it names for this bean is introspected, and only
        // descriptors whose names the provider handles for aBeanClass are kept. Two providers
        // contributing the same name both appear in the result.
        for (final AccessChecker provider : providers ) {

			final Class<?> riProvidedClass = provider.getDescriptorClass(aBeanClass);

			if (null != riProvidedClass) {

				final BeanInfo beanInfo = beanInfoOf(riProvidedClass);

				if (null != beanInfo) {

					final PropertyDescriptor[] descriptors =
							beanInfo.getPropertyDescriptors();

					if (null != descriptors) {

						for (final PropertyDescriptor d : descriptors) {

							if (provider.handles(aBeanClass, d.getName())) {

								res.add(d);
							}
						}
					}
				}
			}
		}

		return res;
	}

}
