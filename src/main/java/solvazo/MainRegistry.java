/*
 * Stores the ResourceProvider given to register in one static field; each later call replaces the
 * one stored before.
 */
package solvazo;

import unnamed.ResourceProvider;

/**
 * Holds the application's resource provider once it is started.
 */
class MainRegistry {
    private static ResourceProvider provider;

    static void register(ResourceProvider resourceProvider) {
        provider = resourceProvider;
    }
}
