/*
 * Holds a header record followed by a list of entries; it is built either empty for adding entries
 * or by reading from a DataReader, and it writes the header and entries in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemList extends BaseStreamWriter {
    public void addItem(ListItem entry) {
        m_entries.add(entry);
        // Keeps the header's position equal to the number of entries, so after three adds it holds
        // 3.
        m_header.setPosition(m_entries.size());
    }

    @Override
    public void writeTo(Writer2 writer) {
        // An empty list writes nothing at all, not even the header.
        if (m_entries.isEmpty())
            return;
        writer.write(m_header);
        for (int i = 0; i < m_entries.size(); ++i) {
            ByteSerializable entry = (ByteSerializable) m_entries.get(i);
            writer.write(entry);
        }
    }

    public ItemList(DataReader source) {
        m_header = (DataRecord) source.readNext();
        List values = new ArrayList();
        // Takes items only while the next type is exactly ListItem.class, so the first item of any
        // other class ends the list and stays unread.
        while (source.nextType() == ListItem.class)
            values.add(source.readNext());
        m_entries = values;
    }

    public ItemList() {
        m_header = new DataRecord();
        m_entries = new ArrayList();
    }

    private final DataRecord m_header;
    private final List m_entries;
}
