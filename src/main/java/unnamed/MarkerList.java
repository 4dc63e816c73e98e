/*
 * Holds a list of ByteSerializable items together with ten integer positions into it, and keeps
 * those positions aligned when items are added or removed through insertAt, removeAt or
 * removeItem. Each position at or past the edit point moves by one, and the divider uses -1 to
 * mean unset. Edits made through getItems, setItems or the iterator bypass this bookkeeping, and
 * the setters store positions without any range check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MarkerList implements Iterable<ByteSerializable> {
   private int anchorIndex;
   private int headIndex;
   private int endIndex;
   private List<ByteSerializable> items;
   private int hoverIndex;
   private int cursorIndex;
   private int pivotIndex;
   private int selectedIndex;
   private int tailIndex;
   private int focusIndex;
   private int dividerIndex;

   /**
    * The item is added first, so if the list rejects the index no position changes. Example: with
    * the cursor at 3, insertAt(3, x) puts x at 3 and moves the cursor to 4, while a head at 2
    * stays put.
    */
   public void insertAt(int index, ByteSerializable item) {
      this.items.add(index, item);
      if (this.getHeadIndex() >= index) {
         this.setHeadIndex(this.headIndex + 1);
      }

      if (this.getTailIndex() >= index) {
         this.setTailIndex(this.tailIndex + 1);
      }

      if (this.getCursorIndex() >= index) {
         this.setCursorIndex(this.cursorIndex + 1);
      }

      if (this.getPivotIndex() >= index) {
         this.setPivotIndex(this.pivotIndex + 1);
      }

      if (this.getSelectedIndex() >= index) {
         this.setSelectedIndex(this.selectedIndex + 1);
      }

      if (this.getAnchorIndex() >= index) {
         this.setAnchorIndex(this.anchorIndex + 1);
      }

      if (this.getHoverIndex() >= index) {
         this.setHoverIndex(this.hoverIndex + 1);
      }

      if (this.getFocusIndex() >= index) {
         this.setFocusIndex(this.focusIndex + 1);
      }

      // A divider of -1 means unset and is excluded from shifting.
      if (this.getDividerIndex() != -1 && this.getDividerIndex() >= index) {
         this.setDividerIndex(this.dividerIndex + 1);
      }

      if (this.getEndIndex() >= index) {
         this.setEndIndex(this.getEndIndex() + 1);
      }

   }

   public void setHoverIndex(int value) {
      this.hoverIndex = value;
   }

   public int getHeadIndex() {
      return this.headIndex;
   }

   public void setFocusIndex(int value) {
      this.focusIndex = value;
   }

   public void setTailIndex(int value) {
      this.tailIndex = value;
   }

   public ByteSerializable get(int index) {
      return this.items.get(index);
   }

   public void setCursorIndex(int value) {
      this.cursorIndex = value;
   }

   public void setDividerIndex(int value) {
      this.dividerIndex = value;
   }

   public int getHoverIndex() {
      return this.hoverIndex;
   }

   public int getFocusIndex() {
      return this.focusIndex;
   }

   public int size() {
      return this.items.size();
   }

   public void setHeadIndex(int value) {
      this.headIndex = value;
   }

   // Decodes a string by XOR-ing its characters from the end with two alternating keys.
   public static String xorString(Object encoded) {
      int unusedKey = (2 ^ 5) << 4 ^ 4 << 1;
      String text = (String) encoded;
      char[] chars = new char[text.length()];
      int secondKey = (3 ^ 5) << 3;
      int firstKey = 3;
      // Same backward alternating scheme as GaussianMath.xorString but with different keys: the
      // last character takes firstKey, the one before it secondKey, and so on.
      int index = text.length() - 1;

      while (index >= 0) {
         chars[index] = (char) (text.charAt(index) ^ firstKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char) (text.charAt(index) ^ secondKey);
         --index;
      }

      return new String(chars);
   }

   public void setSelectedIndex(int value) {
      this.selectedIndex = value;
   }

   public void setPivotIndex(int value) {
      this.pivotIndex = value;
   }

   /**
    * Every position starts at 0 on an empty list except the divider, which starts at -1, the unset
    * value that the shift logic skips.
    */
   public MarkerList() {
      this.items = new ArrayList<>();
      this.headIndex = this.tailIndex = this.cursorIndex = this.pivotIndex = this.selectedIndex = this.anchorIndex = this.hoverIndex = this.focusIndex = this.endIndex = 0;
      this.dividerIndex = -1;
   }

   /**
    * Replaces the backing list as given, without adjusting any position to its size.
    */
   public void setItems(List<ByteSerializable> items) {
      this.items = items;
   }

   public int getEndIndex() {
      return this.endIndex;
   }

   public int getPivotIndex() {
      return this.pivotIndex;
   }

   public int getCursorIndex() {
      return this.cursorIndex;
   }

   public void removeItem(Object item) {
      // indexOf compares with equals and returns the first match or -1; a -1 then reaches
      // List.remove, which throws IndexOutOfBoundsException.
      int index = this.items.indexOf(item);
      this.removeAt(index);
   }

   /**
    * Shifts every position at or past index down by one, including a position equal to index
    * itself; for example, removing item 0 while the head is 0 leaves the head at -1.
    */
   public void removeAt(int index) {
      this.items.remove(index);
      if (this.getHeadIndex() >= index) {
         this.setHeadIndex(this.headIndex - 1);
      }

      if (this.getTailIndex() >= index) {
         this.setTailIndex(this.tailIndex - 1);
      }

      if (this.getCursorIndex() >= index) {
         this.setCursorIndex(this.cursorIndex - 1);
      }

      if (this.getPivotIndex() >= index) {
         this.setPivotIndex(this.pivotIndex - 1);
      }

      if (this.getSelectedIndex() >= index) {
         this.setSelectedIndex(this.selectedIndex - 1);
      }

      if (this.getAnchorIndex() >= index) {
         this.setAnchorIndex(this.anchorIndex - 1);
      }

      if (this.getHoverIndex() >= index) {
         this.setHoverIndex(this.getHoverIndex() - 1);
      }

      if (this.getFocusIndex() >= index) {
         this.setFocusIndex(this.getFocusIndex() - 1);
      }

      if (this.getDividerIndex() != -1 && this.getDividerIndex() >= index) {
         this.setDividerIndex(this.dividerIndex - 1);
      }

      if (this.getEndIndex() >= index) {
         this.setEndIndex(this.getEndIndex() - 1);
      }

   }

   public int getSelectedIndex() {
      return this.selectedIndex;
   }

   /**
    * Iterator over the live backing list; removals made through it are not reflected in the
    * positions.
    */
   public Iterator<ByteSerializable> iterator() {
      return this.items.iterator();
   }

   public int getTailIndex() {
      return this.tailIndex;
   }

   public void setEndIndex(int value) {
      this.endIndex = value;
   }

   public int getAnchorIndex() {
      return this.anchorIndex;
   }

   public void setAnchorIndex(int value) {
      this.anchorIndex = value;
   }

   /**
    * Returns the backing list itself, so changes made to it skip the position updates.
    */
   public List<ByteSerializable> getItems() {
      return this.items;
   }

   public int getDividerIndex() {
      return this.dividerIndex;
   }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String unscrambleString(Object s) {
        // Returns the argument cast to String unchanged; any other type throws ClassCastException.
        return (String) s;
    }
}
