package unnamed;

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

  /** reads an XMP sidecar file; null if it can't be read */
  public static WriteOptions read(File file) {
    try (InputStream in = new FileInputStream(file)) {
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

  // writes an XMP document into a sidecar file; false when that fails
  public static boolean write(File file, WriteOptions doc) {
    try (OutputStream out = new FileOutputStream(file)) {
      XMPMetaFactory.serialize(doc.getMeta(), out, new SerializeOptions().setOmitPacketWrapper(true));
      return true;
    } catch (IOException | XMPException e) {
      return false;
    }
  }
}
