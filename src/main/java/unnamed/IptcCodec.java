/*
 * Reads and writes a metadata block made of a signature followed by marked segments, where some
 * segments carry 0x1C-prefixed records. readMetadata hands off to parseMetadata, which has
 * readSegments split the block into Segment2 objects and then runs parseRecords over each segment
 * whose hasRecords is true, pairing the records with the segments. encodeSegments writes the same
 * segment layout back, and encodeRecords builds a record payload. Names and data are padded so
 * each name field and each data field takes an even number of bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class IptcCodec
extends AbstractMetadataCodec
implements MetadataCodec
{

	/**
	 * Byte order passed to the ByteReader2 in readSegments and set on the codec by the
	 * constructor.
	 */
	private static final int MARKER_TYPE = 0x4d;

	public PairedItemLists readMetadata(final byte[] data, final Map options)
	throws MetadataException2, IOException
	{
		// Each lookup falls back to false, and strip simply takes the strictness flag's value.
		final boolean checkStrict = BooleanMapLookup.getBoolean(options,"",false);
		final boolean isDebugMode = BooleanMapLookup.getBoolean(options,"",false);
		final boolean strip = checkStrict;
		return parseMetadata(data,isDebugMode,strip);
	}


	/**
	 * Encodes a list of {@link Segment2} objects into a byte array.
	 */
	public byte[] encodeSegments(final PairedItemLists segments)
	throws java.io.IOException, WrappedException2
	{
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		final BitWriter3 writer = new BitWriter3(bos);
		writer.write(this.signature);

		// Segments come from the second list of the PairedItemLists, the same slot parseMetadata
		// fills with the segments it read.
		final List<Segment2> segs = segments.getSecondListCopy();

		for (int i=0;i<segs.size();i++) {

			final Segment2 segment = (Segment2)segs.get(i);
			writer.write(this.segmentMarker);

			// The tag must fit the unsigned 16-bit field written next, so for example 0x10000 is
			// rejected.
			if (segment.tag < 0 || segment.tag > 0xFFFF) {
				throw new WrappedException2(Triangle.descramble(""));
			}

			// Tag number
			writer.writeShort(segment.tag);
			// Write the segment name
			if (segment.name.length > 255 ) {
				throw new WrappedException2(StringListProperties.xorTransform((Object) "")+segment.name.length);
			}

			// The name is stored as one length byte followed by the bytes, and the 255 limit keeps
			// that length within the single byte.
			writer.write(segment.name.length);
			writer.write(segment.name);

			// Pad after an even-length name so the length byte plus name is even: a 4-byte name
			// gives 1+4=5 bytes, padded to 6. readSegments skips the same pad, including after an
			// empty name.
			if ((segment.name.length % 2) == 0) {
				writer.write(0);
			}
			// Write the data size
			if (segment.payload.length > 0x7FFF) {
				// Payloads over 0x7FFF (32767) bytes throw, abandoning the whole encode.
				throw new WrappedException2(Triangle.descramble("")+segment.payload.length);
			}

			// The size is written as an int; readSegments reads it back through readLength.
			writer.writeInt(segment.payload.length);

			writer.write(segment.payload);
			//  If segment data is an odd number of bytes long, 0-pad
			if ((segment.payload.length % 2) == 1) {
				writer.write(0);
			}
		}

		writer.flush();

		return bos.toByteArray();
	}

	public byte[] encodeRecords(List records)
	throws WrappedException2, java.io.IOException
	{
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Unlike encodeSegments, this writer is given the codec's byte order.
		final BitWriter3 writer = new BitWriter3(bos,getByteOrder());

		// Leading record: marker, record 2, dataset RECORD_VERSION, a length of 2, then the
		// two-byte value 2.
		writer.write(0x1c);  // Marker
		writer.write(2);
		writer.write(RECORD_VERSION);
		writer.writeShort(2);
		writer.writeShort(2);

		// Clone
		records = new ArrayList(records);

		// Sort
		final Comparator c = new DescendingOrderComparator(this);

		// Sorting the copy rather than the argument leaves the caller's list in its original
		// order.
		Collections.sort(records,c);

		for (int i = 0; i <  records.size(); i++) {

			final NamedEntry2 e = (NamedEntry2) records.get(i);
			// Entries for RECORD_VERSION are dropped because the version record was already
			// written at the start; without this check it would appear twice.
			if (e.owner.code == RECORD_VERSION) {
				continue;
			}

			writer.write(0x1C);  // Marker
			writer.write(2);

			// Dataset numbers are written as a single byte, so only 0 to 255 are accepted.
			if (e.owner.code < 0 || e.owner.code > 0xFF) {
				throw new WrappedException2(StringListProperties.xorTransform((Object) "")+e.owner.code);
			}

			writer.write(e.owner.code);

			final byte[] bytes = e.name.getBytes("");

			// Round-trip check: if decoding the bytes does not give back e.name exactly, the text
			// cannot be stored faithfully and the record is refused.
			if (!new String(bytes,"").equals(e.name)) {
				throw new WrappedException2(Triangle.descramble(""));
			}

			// The two-byte length goes before the data.
			writer.writeShort(bytes.length);

			writer.write(bytes);
		}

		final byte[] result = bos.toByteArray();

		return result;
	}


	/**
	 * Walks 0x1C records from the start of bytes and returns a NamedEntry2 for each record-2
	 * dataset other than 0. It stops quietly, returning what it has, at a wrong marker or an
	 * oversized length.
	 */
	public List parseRecords(final byte[] bytes, final boolean isDebugMode)
	throws MetadataException2, IOException
	{
		final List result = new ArrayList();
		int p = 0;

		// At least two bytes must remain for the marker and the record number; a single trailing
		// byte ends the loop.
		while (p + 1 < bytes.length) {

			final int marker = 0xFF & bytes[p++];

			if (isDebugMode) {
				Logger2.write(StringListProperties.xorTransform((Object) ""),marker+Triangle.descramble("")
						+ Integer.toHexString(marker) + StringListProperties.xorTransform((Object) ""));
			}
			// marker == 0x1c
			if (marker != 0x1C) {

				if (isDebugMode) {
					System.out.println(Triangle.descramble(""));
				}

				// Data not starting with 0x1C ends parsing rather than raising an error.
				return result;
			}

			final int recordNumberAsInt = 0xFF & bytes[p++];

			if (isDebugMode) {
				Logger2.write(StringListProperties.xorTransform((Object) ""),recordNumberAsInt+Triangle.descramble("")
						+ Integer.toHexString(recordNumberAsInt) + StringListProperties.xorTransform((Object) ""));
			}
			// Only record number 2 is read; the field, length and data of others are passed over

			if (recordNumberAsInt != 2) {
				// Here p sits on the dataset byte, so 3 covers that byte plus the two-byte length
				// read at p+1: with p=10 and a length of 4, the next marker is read at 17.
				p += 3 + readUnsignedShort(StringListProperties.xorTransform((Object) ""), p + 1, bytes);
				continue;
			}

			final int field = 0xFF & bytes[p];

			if (isDebugMode) {
				Logger2.write(Triangle.descramble(""),field+StringListProperties.xorTransform((Object) "")
						+ Integer.toHexString(field) +Triangle.descramble(""));
			}

			p++;

			final int length = readUnsignedShort(StringListProperties.xorTransform((Object) ""),p,bytes);

			p += 2;

			// A length above 0x7FFF, that is one with the top bit set, is treated as corrupt and
			// ends parsing with the records read so far.
			final boolean corrupt = length > 0x7FFF;

			if (corrupt && isDebugMode) {
				Logger2.logWarning(Triangle.descramble("")+(length&0x7fff));
			}


			if (corrupt) {
				return result;
			}

			final byte[] payload= readBytes(StringListProperties.xorTransform((Object) ""),bytes,p,length);
			// p moves past the data before the dataset-0 check, so skipping that dataset keeps the
			// position aligned.
			p += length;

			if (field == 0) {
				// Dataset 0 is skipped
				if (isDebugMode) {
					System.out.println(Triangle.descramble("")+result.size());
				}

				continue;
			}

			final String v = new String(payload,"");

			// Unlisted dataset numbers still get an entry, through ErrorInfo.unknown in
			// TagRegistry.lookup.
			final ErrorInfo k = TagRegistry.lookup(field);
			final NamedEntry2 env = new NamedEntry2(k,v);

			result.add(env);
		}

		return result;
	}

	/**
	 * Records from all segments are concatenated in segment order; segments without records add
	 * nothing to the first list but still appear in the second.
	 */
	public PairedItemLists parseMetadata(final byte[] bytes, final boolean isDebugMode, final boolean strip)
	throws MetadataException2, IOException
	{
		final List result = new ArrayList();
		final List segments = readSegments(bytes,isDebugMode,strip);

		for (int i = 0; i < segments.size(); i++) {

			final Segment2 s = (Segment2) segments.get(i);

			if (s.hasRecords()) {
				// Segments may hold records
				final List entries = parseRecords(s.payload,isDebugMode);
				result.addAll(entries);
			}
		}

		final PairedItemLists cl = new PairedItemLists(result,segments);
		return cl;
	}

	public boolean hasSignature(final byte[] appExtension)
	{
		// Returns true only when the signature is followed immediately by one segment marker, the
		// same prefix readSegments requires.
		if (!regionMatches(appExtension,0,this.signature,0,this.signature.length)) {
			return false;
		}

		final int p = this.signature.length;

		// Guards the marker comparison against data that ends at or just after the signature.
		if (p + this.segmentMarker.length>appExtension.length) {
			return false;
		}

		if (!regionMatches(appExtension,p,this.segmentMarker,0,this.segmentMarker.length)) {
			return false;
		}

		return true;
	}

	// ------------------------------------------------------------------
	//                                                     Public Methods
	// ------------------------------------------------------------------

	public IptcCodec()
	{
		setByteOrder(MARKER_TYPE);
	}

	/**
	 *  Parses the segments contained in the given payload.
	 */
	public List readSegments(final byte[] payload, final boolean isDebugMode, final boolean strip)
	throws MetadataException2, IOException
	{
		final List result = new ArrayList();
		final ByteReader2 scanner = new ByteReader2(payload,MARKER_TYPE);

		// The header must equal the signature exactly, or a MetadataException2 is thrown before
		// any segment is read.
		final byte[] header = scanner.readFixedBytes(this.signature.length,StringListProperties.xorTransform((Object) ""));

		if (!equalsBytes(header,this.signature)) {
			throw new MetadataException2(Triangle.descramble(""));
		}

		while (true) {

			final byte[] segMarker = scanner.readBlock(this.segmentMarker.length,StringListProperties.xorTransform((Object) ""),false,false);

			// A null marker block ends the loop and returns the segments read so far.
			if (null== segMarker) {
				return result;
			}

			// A marker that is present but different is an error, not an end.
			if (!equalsBytes(segMarker,this.segmentMarker)) {
				throw new MetadataException2(Triangle.descramble(""));
			}

			final int tag = scanner.readUnsignedShort(StringListProperties.xorTransform((Object) ""));
			if (isDebugMode) {
				Logger2.write(Triangle.descramble(""),tag+StringListProperties.xorTransform((Object) "")
						+ Integer.toHexString(tag) + Triangle.descramble(""));
			}

			int nameLength = scanner.readByte(StringListProperties.xorTransform((Object) ""));

			if (isDebugMode && nameLength > 0) {
				Logger2.write(Triangle.descramble(""),nameLength+StringListProperties.xorTransform((Object) "")
						+ Integer.toHexString(nameLength) + Triangle.descramble(""));
			}

			byte[] segmentName = null;

			// An empty name is just the length byte, which is odd, so one pad byte follows to keep
			// the field even.
			if (nameLength == 0) {
				scanner.readByte(StringListProperties.xorTransform((Object) ""));

				segmentName = new byte[0];
			}
			else {

				segmentName = scanner.readBlock(nameLength,Triangle.descramble(""),isDebugMode,strip);

				// A null name block ends parsing and drops the partial segment.
				if (null==segmentName) {
					return result;
				}
				// A pad follows when the segment name size is even
				if ((nameLength % 2) == 0) {
					scanner.readByte(StringListProperties.xorTransform((Object) ""));
				}
			}

			final int segmentSize = scanner.readLength(Triangle.descramble(""));

			if (isDebugMode) {
				Logger2.write(StringListProperties.xorTransform((Object) ""),segmentSize+Triangle.descramble("")
						+ Integer.toHexString(segmentSize) + StringListProperties.xorTransform((Object) ""));
			}

			final byte[] tmpData = scanner.readBlock(segmentSize,Triangle.descramble(""),isDebugMode,strip);

			// Missing data also stops parsing; segments added earlier stay in result.
			if (null==tmpData) {
				break;
			}

			final Segment2 s = new Segment2(tag,segmentName,tmpData);

			result.add(s);

			// Unpad if segment data size is an odd number of bytes
			if (segmentSize % 2 != 0) {
				scanner.readByte(StringListProperties.xorTransform((Object) ""));
			}
		}

		return result;
	}
}
