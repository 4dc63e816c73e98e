package unnamed;

public interface Tableau extends Grid {
	int getEntryIndex(int i, int j);
	DataBlock3 replaceElement(int i, DataBlock3 source);
	int getDegree(int i);
	DataBlock3 getElement(int i, DataBlock3 target);
}
