/*
 * Wraps a RecordBase and passes each overridden call straight to an inner record, including
 * equals, hashCode and toString. None of these methods reads or changes the wrapper's own
 * inherited RecordBase state. The inner record is either built fresh from a HeaderSource or taken
 * as given. It is assigned only in the constructors, so it stays fixed for the wrapper's lifetime.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class ForwardingBase2 extends RecordBase
{

    @Override
    public void setLength(int i)
    {
        delegate.setLength(i);
    }

    @Override
    public Guid getGuid()
    {
        return delegate.getGuid();
    }

    @Override
    public int getSize()
    {
        return delegate.getSize();
    }

    public abstract StringDecoderB createDelegate();

    @Override
    public Object getItem(int i)
        throws ProcessingException
    {
        return delegate.getItem(i);
    }

    @Override
    public int getCount()
    {
        return delegate.getCount();
    }

    @Override
    public void addEntry(ArchiveNode archivenode, String s)
        throws UnsupportedValueException, IOException
    {
        delegate.addEntry(archivenode, s);
    }

    /**
     * Equality belongs to the inner record, and hashCode below forwards the same way, so the two
     * stay consistent with each other.
     */
    @Override
    public boolean equals(Object obj)
    {
        return delegate.equals(obj);
    }

    @Override
    public boolean isEmpty()
    {
        return delegate.isEmpty();
    }

    @Override
    public String toString()
    {
        return delegate.toString();
    }

    @Override
    public boolean isValid()
    {
        return delegate.isValid();
    }

    @Override
    public List getEntries()
    {
        return delegate.getEntries();
    }

    @Override
    public int getVersion()
    {
        return delegate.getVersion();
    }

    @Override
    public InputStream openStream()
        throws IOException, UnsupportedValueException
    {
        return delegate.openStream();
    }

    @Override
    public void setTable(ResourceTable resourcetable)
    {
        delegate.setTable(resourcetable);
    }

    @Override
    public void writeTo(OutputStream outputstream)
        throws UnsupportedValueException, IOException
    {
        delegate.writeTo(outputstream);
    }

    @Override
    public ResourceTable getTable()
    {
        return delegate.getTable();
    }

    @Override
    public void setGuid(Guid guid)
    {
        delegate.setGuid(guid);
    }

    @Override
    public void clear()
    {
        delegate.clear();
    }

    @Override
    public void setMode(int i)
    {
        delegate.setMode(i);
    }

    @Override
    public int getValueAt(int i)
        throws ProcessingException
    {
        return delegate.getValueAt(i);
    }

    @Override
    public PropertyEntry[] getItems()
        throws ProcessingException
    {
        return delegate.getItems();
    }

    @Override
    public boolean isReady()
        throws ProcessingException
    {
        return delegate.isReady();
    }

    @Override
    public boolean hasFlag(int i)
        throws ProcessingException
    {
        return delegate.hasFlag(i);
    }

    @Override
    public void setDepth(int i)
    {
        delegate.setDepth(i);
    }

    @Override
    public int getOffset()
    {
        return delegate.getOffset();
    }

    @Override
    public int hashCode()
    {
        return delegate.hashCode();
    }

    /**
     * The implicit no-argument super() still runs, but every forwarded call uses this record built
     * from headersource instead.
     */
    public ForwardingBase2(HeaderSource headersource)
    {
        delegate = new RecordBase(headersource);
    }

    /**
     * Shares the given record rather than copying it, so changes made through either reference are
     * seen by both. A null argument is stored as is, and the first forwarded call then throws
     * NullPointerException.
     */
    public ForwardingBase2(RecordBase mappedfilerecord)
    {
        delegate = mappedfilerecord;
    }

    /**
     * Target of every forwarded call.
     */
    private RecordBase delegate;
}
