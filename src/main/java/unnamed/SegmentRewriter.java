/*
 * Rewrites a byte buffer so that new items from a LookupTable fit into space freed by the old
 * segments. rewrite gathers the old segments as merged free ranges. If a single range covers all
 * data after the first 8 bytes, it writes everything anew. Otherwise it lays out the items over
 * the free ranges and runs the SectionWriter. It then copies the old bytes into a new array,
 * zeroes the freed ranges and writes each item at the position its rank gives. writeWithMarkers
 * and dumpSegments only log the layout.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SegmentRewriter
extends RewritableSegmentBase {
    /**
     * The original bytes; nothing here writes into them, because writeSegments works on a copy.
     */
    private final byte[] data;
    private static final Comparator offsetOrder;
    private static final Comparator lengthOrder;

    // Places every item into a free segment large enough for it, or appends it at the end
    private int layoutSegments(List list, List list2) throws IOException, WrappedException2 {
        int result = this.data.length;
        ArrayList<LabelBase> freeSegments = new ArrayList<LabelBase>(list);
        // After the reversal, the first range is the one ORDER ranks last. The loop removes ranges
        // only while the first one ends exactly at result: with 1000 bytes and ranges (900,100)
        // and (850,50), result drops to 900 and then to 850.
        Collections.sort(freeSegments, LabelBase.ORDER);
        Collections.reverse(freeSegments);
        // Free segments touching the end of the data shorten the output instead
        while (freeSegments.size() > 0) {
            LabelBase labelbase = (LabelBase)freeSegments.get(0);
            int end = labelbase.startPos + labelbase.endPos;
            if (end != result) break;
            result -= labelbase.endPos;
            freeSegments.remove(0);
        }
        // The search below stops at the first range shorter than the item, so with larger ranges
        // first it picks the last range still large enough.
        Collections.sort(freeSegments, lengthOrder);
        Collections.reverse(freeSegments);
        ArrayList<Ranked> markers = new ArrayList<Ranked>(list2);
        Collections.sort(markers, offsetOrder);
        Collections.reverse(markers);
        while (markers.size() > 0) {
            Ranked ranked = (Ranked)markers.remove(0);
            int markerSize = ranked.getLength();
            LabelBase labelbase = null;
            for (int k = 0; k < freeSegments.size(); ++k) {
                LabelBase freeSegment = (LabelBase)freeSegments.get(k);
                if (freeSegment.endPos < markerSize) break;
                labelbase = freeSegment;
            }
            // No range fits, so the item goes at the current end and the output grows: with result
            // 850, a 40-byte item gets offset 850 and result becomes 890.
            if (null == labelbase) {
                ranked.setOffset(result);
                result += markerSize;
                continue;
            }
            ranked.setOffset(labelbase.startPos);
            freeSegments.remove(labelbase);
            // An exact fit uses up the range. A larger range leaves its remainder as a new free
            // range, re-sorted for the next search: a 100-byte range at 200 holding a 30-byte item
            // leaves 70 bytes at 230.
            if (labelbase.endPos <= markerSize) continue;
            int newPos = labelbase.startPos + markerSize;
            int newLength = labelbase.endPos - markerSize;
            freeSegments.add(new PairDescriptor(newPos, newLength));
            Collections.sort(freeSegments, lengthOrder);
            Collections.reverse(freeSegments);
        }
        return result;
    }

    public SegmentRewriter(byte[] fileBuffer) {
        this.data = fileBuffer;
    }

    private void writeSegments(OutputStream outputstream, LookupTable lookuptable, List list, List list2, int outputSize) throws IOException, WrappedException2 {
        Ifd ifdplaceholder = lookuptable.getPlaceholder();
        // outputSize may be smaller or larger than the old data; only the common prefix is copied,
        // and any extra bytes start as zero.
        byte[] outputData = new byte[outputSize];
        System.arraycopy(this.data, 0, outputData, 0, Math.min(this.data.length, outputData.length));
        FixedByteArrayOutputStream fixedbytearrayoutputstream = new FixedByteArrayOutputStream(outputData, 0);
        BitWriter3 bitwriter = new BitWriter3(fixedbytearrayoutputstream, this.width);
        this.writeHeader(bitwriter, ifdplaceholder.getRank());
        // Clear the old segments
        for (int k = 0; k < list.size(); ++k) {
            LabelBase labelBase = (LabelBase)list.get(k);
            for (int l = 0; l < labelBase.endPos; ++l) {
                int pos = labelBase.startPos + l;
                // Positions past a shrunken output are skipped, so ranges peeled off the tail need
                // no clearing.
                if (pos >= outputData.length) continue;
                outputData[pos] = 0;
            }
        }
        // Items are written only after every old range is zeroed, because they sit inside those
        // ranges and clearing afterwards would wipe them.
        for (int k = 0; k < list2.size(); ++k) {
            Ranked ranked = (Ranked)list2.get(k);
            FixedByteArrayOutputStream output2 = new FixedByteArrayOutputStream(outputData, ranked.getRank());
            BitWriter3 writer2 = new BitWriter3(output2, this.width);
            ranked.write(writer2);
        }
        outputstream.write(outputData);
    }

    private void writeWithMarkers(List list) throws IOException {
        ByteArrayReader bytearrayreader = new ByteArrayReader(this.data);
        this.dumpSegments(bytearrayreader, list);
    }

    public void rewrite(OutputStream outputstream, LookupTable lookuptable) throws IOException, WrappedException2 {
        List list = this.scanSegments();
        int n = this.data.length;
        if (list.size() < 1) {
            throw new WrappedException2(ChunkId.decode(""));
        }
        if (list.size() == 1) {
            LabelBase labelBase = (LabelBase)list.get(0);
            // A single segment filling all data after the header can be written anew
            if (labelBase.startPos == 8 && labelBase.startPos + labelBase.endPos + 8 == n) {
                ImageDataWriter imagedatawriter = new ImageDataWriter(this.width);
                imagedatawriter.writeTo(outputstream, lookuptable);
                return;
            }
        }
        // Order matters: the items come from the section writer and get offsets from
        // layoutSegments, and only then does writeAll run, before their bytes go into the output.
        SectionWriter sectionwriter = this.createSectionWriter(lookuptable);
        List list2 = lookuptable.getItems(sectionwriter);
        int i1 = this.layoutSegments(list, list2);
        sectionwriter.writeAll(this.width);
        this.writeSegments(outputstream, lookuptable, list, list2, i1);
    }

    private void dumpSegments(ByteReader3 resourcesource, List list) throws IOException {
        // laststart begins at 8, so bytes before offset 8 are never logged as a gap.
        int laststart = 8;
        for (int segmentindex = 0; segmentindex < list.size(); ++segmentindex) {
            LabelBase labelbase = (LabelBase)list.get(segmentindex);
            if (labelbase.startPos > laststart) {
                int rowsize = 32;
                int gapsize = labelbase.startPos - laststart;
                Logger2.log(TextDecoder.decode("") + gapsize + ChunkId.decode(""));
                byte[] rowdata = resourcesource.readBytes(laststart, gapsize);
                // Gaps longer than 64 bytes log only their first and last 32 bytes; shorter gaps
                // log in full.
                if (rowdata.length > rowsize * 2) {
                    Logger2.logBytes(TextDecoder.decode(""), ByteArrays.head(rowdata, rowsize));
                    Logger2.logBytes(ChunkId.decode(""), ByteArrays.tail(rowdata, rowsize));
                } else {
                    Logger2.logBytes(TextDecoder.decode(""), rowdata);
                }
            }
            Logger2.log(ChunkId.decode("") + segmentindex + TextDecoder.decode("") + labelbase.describe() + ChunkId.decode("") + labelbase.startPos + TextDecoder.decode("") + labelbase.endPos + ChunkId.decode("") + (labelbase.startPos + labelbase.endPos) + TextDecoder.decode(""));
            if (labelbase instanceof FrameDirectory) {
                FrameDirectory ifdsegment = (FrameDirectory)labelbase;
                Logger2.log(ChunkId.decode("") + ifdsegment.extra);
            }
            // Segments from scanSegments arrive sorted and merged; laststart moves to the end of
            // each one, so an overlapping segment reports no gap.
            laststart = labelbase.startPos + labelbase.endPos;
        }
        Logger2.newline();
    }

    // Collects all segments of the old data and merges those lying close together
    private List scanSegments() throws WrappedException2, IOException {
        try {
            ByteReader3 source = new ByteArrayReader(this.data);
            Map hints = null;
            HexMessage messages = HexMessage.getInstance();
            TiffReader2 reader = new TiffReader2(false);
            Metadata2 parsed = reader.readMetadata(source, hints, messages);
            ArrayList segments = new ArrayList();
            List frames = parsed.items;
            // Each directory contributes itself, the data source of every entry that has one, its
            // sampler if present, and every preview segment.
            for (int frameno = 0; frameno < frames.size(); ++frameno) {
                FrameDirectory frame = (FrameDirectory)frames.get(frameno);
                segments.add(frame);
                List entries = frame.getEntries();
                for (int entryno = 0; entryno < entries.size(); ++entryno) {
                    IfdEntry entry = (IfdEntry)entries.get(entryno);
                    LabelBase segment = entry.getDataSource();
                    if (segment == null) continue;
                    segments.add(segment);
                }
                StripData jpegImage = frame.getSampler();
                if (jpegImage != null) {
                    segments.add(jpegImage);
                }
                HexDumpStrings preview = frame.getPreview();
                if (preview == null) continue;
                ByteArrayValue[] segs = preview.getSegments();
                for (int segno = 0; segno < segs.length; ++segno) {
                    segments.add(segs[segno]);
                }
            }
            Collections.sort(segments, LabelBase.ORDER);
            // A segment starting at most 3 bytes after the running end joins the range: (8, length
            // 92) ending at 100 and (102, length 48) become (8, length 142), while a gap of 4 or
            // more starts a new range.
            int maxGap = 3;
            List labels = new ArrayList();
            LabelBase freeSegment = null;
            int freeSegmentEnd = -1;
            for (int segno = 0; segno < segments.size(); ++segno) {
                LabelBase segment = (LabelBase)segments.get(segno);
                int end = segment.startPos + segment.endPos;
                if (freeSegment == null) {
                    freeSegment = segment;
                    freeSegmentEnd = end;
                    continue;
                }
                int spacing = segment.startPos - freeSegmentEnd;
                if (spacing > 3) {
                    int matchedlen = freeSegmentEnd - freeSegment.startPos;
                    labels.add(new PairDescriptor(freeSegment.startPos, matchedlen));
                    freeSegment = segment;
                    freeSegmentEnd = end;
                    continue;
                }
                freeSegmentEnd = end;
            }
            // The last open range is flushed after the loop; with no segments at all, the list is
            // empty.
            if (null != freeSegment) {
                int size = freeSegmentEnd - freeSegment.startPos;
                labels.add(new PairDescriptor(freeSegment.startPos, size));
            }
            return labels;
        }
        catch (DecodeException2 | MetadataException2 e2) {
            throw new WrappedException2(e2.getMessage(), e2);
        }
    }

    static {
        lengthOrder = new RankComparator2();
        offsetOrder = new RankedComparator();
    }

    public SegmentRewriter(int i, byte[] fileBuffer) {
        super(i);
        this.data = fileBuffer;
    }
}
