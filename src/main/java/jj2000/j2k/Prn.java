package jj2000.j2k;

public class Prn extends CON {
    public Prn(int nt, int nc, byte type) {
        super(nt, nc, type);
    }
}
