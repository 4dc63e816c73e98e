package solvazo;

/**
 * Shows the log of a metadata write when some photos failed.
 */
class ResultNotifier implements Runnable {

    final SolvaZoMain owner;
    final int failed;

    @Override
    public void run() {
        if (failed > 0) {
            SolvaZoMain.mainFrame.showLogDialog();
        }
    }

    ResultNotifier(SolvaZoMain owner, int failed) {
        this.owner = owner;
        this.failed = failed;
    }
}
