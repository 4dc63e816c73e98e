/*
 * Extends ValueSequence with frame index, delay and speed getters; their setters are deprecated.
 */
package unnamed;

public interface AnimationTiming extends ValueSequence {
   @Deprecated
   void setFrameIndex(int index);

   @Deprecated
   void setDelay(int delay);

   int getFrameIndex();

   int getDelay();

   @Deprecated
   void setSpeed(int speed);

   int getSpeed();
}
