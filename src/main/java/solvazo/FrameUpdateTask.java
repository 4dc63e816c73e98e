/*
 * Refreshes one frame's settings column and repaints the photo set, both through the static
 * SolvaZoMain.mainFrame.
 */
package solvazo;

/**
 * Update application visually for new frame being displayed
 */
class FrameUpdateTask implements Runnable {

    final int index;
    final SolvaZoMain owner;

    @Override
    public void run()
    {
        // Frame columns come after the fixed columns: frame 0 with 2 fixed columns is column 2.
        SolvaZoMain.mainFrame.getSettingsPanel().refreshColumn(index + PhotoTableModel.fixedColumnCount);

        SolvaZoMain.mainFrame.getPhotoSet().repaint();
    }

    FrameUpdateTask(SolvaZoMain paramMainFrameSwap, int paramInt)
    {
        owner = paramMainFrameSwap;
        index = paramInt;
    }

}
