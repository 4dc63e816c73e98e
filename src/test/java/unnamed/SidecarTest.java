package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SidecarTest {

    @TempDir
    Path dir;

    @Test
    void sidecarWrittenIsReadBack() throws Exception {
        WriteOptions doc = ImageWriter2.createRawDocument();
        doc.setProperty(ImageWriter2.NS_SETTINGS, "Exposure2012", "+0.35");
        File xmp = dir.resolve("IMG_0001.xmp").toFile();
        assertTrue(ImageWriter2.write(xmp, doc));
        assertEquals("+0.35", ImageWriter2.read(xmp).getPropertyString(ImageWriter2.NS_SETTINGS, "Exposure2012"));
    }

    @Test
    void unreadableSidecarGivesNull() throws Exception {
        File xmp = dir.resolve("broken.xmp").toFile();
        Files.writeString(xmp.toPath(), "<x:xmpmeta");
        assertNull(ImageWriter2.read(xmp));
        assertNull(ImageWriter2.read(dir.resolve("missing.xmp").toFile()));
    }
}
