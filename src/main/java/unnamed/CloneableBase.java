package unnamed;

public abstract class CloneableBase extends Operand implements Cloneable, Writable {

	  @Override
	  public final boolean isNotDeleted(){
		  return false;
	  }
	  
	  public abstract int getSize();

	  // the token's operand class, added to its tag when written; these tokens keep the reference class
	  public int getTagOffset(){
		  return 0;
	  }

	  public final CloneableBase copy(){
		
		  try{
			  return (CloneableBase)this.clone();
		  }catch(CloneNotSupportedException e){
			  throw new RuntimeException(e);
		  }
	  }

}
