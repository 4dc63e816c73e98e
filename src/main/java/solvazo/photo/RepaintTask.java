/*
 * Runnable that repaints the main frame's photo set when run.
 */
package solvazo.photo;

import solvazo.SolvaZoMain;

class RepaintTask implements Runnable {
        final PreviewLoadTask owner;

        RepaintTask(PreviewLoadTask owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            SolvaZoMain.mainFrame.getPhotoSet().repaint();                
        }
    }
