package unnamed;

import java.awt.Point;

public interface Navigator {
	void moveTo(int nodeId, int component);

	int rowAt(int nodeId, int component);

	int columnAt(int nodeId);

	int indexAt(int nodeId, int row,
			int column);

	int indexOfParent(int nodeId);

	TreeNode2 nodeAt(int nodeId,
			int component);

	int pairIndex(int nodeId, int component);

	int offsetOf(int indexOfParent, int component);

	int levelSize(int level);

	int depthOf(int level);

	int countBetween(int m, int n);

	int neighborOf(int level);

	int encode(int offset, int component, int robot);

	Point toLocal(Point p3);

	Point toGlobal(Point layout);

	int getCurrent();

	int getIndex();

	int getLevel();

	void reset();

	int getCount();

	int cellsIn(int nodeId);

	int getHeight();

	int getDepth();

	int getWidth();

	int childCount(int nodeId);

	int sizeOf(int nodeId);
}
