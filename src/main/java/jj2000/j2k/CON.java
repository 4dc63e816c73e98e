/*
 * Keeps one value per tile t and component c at four levels: the default h, per-component values
 * in F, per-tile values in m and per tile-component values in H. The byte table k records for each
 * pair which level applies: 0 default, 1 component, 2 tile, 3 tile-component. Setters only raise
 * an entry of k, so the most specific value wins whatever order the setters run in, and I_6
 * dispatches on that entry to read the value. I() makes a copy whose table and arrays can be
 * changed without touching the original.
 */
package jj2000.j2k;

import java.util.Hashtable;

public class CON implements Cloneable {
    protected int E;
    protected int a;
    protected byte[][] k;
    protected Object h;
    protected Object[] F;
    protected Object[] m;
    protected Hashtable<Object, Object> H;
    protected String j;

    /**
     * Every entry of k starts at 0, so every pair reads the default until a setter raises it.
     */
    public CON(int nt, int nc, byte type) {
        E = nt;
        a = nc;
        k = new byte[nt][nc];
    }

    /**
     * clone() alone would share k, F, m and H with the original; each is duplicated here, while
     * the stored values themselves stay shared.
     */
    public CON I() {
        CON copy;
        try {
            copy = (CON) clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so clone() is not expected to throw; the checked
            // exception is wrapped rather than declared.
            throw new Error(e);
        }
        copy.k = new byte[E][];
        for (int t = 0; t < E; t++) {
            copy.k[t] = k[t].clone();
        }
        if (F != null) {
            copy.F = F.clone();
        }
        if (m != null) {
            copy.m = m.clone();
        }
        if (H != null) {
            copy.H = new Hashtable<Object, Object>(H);
        }
        return copy;
    }

    public void I_3(Object value) {
        h = value;
    }

    public Object I_4() {
        return h;
    }

    public void j(int c, Object value) {
        if (F == null) {
            F = new Object[a];
        }
        for (int t = 0; t < E; t++) {
            // Raises only entries below 1: a pair already at 2 (tile) or 3 (tile-component) keeps
            // its more specific value.
            if (k[t][c] < 1) {
                k[t][c] = 1;
            }
        }
        F[c] = value;
    }

    public Object j(int c) {
        // Falls back to the default when no component value is stored, so reading a component that
        // was never set gives h.
        return F == null || F[c] == null ? h : F[c];
    }

    public void I(int t, Object value) {
        if (m == null) {
            m = new Object[E];
        }
        for (int c = 0; c < a; c++) {
            // Entries already at 2 stay, and entries at 3 keep their tile-component value.
            if (k[t][c] < 2) {
                k[t][c] = 2;
            }
        }
        m[t] = value;
    }

    public Object I_7(int t) {
        return m == null || m[t] == null ? h : m[t];
    }

    public void I(int t, int c, Object value) {
        if (H == null) {
            H = new Hashtable<Object, Object>();
        }
        // Always 3, the highest level, so nothing set later through the other setters can override
        // it.
        k[t][c] = 3;
        // The key t * a + c is unique per pair because c is below a: with 3 components, tile 2
        // component 1 gives key 7.
        H.put(t * a + c, value);
    }

    public Object j(int t, int c) {
        return I_6(t, c);
    }

    // Whether component c, tile t or tile-component (t, c) has a value of its own.
    public boolean j_3(int c) {
        return F != null && F[c] != null;
    }

    public boolean I(int t) {
        return m != null && m[t] != null;
    }

    public boolean I(int t, int c) {
        return H != null && H.get(t * a + c) != null;
    }

    public byte getSpecType(int t, int c) {
        return k[t][c];
    }

    public Object getDefault() {
        return h;
    }

    public Object getComponentDefault(int c) {
        return j(c);
    }

    public Object getTileDefault(int t) {
        return I_7(t);
    }

    public Object getTileComponentValue(int t, int c) {
        return I_6(t, c);
    }

    protected Object I_6(int t, int c) {
        switch (k[t][c]) {
        case 1:
            return j(c);
        case 2:
            return I_7(t);
        case 3:
            // H is non-null here because only the tile-component setter writes 3 into k, and it
            // creates H first.
            return H.get(t * a + c);
        default:
            return h;
        }
    }

    public static boolean[] I(String word, int max) {
        return ModuleSpec.parseIdx(word, max);
    }

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String I(Object s) {
        return (String) s;
    }
}
