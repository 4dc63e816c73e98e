/*
 * Thread creation goes to one platform default factory per Ee instance, so the threads are
 * non-daemon, of normal priority and named pool-N-thread-M, with N fixed for each instance.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of a worker pool the way the platform does by default; subclasses adjust them.
 */
public class Ee implements ThreadFactory {
  private final ThreadFactory factory = Executors.defaultThreadFactory();

  @Override
  public Thread newThread(Runnable r)
  {
    return factory.newThread(r);
  }
}
