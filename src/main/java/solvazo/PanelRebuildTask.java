/*
 * Runnable that replaces the owner's main panel content with its file chooser, using a decoded
 * layout constraint.
 */
package solvazo;

import unnamed.PointCloud;

/**
 * Rebuilds the main panel with a single component.
 */
class PanelRebuildTask implements Runnable
{

    final MainFrame owner;

    @Override
    public void run()
    {
        // Clearing first leaves the chooser as the only child.
        owner.mainPanel.removeAll();

        owner.mainPanel.add(owner.fileChooser, PointCloud.decodeString(""));

        owner.mainPanel.doLayout();

    }


    PanelRebuildTask(MainFrame paramMainFrameSwap)
    {
        owner = paramMainFrameSwap;
    }


}
