/*
 * Wraps owner.updateSelection in a Runnable so it can be scheduled and run later.
 */
package solvazo;

class RefreshRunnable implements Runnable {
   final MainFrame owner;

   RefreshRunnable(MainFrame owner) { this.owner = owner; }

   @Override
   public void run() {
      owner.updateSelection();
   }
}
