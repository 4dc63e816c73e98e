/*
 * Maps numeric marker codes to named instances. Codes 0 to 6 and 255 resolve to shared constants,
 * and any other code gets a newly built instance with a default name.
 */
package unnamed;

import solvazo.FolderProcessor;

public class MarkerType extends BaseType {
    public static final MarkerType NONE = new MarkerType(0, ErrorMessages.decodeString(""));
    public static final MarkerType FIRST = new MarkerType(1, FolderProcessor.decryptString(""));
    public static final MarkerType SECOND = new MarkerType(2, ErrorMessages.decodeString(""));
    public static final MarkerType THIRD = new MarkerType(3, FolderProcessor.decryptString(""));
    public static final MarkerType FOURTH = new MarkerType(4, ErrorMessages.decodeString(""));
    public static final MarkerType FIFTH = new MarkerType(5, FolderProcessor.decryptString(""));
    public static final MarkerType SIXTH = new MarkerType(6, ErrorMessages.decodeString(""));
    public static final MarkerType LAST = new MarkerType(255, FolderProcessor.decryptString(""));

    /**
     * The constructor is private, so instances come only from the constants and fromCode.
     */
    private MarkerType(int code, String name) { super(code, name); }

    public static MarkerType fromCode(int code) {
        // Each listed code returns the same object every time, while the final branch builds a new
        // one per call, so two lookups of an unlisted code such as 7 give distinct objects.
        if (code == 0) { return MarkerType.NONE; }
        else if (code == 1) { return MarkerType.FIRST; }
        else if (code == 2) { return MarkerType.SECOND; }
        else if (code == 3) { return MarkerType.THIRD; }
        else if (code == 4) { return MarkerType.FOURTH; }
        else if (code == 5) { return MarkerType.FIFTH; }
        else if (code == 6) { return MarkerType.SIXTH; }
        else if (code == 255) { return MarkerType.LAST; }
        else return new MarkerType(code, ErrorMessages.decodeString(""));
    }
}
