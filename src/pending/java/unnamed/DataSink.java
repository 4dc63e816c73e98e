package unnamed;

public interface DataSink extends DataStream {
   DataStream getStream();

   int getOffset();

   int getLength();

   Region createRegion(int x, int y, int width, int height);
}
