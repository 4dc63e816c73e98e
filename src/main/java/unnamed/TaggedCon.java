/*
 * A superclass record that also keeps a string tag, returned by getTag.
 */
package unnamed;

public class TaggedCon extends jj2000.j2k.CON {
    public TaggedCon(int c, int p, byte t, String j) {
        super(c, p, t);
        this.j = j;
    }

    public String getTag() {
        return this.j;
    }

}
