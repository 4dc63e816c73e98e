package unnamed;

import java.util.Comparator;

public final class EntryOrderComparator implements Comparator<RegistryEntry> {

  
  public int compare ( RegistryEntry e1, RegistryEntry e2){
  	final FilterData fi1 = e1.getTarget().getRange();
    final FilterData fi2 = e2.getTarget().getRange();
    int result;
    //Check priority, lower priority appears first
    result = fi1.getFirstRow() - fi2.getFirstRow();
    if(result != 0) return result;
    //Check order, lower order appears first
    result = fi1.getFirstColumn() - fi2.getFirstColumn() ;
    if(result != 0) return result;
    
    return 0;

  }
}
