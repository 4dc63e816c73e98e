/*
 * Adds nothing to jj2000.j2k.CON; the constructor passes all three arguments straight to it.
 */
package unnamed;

public class CodeBlockSpec3 extends jj2000.j2k.CON {
    public CodeBlockSpec3(int nt, int nc, byte type) {
        super(nt, nc, type);
    }
}
