package unnamed;

public class ColorConverter implements ByteStream {
    public int size() {
        return 0;
    }

    public void read(byte[] data) {
    }

    // packs a 24-bit RGB value into 15-bit RGB with the top bit set
    public int get(int rgb) {
        return rgb >> 3 & 31 | (rgb >> 11 & 31) << 5 | (rgb >> 19 & 31) << 10 | 32768;
    }
}
