/*
 * Holds an int array with type code 3 and exposes it both typed and as an Object.
 */
package unnamed;

public class IntArrayHolder extends AbstractParams{
	public int[] array;

	public final Object getData(){
		// The stored array itself is returned, not a copy.
		return this.array;
	}

	public final void setArray(int[] val){
		this.array = val;
	}

	public final int getTypeCode(){
		return 3;
	}

	public final void setData(Object par1Obj){
		// A value that is not an int[] throws ClassCastException. Null is stored as is.
		this.array = (int[])par1Obj;
	}

	public final int[] getArray(){
		return this.array;
	}
}
