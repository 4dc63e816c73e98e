/*
 * Wraps another SourceFactory and caches one CachedCell per grid position, so repeated lookups
 * reuse the same cell. getOrCreate fills the cache from the delegate, and openSource reads through
 * the cache without filling it. applyAll later writes every cached cell into a ReferenceTable,
 * creating rows and cells as needed. The cache is a plain HashMap owned by this instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class CachedTable implements SourceFactory {

    private final SourceFactory delegate;

    private final Map<GridPosition, CachedCell> cache;

    public void applyAll(final ReferenceTable registry) {
        final GridPosition[] positions = new GridPosition[cache.size()];
        cache.keySet().toArray(positions);

        // Sorting by GridPosition's natural order writes the cells in a fixed sequence rather than
        // in hash order.
        Arrays.sort(positions);

        for (int i = 0; i < positions.length; i++) {
            final GridPosition position = positions[i];
            // x selects the row and y the cell within it. A missing row or cell is created, so
            // every cached cell gets a target.
            final MemberEntry existingSheet = registry.getRow(position.getX());
            final MemberEntry sheet;
            if (existingSheet == null) {
                sheet = registry.createRow(position.getX());
            } else {
                sheet = existingSheet;
            }
            Backing writer = sheet.getCell(position.getY());
            if (writer == null) {
                writer = sheet.createCell(position.getY());
            }
            final CachedCell cell = cache.get(position);
            cell.write(writer);
        }
    }

    public CachedCell getOrCreate(final int x, final int y) {
        final GridPosition key = new GridPosition(x, y);
        CachedCell result = cache.get(key);

        ValueSource source;
        // The delegate is asked only on a cache miss. A hit leaves source null and falls through
        // to return the cached cell.
        if (result == null) {
            source = delegate.openSource(x, y);
        } else {
            source = null;
        }

        if (source == null) {
            // Reached only when nothing is cached and the delegate returned null for this
            // position.
            if (result == null) {
                final ColorPoint point = new ColorPoint(x, y);
                throw new UnsupportedOperationException(TableMessages.decode("") + point.formatAsString() + TableTexts.decode(""));
            }
        } else {
            result = new CachedCell(this, source);
            cache.put(key, result);
        }

        return result;
    }

    @Override
    public ValueSource openSource(final int x, final int y) {
        final GridPosition key = new GridPosition(x, y);
        final CachedCell result = cache.get(key);
        if (result == null) {
            // Fallback
            return delegate.openSource(x, y);
        } else {
            return result;
        }
    }

    public int lookupIn(final CodecInfo codecInfo) {
        // Passes the wrapped delegate, not this cache, to the codec lookup.
        return codecInfo.getCodec(delegate);
    }

    public CachedTable(final SourceFactory delegate) {
        this.delegate = delegate;
        cache = new HashMap<>();
    }
}
