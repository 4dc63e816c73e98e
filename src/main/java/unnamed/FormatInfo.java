package unnamed;

public final class FormatInfo {
    // the version text is hidden like the other literals
    public static final String VERSION = SampleReader.decodeString("");
}
