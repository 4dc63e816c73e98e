package unnamed;

import java.util.Comparator;

public final class EntryOrderComparator implements Comparator<RegistryEntry> {

  
  public int compare ( RegistryEntry e1, RegistryEntry e2){
  	final FilterData fi1 = e1.getInfo().getContainer();
    final FilterData fi2 = e2.getInfo().getContainer();
    int result;
    //Check priority, lower priority appears first
    result = fi1.getPriority() - fi2.getPriority();
    if(result != 0) return result;
    //Check order, lower order appears first
    result = fi1.getOrder() - fi2.getOrder() ;
    if(result != 0) return result;
    
    return 0;

  }
}
