package unnamed;

   /**
    * Tree node interface.
    */
   public interface TreeNodeSource extends ObjectiveFunction {
      
      /**
       * Get a child node.
       *
       * @param index the child index.
       * @return the child node.
       */
      ObjectiveFunction getChild(int index);
      
      /**
       * Get the root of the tree.
       *
       * @return the root of the tree
       */
      TreeRoot getRoot();
   }
