package unnamed;

import java.util.Map;

public class ComputeTask implements Runnable {
    /** Object performing the computation. */
    public final BaseThreadFactory computation;
    /** Context handed to the computation. */
    public final Owner context;
    /** Map handed to the computation. */
    public final Map results;
    /** Receives the result or the failure. */
    public final ResultCallback callback;

    /**
     * @param computation Object performing the computation.
     * @param context Context handed to the computation.
     * @param results Map handed to the computation.
     * @param callback Receives the result or the failure.
     */
    public ComputeTask(BaseThreadFactory computation,
                       Owner context,
                       Map results,
                       ResultCallback callback) {
        this.computation = computation;
        this.context = context;
        this.results = results;
        this.callback = callback;
    }

    public void run() {
        // reported with the failure if the computation throws before returning
        int result = 0xDEADBEEF;
        try {
            result = BaseThreadFactory.compute(computation, context,
                    results, BaseThreadFactory.accessConfig(computation), BaseThreadFactory.accessState(computation));
            callback.onResult(result);
        } catch (FilterStrings mue) {
            callback.onFailure(mue);
        } catch (Exception e) {
            callback.onFailure(new FilterStrings(ScoreComparator2.xorString(""), result, e));
        }
    }
}
