/*
 * Holds six public version numbers and renders them as text, choosing a prefix by kind.
 */
package unnamed;

public class VersionInfo implements Constants {

	public int kind; // major kind
	public int major;
	public int minor;
	public int patch;
	public int build; // build id
	public int revision; // revision id

	public VersionInfo(int kind, int major, int minor, int patch, int build,
			int revision) {
		this.kind = kind;
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		this.build = build;
		this.revision = revision;
	}

	public String toString() {
		String s = DebugText.decodeString("");

		// Only kinds 0 to 4 are accepted; any other kind makes toString throw an Error.
		switch (kind) {
		case 0:
			s += CodecException.decode("");
			break;
		case 1:
			s += DebugText.decodeString("");
			break;
		case 2:
			s += CodecException.decode("");
			break;
		case 3:
			s += DebugText.decodeString("");
			break;
		case 4:
			s += CodecException.decode("");
			break;
		default:
			throw new Error(DebugText.decodeString(""));
		}
		// The numbers follow in the order major, minor, patch, build and revision, joined by fixed
		// text pieces.
		s += CodecException.decode("")
				+ major + "" 
				+ minor + DebugText.decodeString("");
		s += CodecException.decode("") + patch
				+ "" 
				+ build
				+ DebugText.decodeString("");
		s += CodecException.decode("") + revision;
		return s;
	}

}
