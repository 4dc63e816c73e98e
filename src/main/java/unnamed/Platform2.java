package unnamed;

import java.io.File;

public final class Platform2 {
    private Platform2() {
    }

    public static boolean hasCaseInsensitiveEnvironment() {
        return File.separatorChar == '\\';
    }
}
