package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.options.SerializeOptions;
import com.drew.imaging.FileType;
import com.drew.imaging.FileTypeDetector;
import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.xmp.XmpDirectory;

public interface ImageWriter2 {
  public static final int KIND_NONE = 0;
  public static final int KIND_FIRST = 1;
  public static final int KIND_HIGH = 5;
  public static final int KIND_MEDIUM = 4;
  public static final int KIND_MID = 3;
  public static final int KIND_LOW = 2;

  // namespaces of the XMP sidecar properties
  public static final String NS_SETTINGS = XMPConst.NS_CAMERARAW;
  public static final String NS_EXIF = XMPConst.NS_EXIF;
  public static final String NS_BASIC = XMPConst.NS_XMP;
  // the names of these namespaces are hidden strings
  public static final String NS_APP = Strings4.decode("");
  public static final String NS_IMAGE = Strings4.decode("");
  public static final String NS_MARKER = Strings4.decode("");
  public static final String NAMESPACE = Strings4.decode("");

  /** a new document for the XMP sidecar of a raw file */
  public static WriteOptions createRawDocument() throws CodedException2 {
    return new WriteOptions(XMPMetaFactory.create());
  }

  /** a new document for the XMP sidecar of a rendered (JPEG, PNG, TIFF) file */
  public static WriteOptions createRenderedDocument() throws CodedException2 {
    return new WriteOptions(XMPMetaFactory.create());
  }

  /** a new document holding only adjustment settings */
  public static WriteOptions createAdjustmentDocument() throws CodedException2 {
    return new WriteOptions(XMPMetaFactory.create());
  }

  /** reads an XMP sidecar file; for a photo its sidecar, else the packet inside the photo; null if it can't be read */
  public static WriteOptions read(File file) {
    if (isImage(file) && !sidecarOf(file).isFile()) {
      try {
        XmpDirectory xmp = ImageMetadataReader.readMetadata(file).getFirstDirectoryOfType(XmpDirectory.class);
        return xmp == null ? null : new WriteOptions(xmp.getXMPMeta());
      } catch (IOException | ImageProcessingException e) {
        return null;
      }
    }
    try (InputStream in = new FileInputStream(isImage(file) ? sidecarOf(file) : file)) {
      return new WriteOptions(XMPMetaFactory.parse(in));
    } catch (IOException | XMPException e) {
      return null;
    }
  }


  public String getLabel();
  public int size();
  public void setLabel(String label) throws DecodeException3;
  public Config2 getConfig();
  public void setConfig(Config config);
  public void setScale(double scale);
  public int getDepth();
  public Date getCreated();
  public int getIndex();
  public boolean isActive();
  public double getRatio();
  public ShortAttributes getOwner();
  public Header3 getFormat();
  public void setOwner(ShortAttributes owner);
  public void setDate(Calendar date);
  public void reset();
  public void setFlag(byte flag);
  public Config getSettings();
  public void setHandler(Handler handler);
  public Policy getPolicy();
  public void setEnabled(boolean flag);
  public int getPriority();
  public String getSummary();
  public boolean isVisible();
  public void setCreated(Date date);
  public byte getFlag();
  public void setIndex(int index);
  public Handler getHandler();
  public void clearState();
  public void setRules(ConfigView view);
  public ConfigView getRules();
  public void setSummary(String summary);

  // writes an XMP document into a sidecar file, for a photo the one beside it; false when that fails
  public static boolean write(File file, WriteOptions doc) {
    try (OutputStream out = new FileOutputStream(isImage(file) ? sidecarOf(file) : file)) {
      XMPMetaFactory.serialize(doc.getMeta(), out, new SerializeOptions().setOmitPacketWrapper(true));
      return true;
    } catch (IOException | XMPException e) {
      return false;
    }
  }

  // the sidecar beside a photo: its base name with the sidecar extension, as SolvaZoMain.readPhotoFile names it
  private static File sidecarOf(File photo) {
    return new File(photo.getParentFile(), FileNames.getBaseName(photo) + TextUtil.decode(""));
  }

  private static boolean isImage(File file) {
    try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file))) {
      return FileTypeDetector.detectFileType(in) != FileType.Unknown;
    } catch (IOException e) {
      return false;
    }
  }
}
