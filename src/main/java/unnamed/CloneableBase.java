package unnamed;

public abstract class CloneableBase extends Operand implements Cloneable{

	  @Override
	  public final boolean isNotDeleted(){
		  return false;
	  }
	  
	  public final CloneableBase copy(){
		
		  try{
			  return (CloneableBase)this.clone();
		  }catch(CloneNotSupportedException e){
			  throw new RuntimeException(e);
		  }
	  }

}
