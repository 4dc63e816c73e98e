/*
 * Adds nothing to jj2000.j2k.CON: its constructor passes nt, nc and type on unchanged.
 */
package unnamed;

public class EncoderOptionParser extends jj2000.j2k.CON {
    public EncoderOptionParser(int nt, int nc, byte type) {
        super(nt, nc, type);
    }
}
