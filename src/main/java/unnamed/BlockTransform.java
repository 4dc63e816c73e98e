package unnamed;

public interface BlockTransform extends Grid {
   DataBlock3 transformDown(int index, DataBlock3 block);

   DataBlock3 transformUp(int index, DataBlock3 block);
}
