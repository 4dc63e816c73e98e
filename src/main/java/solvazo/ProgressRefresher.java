/*
 * Redraws one photo-entry column: index is shifted by fixedColumnCount to get the table column,
 * then the photo set repaints.
 */
package solvazo;

class ProgressRefresher implements Runnable {

    final SolvaZoMain owner;
    final int index;
    public void run()
    {
        SolvaZoMain.mainFrame.getSettingsPanel().refreshColumn(index + PhotoTableModel.fixedColumnCount);
        SolvaZoMain.mainFrame.getPhotoSet().repaint();
    }

    ProgressRefresher(SolvaZoMain lrtimelapsemain, int i)
    {
        owner = lrtimelapsemain;
        index = i;
    }
}
