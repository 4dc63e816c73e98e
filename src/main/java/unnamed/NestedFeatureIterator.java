/*
 * Chains the descriptor iterators of a sequence of resolvers into one iterator. hasNext and next
 * both pull resolvers from sources on demand, ask each for descriptors with the same context and
 * base, and skip resolvers that return null or an empty iterator. current holds the iterator being
 * drained, so hasNext itself may consume resolvers.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.Iterator;

/**
 * Iterates over the feature descriptors of all sources in turn.
 */
public class NestedFeatureIterator implements Iterator<FeatureDescriptor>
{

    public ServiceContext context;
    public Iterator<ELResolverBase> sources;
    public Iterator<FeatureDescriptor> current;
    public Object base;

    public NestedFeatureIterator(final Iterator<ELResolverBase> sources, final ServiceContext context, final Object base)
    {
        this.sources = sources;
        this.context = context;
        this.base = base;
    }

    @Override
    public boolean hasNext()
    {
        // While current still has items, this answers true without touching sources.
        if ((this.current != null) && this.current.hasNext()) return this.current.hasNext();

        while (this.sources.hasNext())
        {
            final ELResolverBase next = this.sources.next();
            // A null result is skipped, and current keeps that null until a later resolver
            // replaces it.
            this.current = next.getFeatureDescriptors(this.context, this.base);
            if ((this.current != null) && this.current.hasNext())
            {
                return this.current.hasNext();
            }
        }
        return false;
    }

    @Override
    public FeatureDescriptor next()
    {
        // Works without a prior hasNext call, because it does the same search for the next
        // non-empty source.
        if ((this.current != null) && this.current.hasNext()) return this.current.next();

        while (this.sources.hasNext())
        {
            final ELResolverBase next = this.sources.next();
            this.current = next.getFeatureDescriptors(this.context, this.base);
            if ((this.current != null) && this.current.hasNext())
            {
                return this.current.next();
            }
        }
        // Once every source is exhausted this returns null rather than throwing
        // NoSuchElementException.
        return null;
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }
}
