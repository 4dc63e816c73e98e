package unnamed;


import java.util.Enumeration;
import java.util.Vector;

/**
 * A decrementing countdown timer that counts (in milliseconds) to 0,
 * then fires a "timeout" event. If the timer is cancelled before time
 * runs out, the event won't be fired.
 *
 */
public class CountdownTimer implements Runnable {
    
    /**
     * The list of current listeners.
     * Expected to be very short (normally only one).
     */
    private final Vector<Listener> listeners = new Vector<Listener>(1);
    
    /**
     * The time to count down from (in milliseconds).
     */
    private final long timeoutMillis;
    
    /**
     * @invariant Flag set to true when the timer is cancelled.
     */
    private boolean cancelled = false;

    /**
     * Creates a new timer for the given timeout.
     * 
     * @param timeout The timeout.
     * @throws IllegalArgumentException If {@code timeout} is not
     * positive.
     */
    public CountdownTimer(long timeout) {
        if (timeout < 1) {
            throw new IllegalArgumentException (CollectionUtil.I(""));
        }
        
        timeoutMillis  = timeout;
    }

    /**
     * Starts this timer in a new daemon thread.
     */
    public synchronized void start () {
        cancelled = false;
        Thread timerThread = new Thread (this, Keys.decodeString(""));
        timerThread.setDaemon(true);
        timerThread.start ();
    }

    public void run() {
        boolean timeLeft;
        long start = System.currentTimeMillis ();

        synchronized (this) {
            long sleepTime = timeoutMillis
                    - (System.currentTimeMillis () - start);
            for  (timeLeft = sleepTime > 0L; !cancelled && timeLeft;
                    timeLeft = sleepTime > 0L) {
                try {
                    wait (sleepTime);
                } catch (InterruptedException ie) {}
                
                sleepTime = timeoutMillis
                        - (System.currentTimeMillis () - start);
            }
        }
        
        if (!timeLeft) {
            fireTimeout ();
        }
    }

    /**
     * Fires the timeout event.
     */
    public final void fireTimeout () {
        Enumeration listenerList = listeners.elements ();
        
        while (listenerList.hasMoreElements ()) {
            Listener l = (Listener) listenerList.nextElement ();
            l.onTimeout (this);
        }
    }

    /**
     * Cancels this timer.
     * The timeout action will not occur unless the timer is started again.
     */
    public synchronized void cancel () {
        cancelled = true;
        notifyAll ();
    }

    /**
     * Removes a listener from this timer.
     */
    public void removeListener (Listener l) {
        listeners.removeElement (l);
    }

    /**
     * Adds a listener for timeouts.
     * The listener will be called automatically (in a different thread) if
     * this timer "times out".
     */
    public void addListener (Listener l) {
        listeners.addElement (l);
    }
}
