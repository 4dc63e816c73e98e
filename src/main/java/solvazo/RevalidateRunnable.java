/*
 * When run, revalidates and lays out cameraPanel2 and then validates and lays out the split pane's
 * left component, in that order.
 */
package solvazo;

class RevalidateRunnable implements Runnable {
   final MainFrame owner;
   @Override
   public void run() {
      owner.cameraPanel2.revalidate();
      owner.cameraPanel2.doLayout();
      owner.splitPane.getLeftComponent().validate();
      owner.splitPane.getLeftComponent().doLayout();
   }

   RevalidateRunnable(MainFrame owner) { this.owner = owner; }
}
