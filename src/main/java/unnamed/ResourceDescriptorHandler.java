/*
 * Callback that receives one ResourceDescriptor on each call.
 */
package unnamed;

public interface ResourceDescriptorHandler {
    void handle(ResourceDescriptor descriptor);
}
