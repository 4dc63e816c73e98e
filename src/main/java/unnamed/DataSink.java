/*
 * Data stream exposing its buffer, offset, length, limit, position and sub-regions.
 */
package unnamed;

public interface DataSink extends DataStream {
   DataStream getBuffer();

   int getOffset();

   int getLength();

   SizedValue createRegion(int x, int y, int width, int height);

   int getLimit();

   int getPosition();
}
