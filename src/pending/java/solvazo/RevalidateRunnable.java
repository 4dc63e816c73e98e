package solvazo;

class RevalidateRunnable implements Runnable {
   final MainFrame owner;
   @Override
   public void run() {
      owner.editPanel.revalidate();
      owner.editPanel.doLayout();
      owner.splitPane.getLeftComponent().validate();
      owner.splitPane.getLeftComponent().doLayout();
   }

   RevalidateRunnable(MainFrame owner) { this.owner = owner; }
}
