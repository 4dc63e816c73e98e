/*
 * A file filter that rejects directories. It accepts a file when its lowercased, rewritten name
 * starts with the extension key rewritten the same way, and ends with one of two suffixes.
 */
package solvazo;

import unnamed.WeakWeakMap;

import java.io.File;
import java.io.FileFilter;

import unnamed.Container2;

class ExtensionFilter
    implements FileFilter {
  final MainFrame mainWindow;
  final String ext;

  ExtensionFilter(MainFrame mainWindow, String ext) {
    this.mainWindow = mainWindow;this.ext = ext;
  }

  @Override
  public boolean accept(File file) {
    if (file.isDirectory()) {
      return false;
    }
    String extension = file.getName().toLowerCase().replaceAll(Container2.decode(""), WeakWeakMap.I(""));

    // The key goes through the same lowercase and replaceAll steps as the name, so both sides are
    // compared in the same form.
    String ext = this.ext.toLowerCase().replaceAll(Container2.decode(""), WeakWeakMap.I(""));
    
    // The end test checks against both the pattern text and the replacement text used in the
    // rewrite above.
    return (extension.startsWith(ext)) && ((extension.toLowerCase().endsWith(Container2.decode(""))) || (extension.toLowerCase().endsWith(WeakWeakMap.I(""))));
  }
}
