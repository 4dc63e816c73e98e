package unnamed;

public class Rect {
    public float left;
    public float top;
    public float width;
    public float height;
}
