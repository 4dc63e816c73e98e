/*
 * Fronts an Engine built around a given Engine2, forwarding moves to it. On finish it turns the
 * engine state into a result through a PeakFinder. It also holds a static character decoder.
 */
package unnamed;

public class Transformer5
{
    private final Engine engine;
 
    public void moveTo(double x, double y) {
        // A 2D move becomes a 3D move with 1.0 as the first coordinate and x, y as the second and
        // third.
        this.moveTo3d(1.0, x, y);
    }
    
    public Transformer5(Engine2 engine) {
        this.engine = new Engine(engine);
    }
    
    public void moveTo3d(double x, double y, double z) {
        this.engine.moveTo3d(x, y, z);
    }
    
    public PeakFinder newSequence(DataPoint[] pivots) {
        return new PeakFinder(pivots);
    }
    
    public ProcessResult finish() throws TooManyEvaluationsException, WrappedException {
        // The engine's current state seeds a new PeakFinder. The engine processes that finder's
        // result with a fresh ProcessModel, and the outcome is wrapped.
        return new ProcessResult(this.engine.process(new ProcessModel(), newSequence(this.engine.getState()).getResult()));
    }
    
    // Decodes a string by XOR-ing its characters, from the last one backwards, with two alternating keys.
    public static String reverseXorChars(Object o) {
    	
    	int spareKey = 5 << 4 ^ 0x1;
    	
        o = (String)o;
        int pos = ((String) o).length();
        char[] chars = new char[pos];
        int secondKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 0x1);
        pos--;
        short firstKey = (short)(2 << 3 ^ 0x1);
        while (pos >= 0) {
            chars[pos] = (char) (((String) o).charAt(pos--) ^ firstKey);
            // Characters at even distance from the end take the first key. For odd lengths, the
            // loop ends here after index 0.
            if (pos < 0) {
                break;
            }
            chars[pos] = (char) (((String)o).charAt(pos--) ^ secondKey);
        }
        return new String(chars);
    }
}
