package unnamed;

public abstract interface Counter
{
  public abstract int getCount();
  
  public abstract boolean isReady();
  
  public abstract int getIndex();
}
