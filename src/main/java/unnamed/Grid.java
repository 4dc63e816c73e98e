package unnamed;

public interface Grid extends ComponentSource {
   boolean accepts(int x, int y);

   int getWidth();

   int getHeight();

   SubdivisionNode getCell(int x, int y);
}
