package unnamed;

public interface ImageSink {

    void setWindow(int x0, int y0, int width, int height, int cropOffset, int rawWidth);

    void setValue(int x, int y, double value) throws ArgumentException;

    double getValue();
}
