package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class ResourceMessages {

  public static Map cache = new HashMap();

  private ResourceBundle bundle;

  public char getChar(String key) {
    String s = getString(key);
    if (s == null || s.trim().length() == 0) return 0;
    return s.charAt(0);
  }

  public String getString(String key) {
    return expandReferences(String.valueOf(bundle.getObject(key)));
  }

  private ResourceMessages(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  public String formatMessage(String key, Object[] params) {
    String pattern = getString(key);
    return MessageFormat.format(pattern, params);
  }

  private static String packageOf(Class cz) {
    String name = cz.getName();
    int pos = name.lastIndexOf('.');
    if (pos != -1) {
      name = name.substring(0, pos);
    } else {
      name = "";
    }
    return name;
  }

  public static ResourceMessages forClass(Class clazz) {
	String name = clazz.getName() + ""; 
    return ResourceMessages.forBundleName(name);
  }

  /**
   * Expands key references inside the supplied string. A reference may
   * name another bundle in front of a separator; otherwise the same
   * bundle is used. Recursive expansion is supported. If
   * <code>str</code> is null then no expansion is performed.
   *
   * @param str message to expand
   * @return expanded message
   */
  private String expandReferences(String str) {
    String result = str;
    if (str != null) {
      int begin = str.indexOf(Labels2.decode(""));
      if (begin != -1) {
        int end = str.indexOf("}", begin);
        String keyref = str.substring(begin + 2, end);
        int pos = keyref.indexOf(TextDecoder.decode((Object) ""));
        if (pos != -1) {
          String bundle = keyref.substring(0, pos);
          String key = keyref.substring(pos + 1);
          result = ResourceMessages.forBundleName(bundle).getString(key);
        } else {
          result = getString(keyref);
        }
        result = str.substring(0, begin) +
                 result +
                 expandReferences(str.substring(end + 1));
      }
    }
    return result;
  }

  public static ResourceMessages forBundleName(String key) {
    ResourceMessages result = (ResourceMessages)cache.get(key);
    if (result == null) {
      ResourceBundle bundle = ResourceBundle.getBundle(key);
      result = new ResourceMessages(bundle);
      cache.put(key, result);
    }
    return result;
  }

  /**
   * Returns the ResourceMessages for the package of the supplied class.
   *
   * @param clz class for which to find resources
   * @return resource messages
   */
  public static ResourceMessages forPackageOf(Class clz) {
    String name = packageOf(clz) + ".AllRB";
    return forBundleName(name);
  }

  /**
   * Returns the ResourceMessages for the package of this class.
   *
   * @return resource messages
   */
  public static ResourceMessages getDefault() {
    return forPackageOf(ResourceMessages.class);
  }

  /**
   * Expands the references inside the supplied message using the
   * default resource bundle.
   *
   * @param msg message to expand
   * @return expanded message
   */
  public static String getExpanded(String msg) {
    return getDefault().expandReferences(msg);
  }

  /**
   * Expands the references inside the supplied message using the
   * default resource bundle and formats the result with the supplied
   * parameters.
   *
   * @param msg message to expand
   * @param args parameters to message as instances of MessageFormat
   * @return string representing the message
   */
  public static String formatExpanded(String msg, Object[] args) {
    String pattern = getDefault().expandReferences(msg);
    return MessageFormat.format(pattern, args);
  }
}
