/*
 * Shows a separate tooltip for each column of a table header: setColumnTooltip keeps a map from
 * TableColumn to text, and mouseMoved looks up the column under the pointer and sets that text on
 * the header. It casts the event source to JTableHeader, so it must be registered on one. The
 * tooltip text is replaced only when the pointer reaches a different column, which lastColumn
 * tracks.
 */
package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

class HeaderTooltipListener extends MouseMotionAdapter
{

    Map tooltips;
    TableColumn lastColumn;
    final MainFrame owner;

    HeaderTooltipListener(MainFrame mainwindow)
    {
        tooltips = new HashMap();
        owner = mainwindow;
    }

    public void mouseMoved(MouseEvent mouseevent)
    {
        TableColumn tablecolumn = null;
        JTableHeader jtableheader = (JTableHeader) mouseevent.getSource();
        JTable jtable = jtableheader.getTable();
        TableColumnModel tablecolumnmodel = jtable.getColumnModel();
        // getColumnIndexAtX gives -1 beyond the last column, so tablecolumn stays null there and
        // leaving the columns also counts as a change of column.
        int i = tablecolumnmodel.getColumnIndexAtX(mouseevent.getX());
        if (i >= 0)
            tablecolumn = tablecolumnmodel.getColumn(i);
        if (tablecolumn != lastColumn)
        {
            jtableheader.setToolTipText((String) tooltips.get(tablecolumn));
            lastColumn = tablecolumn;
        }
    }

    public void setColumnTooltip(TableColumn tablecolumn, String s)
    {
        // A null text removes the entry, so that column then shows no tooltip.
        if (s == null)
            tooltips.remove(tablecolumn);
        else
            tooltips.put(tablecolumn, s);
    }
}
