/*
 * An abstract exception that carries a timestamp and an arbitrary payload with its message. Both
 * are set at construction and read through getters.
 */
package unnamed;

public abstract class TimedValue extends BaseException {
   private Object payload;
   private long timestamp;

   public TimedValue(long timestamp, Object payload, String message) {
      super(message);
      this.timestamp = timestamp;
      this.payload = payload;
   }

   public Object getPayload() {
      return this.payload;
   }

   public long getTimestamp() {
      return this.timestamp;
   }
}
