/*
 * Checks how ImageWriter2 reads and writes XMP: a written sidecar reads back, a malformed or
 * missing file gives null, and for a JPEG the embedded packet is read while writing goes to a
 * separate sidecar and leaves the image bytes alone.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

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
        // A missing file also gives null rather than an exception.
        assertNull(ImageWriter2.read(dir.resolve("missing.xmp").toFile()));
    }

    @Test
    void photoIsReadFromItsPacketAndNeverOverwritten() throws Exception {
        File jpg = dir.resolve("IMG_0002.jpg").toFile();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        byte[] image = Files.readAllBytes(jpg.toPath());
        // An APP1 payload: the identifier text ends with a NUL byte and the packet follows; it
        // declares the crs namespace, so NS_SETTINGS must name that same namespace for the read
        // below to find +0.50.
        byte[] app1 = ("http://ns.adobe.com/xap/1.0/\0<x:xmpmeta xmlns:x='adobe:ns:meta/'><rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>"
                + "<rdf:Description rdf:about='' xmlns:crs='http://ns.adobe.com/camera-raw-settings/1.0/' crs:Exposure2012='+0.50'/></rdf:RDF></x:xmpmeta>").getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two bytes are the start-of-image marker; the new segment goes right after it.
        out.write(image, 0, 2);
        // The APP1 marker comes first, then a big-endian length that counts its own two bytes but
        // not the marker; each byte cast keeps the low 8 bits.
        out.write(new byte[] {(byte) 0xFF, (byte) 0xE1, (byte) ((app1.length + 2) >> 8), (byte) (app1.length + 2)});
        out.write(app1);
        out.write(image, 2, image.length - 2);
        Files.write(jpg.toPath(), out.toByteArray());

        WriteOptions doc = ImageWriter2.read(jpg);
        assertEquals("+0.50", doc.getPropertyString(ImageWriter2.NS_SETTINGS, "Exposure2012"));
        doc.setProperty(ImageWriter2.NS_SETTINGS, "Exposure2012", "+1.00");
        assertTrue(ImageWriter2.write(jpg, doc));
        assertArrayEquals(out.toByteArray(), Files.readAllBytes(jpg.toPath()));
        // The sidecar takes the photo's name without its extension.
        assertTrue(dir.resolve("IMG_0002").toFile().isFile());
        // Reading after the write gives +1.00, so the sidecar wins over the packet still embedded
        // in the JPEG.
        assertEquals("+1.00", ImageWriter2.read(jpg).getPropertyString(ImageWriter2.NS_SETTINGS, "Exposure2012"));
    }
}
