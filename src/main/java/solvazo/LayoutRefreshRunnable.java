/*
 * Revalidates and lays out the owner's second camera panel, then validates and lays out the left
 * component of its split pane.
 */
package solvazo;

/**
 * Glue to refresh layout, submitted to EDT as runnable
 *
 */
class LayoutRefreshRunnable implements Runnable
    {

    final MainFrame owner;

    @Override
    public void run()
        {
        owner.cameraPanel2.revalidate();
        owner.cameraPanel2.doLayout();
        owner.splitPane.getLeftComponent().validate();
        owner.splitPane.getLeftComponent().doLayout();
        }

    LayoutRefreshRunnable(MainFrame _owner)
        {
        owner = _owner;
        }

    }
