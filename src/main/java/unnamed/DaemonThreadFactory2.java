/*
 * Makes every thread from the base factory a daemon, which cannot keep the JVM alive.
 */
package unnamed;

public class DaemonThreadFactory2 extends BaseThreadFactory {
   @Override
   public Thread newThread(Runnable r, String name) {
      Thread thread = super.newThread(r, name);
      thread.setDaemon(true);
      return thread;
   }
}
