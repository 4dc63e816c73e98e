package solvazo;

/**
 * Sets the photo view's alpha from the index and repaints it.
 */
class ProgressAlphaRunnable implements Runnable {

    final ProgressUpdateTask owner;

    final int index;

    @Override
    public void run() {
        float alpha = 1.0f - (index / 50.0f);
        owner.parent.window.photoView.setAlpha(alpha);
        owner.parent.window.photoView.repaint();
    }

    ProgressAlphaRunnable(ProgressUpdateTask _owner, int _index) {
        super();
        owner = _owner;
        index = _index;
    }
}
