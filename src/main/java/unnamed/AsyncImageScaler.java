/*
 * Runs image operations off the caller's thread: each submit overload wraps its arguments in a
 * task object, hands it to a shared static fixed-size pool, and returns a Future for the resulting
 * image. Every submit first calls ensureExecutor, which creates the pool lazily and rebuilds it
 * whenever it is missing, shut down or terminated. A caller can therefore shut the pool down
 * through getExecutor and later submits still run. The pool size comes from a system property read
 * once at class load, and a value below 1 makes class initialization fail.
 */
package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImagingOpException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import org.imgscalr.Scalr;

public class AsyncImageScaler {
    /**
     * Read once from the imgscalr.async.threadCount system property; Integer.getInteger returns
     * the default 2 when the property is absent or not a valid integer.
     */
    public static final int THREAD_COUNT = Integer.getInteger("imgscalr.async.threadCount", 2);
    /**
     * Null until the first submit; replaced by ensureExecutor after a shutdown, so holders of an
     * old reference may keep a closed pool.
     */
    public static ExecutorService executor;
    public static final String THREAD_COUNT_PROPERTY = "imgscalr.async.threadCount";

    static {
        // Rejecting a count of 0 or less here makes the class fail to initialize, rather than
        // newFixedThreadPool throwing IllegalArgumentException later on first use.
        if (THREAD_COUNT < 1) {
            throw new RuntimeException(WrappedException3.decodeString("") + THREAD_COUNT + StreamDrainer.decodeText(""));
        }
    }
    
    /**
     * Each submit returns at once; anything the wrapped task throws surfaces only from Future.get,
     * wrapped in an ExecutionException.
     */
    public static Future<BufferedImage> submit(BufferedImage image, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new ImageFilterTask2(image, ops));
    }
    
    public static Future<BufferedImage> submit2(BufferedImage image, int size, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new ImageOpTask2(image, size, ops));
    }
    
    public static Future<BufferedImage> submit(BufferedImage image, Scalr.Method tileSpec, Scalr.Mode tileContext, int size, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new ImageTileTask(image, tileSpec, tileContext, size, ops));
    }
    
    public static Future<BufferedImage> submit(BufferedImage image, Scalr.Rotation order, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new FilterTask2(image, order, ops));
    }
    
    public static Future<BufferedImage> submit2(BufferedImage image, int width, int height, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new ImageTaskRange(image, width, height, ops));
    }
    
    public static Future<BufferedImage> submit(BufferedImage image, Scalr.Method tileSpec, Scalr.Mode tileContext, int width, int height, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new FilterTask(image, tileSpec, tileContext, width, height, ops));
    }
    
    /**
     * Testing isShutdown and isTerminated as well as null means a pool closed by a caller is
     * swapped for a fresh one, instead of the next submit being rejected.
     */
    public static void ensureExecutor() {
        if(executor == null || executor.isShutdown() || executor.isTerminated()) {
            executor = createExecutor();
        }

    }
    
    public static Future<BufferedImage> submit(BufferedImage image, Scalr.Method tileSpec, int size, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new ImageSizeTask(image, tileSpec, size, ops));
    }
    
    public static Future<BufferedImage> submit(BufferedImage image, Scalr.Method tileSpec, int width, int height, BufferedImageOp... ops) {
        ensureExecutor();
        return executor.submit(new ImageFilterTask(image, tileSpec, width, height, ops));
    }
    
    public static Future<BufferedImage> submit(BufferedImage image, Scalr.Mode tileContext, int width, int height, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new ImageContextTask(image, tileContext, width, height, ops));
    }
    
    /**
     * Every pool thread comes from the given factory; a null factory is rejected before any pool
     * is built.
     */
    public static ExecutorService newExecutor(ThreadFactory factory) throws IllegalArgumentException {
        if (factory == null) {
            throw new IllegalArgumentException(StreamDrainer.decodeText(""));
        } else {
            return Executors.newFixedThreadPool(THREAD_COUNT, factory);
        }
    }
    
    public static Future<BufferedImage> submit(BufferedImage image, Scalr.Mode tileContext, int size, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new FilterTask3(image, tileContext, size, ops));
    }
    
    public static Future<BufferedImage> submit(BufferedImage image, int width, int height, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new ImageOpTask(image, width, height, ops));
    }
    
    public static Future<BufferedImage> submit(BufferedImage image, int size, Color color, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new ImageColorTask(image, size, color, ops));
    }
    
    /**
     * Default builder used by ensureExecutor, passing a new DaemonThreadFactory to newExecutor.
     */
    public static ExecutorService createExecutor() {
        return newExecutor(new DaemonThreadFactory());
    }
    
    public static Future<BufferedImage> submit(BufferedImage image, int x, int y, int width, int height, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new ImageRectTask(image, x, y, width, height, ops));
    }

    
    /**
     * Can return null before the first submit, or a pool already shut down; the next submit
     * replaces either.
     */
    public static ExecutorService getExecutor() {
        return executor;
    }
    
    /**
     * Example: submit(img, 150) queues an ImageTask carrying 150 and no extra ops, and the caller
     * reads the task's result from future.get().
     */
    public static Future<BufferedImage> submit(BufferedImage image, int size, BufferedImageOp... ops) throws IllegalArgumentException, ImagingOpException {
        ensureExecutor();
        return executor.submit(new ImageTask(image, size, ops));
    }
}
