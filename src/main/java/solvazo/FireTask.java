/*
 * Defers selecting the photo at a captured index, delegating through the slider listener's owner
 * when run.
 */
package solvazo;

class FireTask implements Runnable {
   final RowSelectionSliderListener owner;
   final int                                  index;

   FireTask(RowSelectionSliderListener listener, int idx) {
      owner = listener;
      index = idx;
   }

   @Override
   public void run() {
      owner.owner.selectPhoto(index);
   }
}
