/*
 * Manipulates ordered lists of WritableSource entries, some of which are Checkable and may be
 * anchors. The filtering methods all route through selectSegments with a SegmentPredicate, and the
 * insert methods copy the list and splice new entries relative to the first or last anchor; none
 * of these list methods changes its input. writeSegments emits SIGNATURE followed by each entry
 * and closes the stream, and parseSegments drives a JpegMarkerReader whose EntryCollector listener
 * fills the two lists returned as a ListPair.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MarkerSegmentList extends AbstractMetadataCodec implements MetadataReader2 {
    private static final int DEFAULT_TYPE = 77;

    public MarkerSegmentList() {
        setByteOrder(DEFAULT_TYPE);
    }

    /**
     * Splices task in front of the first anchor, so [A, R1, B, R2] becomes [A, task..., R1, B,
     * R2]. Only a copy is changed, and a list with no anchor raises WrappedException2.
     */
    public List insertBeforeRG(List row, List task) throws WrappedException2 {
        int markerIndex = -1;
        for (int i = 0; i < row.size(); i++) {
            final WritableSource entry = (WritableSource) row.get(i);
            if (entry instanceof Checkable) {
                final Checkable marker = (Checkable) entry;
                if (marker.isAnchor() && markerIndex == -1) {
                    markerIndex = i;
                }
            }
        }
        final List merged = new ArrayList(row);
        if (markerIndex == -1) {
            throw new WrappedException2(jj2000.j2k.util.Prn.I(""));
        }
        merged.addAll(markerIndex, task);
        return merged;
    }

    private static final SegmentPredicate NON_RG_FILTER = new RGMatcher();
    private static final SegmentPredicate RG_FILTER = new ActiveFilter();

    public List selectNonRGs(List rseg) {
        return selectWithFilter(rseg, NON_RG_FILTER);
    }

    private static final SegmentPredicate SEGMENT_FILTER = new SegmentMatcher();

    public static byte[] encodeSecond(int param, int index) {
        return encode(param, index);
    }

    /**
     * Keeps the Checkable entries the predicate rejects together with every non-Checkable entry.
     */
    public List selectWithFilter(List baseentries, SegmentPredicate finder) {
        return selectSegments(baseentries, finder, false);
    }

    /**
     * With flipFilterInversion false, accepted ^ true keeps a Checkable entry only when the filter
     * rejects it, and non-Checkable entries are kept; with true, only accepted Checkable entries
     * survive. Example: [plain, acc, rej] gives [plain, rej] or [acc]. Every element must be a
     * WritableSource or the cast throws.
     */
    public List selectSegments(List inputElements, SegmentPredicate filter, boolean flipFilterInversion) {
        final List result = new ArrayList();
        for (int i = 0; i < inputElements.size(); i++) {
            final WritableSource entry = (WritableSource) inputElements.get(i);
            if (entry instanceof Checkable) {
                final Checkable marker = (Checkable) entry;
                final boolean accepted = filter.accept(marker);
                if (accepted ^ !flipFilterInversion) {
                    result.add(entry);
                }
            } else if (!flipFilterInversion) {
                result.add(entry);
            }
        }
        return result;
    }

    public List selectBySegment(List inputSegments) {
        return selectWithFilter(inputSegments, SEGMENT_FILTER);
    }

    /**
     * Inserts after the last anchor: anchors at 1 and 3 in a five-entry list put newEntries at
     * index 4. With no anchor they go after the first element, and an empty list raises
     * WrappedException2.
     */
    public List insertAfterLastRG(List entries, List newEntries) throws WrappedException2 {
        int lastIdx = -1;
        for (int i = 0; i < entries.size(); i++) {
            final WritableSource wms = (WritableSource) entries.get(i);
            if (wms instanceof Checkable) {
                final Checkable rgMarkerSegment = (Checkable) wms;
                if (rgMarkerSegment.isAnchor()) {
                    lastIdx = i;
                }
            }
        }

        final List mergedList = new ArrayList(entries);

        if (lastIdx == -1) {
            if (entries.size() < 1) {
                throw new WrappedException2(FieldReader.decodeString(""));
            }
            mergedList.addAll(1, newEntries);
        } else {
            mergedList.addAll(lastIdx + 1, newEntries);
        }
        return mergedList;
    }

    /**
     * If writing or the first close throws, closed stays false and the finally block closes again,
     * swallowing any error from that second attempt so the original exception propagates. Callers
     * cannot reuse the stream afterwards.
     */
    public void writeSegments(OutputStream os, List markerSegs) throws WrappedException2, IOException {
        boolean closed = false;
        try {
            os.write(SIGNATURE);
            for (int i = 0; i < markerSegs.size(); i++) {
                final WritableSource wms = (WritableSource) markerSegs.get(i);
                wms.writeTo(os);
            }
            os.close();
            closed = true;
        } finally {
            if (!closed) {
                try {
                    os.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Keeps only the Checkable entries RG_FILTER accepts and drops non-Checkable ones, the exact
     * complement of filterRGSegments.
     */
    public List keepRGSegments(List row) {
        return selectSegments(row, RG_FILTER, true);
    }

    public List filterRGSegments(List primary) {
        return selectWithFilter(primary, RG_FILTER);
    }

    /**
     * encodeFirst and encodeSecond both forward the same arguments to encode unchanged.
     */
    public static byte[] encodeFirst(int param, int index) {
        return encode(param, index);
    }

    public ListPair parseSegments(ByteReader3 reader) throws MetadataException2, IOException {
        final ArrayList data = new ArrayList();
        final List list = new ArrayList();
        // The collector gets this codec and both lists; whatever it appends during readMarkers is
        // returned in the order (data, list).
        final BlockCodec listener = new EntryCollector(this, data, list);
        final JpegMarkerReader markerReader = new JpegMarkerReader();
        markerReader.readMarkers(reader, listener);
        return new ListPair(data, list);
    }
}
