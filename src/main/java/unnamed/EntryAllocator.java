/*
 * Hands out numbered entries and maps them to indices in blocks of 1024 held by an IdTable.
 * createEntry picks the smallest unused id and records a new entry plus an empty slot for it.
 * assignIndex then fills that id's slots one index at a time, opens a new slot when all are full,
 * and keeps the table's total count and maximum index current.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryAllocator
{
  public IdTable table;
  
  public boolean containsId(short id)
  {
    for (int i = 0; i < this.table.getSlots().length; i++) {
      if (this.table.getSlots()[i].getId() == id) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Scans every slot for each candidate starting at 1, so the first gap in the ids is reused.
   */
  public short nextFreeId()
  {
    short result = 1;
    while (containsId(result)) {
      result = (short)(result + 1);
    }
    return result;
  }
  
  public List entries = new ArrayList();
  
  public void clearEntries()
  {
    this.entries.clear();
  }
  
  // rounds up to the next multiple of 1024
  public int roundedCapacity()
  {
    int capacity = this.table.getMaxIndex();
    return (capacity / 1024 + 1) * 1024;
  }
  
  public IdTable getTable()
  {
    return this.table;
  }
  
  public int findOrCreateIndex(short id)
  {
    FlaggedBox2 existing = getEntry(id);
    return assignIndex(id, existing);
  }
  
  public EntryAllocator(IdTable table)
  {
    this.table = table;
  }
  
  public FlaggedBox2 createEntry()
  {
    FlaggedBox2 result = new FlaggedBox2();
    result.setRecordId((short)-4088);
    short id = nextFreeId();
    result.setOptions((short)(id << 4));
    
    result.setValue(0);
    result.setFlags(-1);
    this.entries.add(result);
    
    this.table.addSlot(id, 0);
    this.table.setEntryCount(this.table.getEntryCount() + 1);
    return result;
  }
  
  /**
   * Maps id to list position id - 1, which matches only while entries were created with ids 1, 2,
   * 3 in order; id 0 throws.
   */
  public FlaggedBox2 getEntry(int id)
  {
    return (FlaggedBox2)this.entries.get(id - 1);
  }
  
  public int assignIndex(short value, FlaggedBox2 entry)
  {
    this.table.setTotalCount(this.table.getTotalCount() + 1);
    for (int i = 0; i < this.table.getSlots().length; i++)
    {
      IdSlot slot = this.table.getSlots()[i];
      if ((slot.getId() == value) && (slot.getUsedCount() != 1024))
      {
        // Slot i covers indices i * 1024 + 1024 up to i * 1024 + 2047, so slot 0 with 5 used
        // yields 1029.
        int index = i * 1024 + slot.getUsedCount() + 1024;
        slot.increment();
        entry.setValue(entry.getValue() + 1);
        entry.setFlags(index);
        if (index >= this.table.getMaxIndex()) {
          this.table.setMaxIndex(index + 1);
        }
        return index;
      }
    }
    this.table.addSlot(value, 0);
    this.table.getSlots()[(this.table.getSlots().length - 1)].increment();
    entry.setValue(entry.getValue() + 1);
    
    int index = this.table.getSlots().length * 1024;
    entry.setFlags(index);
    if (index >= this.table.getMaxIndex()) {
      this.table.setMaxIndex(index + 1);
    }
    return index;
  }
}
