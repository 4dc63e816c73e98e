/*
 * Wraps each frame directory of a Metadata2 in a DirectoryItem, in item order, and answers lookups
 * across them. Attribute and marker searches return the first segment's match. buildTable puts one
 * Ifd per distinct marker into a LookupTable. getChromaticities reads GPS latitude and longitude
 * from the directory under marker 0xfffffffd into a Coordinate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SegmentGroup extends SegmentListBase implements
		Describable {
	public SegmentGroup(Metadata2 metadata) {
		context = metadata;
		for (int i = 0; i < metadata.items.size(); i++) {
			addSegment(new DirectoryItem((FrameDirectory) metadata.items.get(i)));
		}
	}
	public ArrayList getAllSegments() {
		ArrayList result = new ArrayList();
		// The base list holds the DirectoryItems themselves; this override flattens their own
		// segments, so getSegments is the way to reach the containers.
		ArrayList containers = super.getAllSegments();
		for (int i = 0; i < containers.size(); i++) {
			DirectoryItem container = (DirectoryItem)containers.get(i);
			result.addAll(container.getAllSegments());
		}
		return result;
	}
	public IfdEntry findAttribute(AttributeKey attribute)
			throws MetadataException2 {
		ArrayList segments = getSegments();
		for (int i = 0; i < segments.size(); i++) {
			DirectoryItem segment = (DirectoryItem)segments.get(i);
			IfdEntry value = segment.findAttribute(attribute);
			if (null != value) {
				return value;
			}
		}
		return null;
	}
	public FrameDirectory findByMarker(int marker) {
		ArrayList segments = getSegments();
		for (int i = 0; i < segments.size(); i++) {
			DirectoryItem segment = (DirectoryItem)segments.get(i);
			if (segment.marker == marker) {
				return DirectoryItem.getFrame(segment);
			}
		}
		return null;
	}
	public LookupTable buildTable() throws WrappedException2 {
		// settings.width is the tag given to the LookupTable and to every buildIfd call.
		int tag = context.settings.width;
		LookupTable lookupTable = new LookupTable(tag);

		ArrayList segments = getSegments();
		for (int i = 0; i < segments.size(); i++) {
			DirectoryItem segment = (DirectoryItem)segments.get(i);
			// A marker already in the table is skipped, so a later segment with the same marker
			// adds no Ifd.
			if (null == lookupTable.findIfd(segment.marker)) {
				Ifd ifd = segment.buildIfd(tag);
				lookupTable.addIfd(ifd);
			}
		}
		return lookupTable;
	}
	public ArrayList getSegments() {
		return super.getAllSegments();
	}
	public Coordinate getChromaticities() throws MetadataException2 {
		FrameDirectory directory = findByMarker(0xfffffffd);
		if (null == directory) {
			return null;
		}
		IfdEntry latRef = directory.findEntry(Describable.GPS_LATITUDE_REF);
		IfdEntry lat = directory.findEntry(Describable.GPS_LATITUDE);
		IfdEntry lonRef = directory.findEntry(Describable.GPS_LONGITUDE_REF);
		IfdEntry lon = directory.findEntry(Describable.GPS_LONGITUDE);
		// If any of the four GPS entries is missing, the result is null rather than an exception.
		if (latRef == null || lat == null || lonRef == null || lon == null) {
			return null;
		}
		String northOrSouth = latRef.getString();
		Rational[] latitudes = (Rational[])lat.getValue();
		String eastOrWest = lonRef.getString();
		Rational[] longitudes = (Rational[])lon.getValue();
		// Each array must hold exactly degrees, minutes and seconds at indexes 0 to 2; any other
		// length throws MetadataException2.
		if (latitudes.length == 3 && longitudes.length == 3) {
			Rational latDegree = latitudes[0];
			Rational latMin = latitudes[1];
			Rational latSec = latitudes[2];
			Rational lonDegree = longitudes[0];
			Rational lonMin = longitudes[1];
			Rational lonSec = longitudes[2];
			return new Coordinate(northOrSouth, eastOrWest, latDegree, latMin,
					latSec, lonDegree, lonMin, lonSec);
		} else {
			throw new MetadataException2(MetadataMessages.decode(""));
		}
	}
	public List collectAllValues() throws MetadataException2 {
		List result = new ArrayList();
		ArrayList segments = getSegments();
		for (int i = 0; i < segments.size(); i++) {
			DirectoryItem segment = (DirectoryItem)segments.get(i);
			// Values are gathered segment by segment in list order, and duplicates across segments
			// are kept.
			result.addAll(segment.collectValues());
		}
		return result;
	}
	public final Metadata2 context;
}
