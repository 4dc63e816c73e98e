package unnamed;

/** Reassign priority and daemon status of generated threads.
 */
public class DaemonThreadFactory extends Ee
{

  @Override
  public Thread newThread(Runnable r)
  {
    Thread t = super.newThread(r);
    t.setDaemon(true);
    t.setPriority(Thread.MIN_PRIORITY);
    return t;
  }

}
