/*
 * Hides the shared controller frame and sizes and centers it on the first screen whose ID differs
 * from the given device, then shows it again. With only one screen, the frame is just hidden and
 * shown again.
 */
package solvazo;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

/**
 * Moves the controller window to the first screen other than the given device.
 */
class ScreenCenterRunnable implements Runnable {
   final GraphicsDevice device;
   final CommandAction owner;

   @Override
   public void run() {
      CommandAction.controller.setVisible(false);
      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
      GraphicsDevice[] screens = ge.getScreenDevices();
      for (GraphicsDevice gd: screens) {
         System.out.println(gd.getIDstring());
         if (!gd.getIDstring().contentEquals(device.getIDstring())) {
            // A temporary frame on the target screen gives setLocationRelativeTo a reference there
            // and is disposed right after. The size is the screen bounds minus 200 on each axis,
            // so 1920 by 1080 becomes 1720 by 880.
            JFrame dummyFrame = new JFrame(gd.getDefaultConfiguration());
            CommandAction.controller.pack();
            CommandAction.controller.setSize(gd.getDefaultConfiguration().getBounds().width - 200, gd.getDefaultConfiguration().getBounds().height - 200);
            CommandAction.controller.setLocationRelativeTo(dummyFrame);
            dummyFrame.dispose();
            break;
         }
      }
      CommandAction.controller.setVisible(true);
   }

   ScreenCenterRunnable(CommandAction owner, GraphicsDevice device) {
      this.owner = owner;
      this.device = device;
   }
}
