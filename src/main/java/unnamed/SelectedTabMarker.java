/*
 * Responds to selection changes on a JTabbedPane by rewriting each tab's label component as a
 * prefix plus the title text after a separator. The selected tab gets its own prefix, and the pane
 * is laid out again afterwards.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Updates the tab labels of a tabbed pane to mark the selected tab.
 */  
public class SelectedTabMarker implements ChangeListener
{
  @Override
  public void stateChanged(ChangeEvent event)
  {
    if (event.getSource() instanceof JTabbedPane)
    {
      JTabbedPane tabbedPane = (JTabbedPane) event.getSource();

      for (int i = 0; i < tabbedPane.getTabCount(); i++)
      {
        String prefix = SampleReader.decodeString("");
        if (i == tabbedPane.getSelectedIndex())
          prefix = ByteConvert.I(""); 
        
        JLabel c = (JLabel) tabbedPane.getTabComponentAt(i);
        if (c != null)
        {
          String title = tabbedPane.getTitleAt(i);
          // When the separator is absent, indexOf returns -1, so the whole title is kept.
          c.setText(prefix + title.substring(title.indexOf(SampleReader.decodeString("")) + 1));
        }
      }
      tabbedPane.doLayout();
    }
  }
}
