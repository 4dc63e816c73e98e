/*
 * A Layer subclass that carries a mutable integer level starting at 1, along with a set of short
 * type constants.
 */
package unnamed;

public class SizedLayer extends Layer{
	public static final short TYPE_A = 25;
	public static final short TYPE_B = 1;
	public static final short TYPE_C = 2;
	public static final short TYPE_D = 8;
	public static final short TYPE_E = 20;
	public static final short TYPE_F = 3;
	public int level = 1;

	public SizedLayer(Layer type, LayerContext par2){
		super(type, par2);
	}

	/**
	 * There is no range check, so any int is stored.
	 */
	public void setLevel(int par1){
		this.level = par1;
	}

	public int getLevel(){
		return this.level;
	}
}
