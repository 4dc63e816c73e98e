/*
 * Declares geometry queries for the image, its tiles and its components, indexed by level, tile
 * and component, plus the void calls setTile and nextTile. The interface holds no code of its own.
 */
package unnamed;

import java.awt.Point;

public interface Navigator {
	void setTile(int x, int y);

	int ulxAt(int comp, int level);

	int imgHeight(int level);

	int tileCompWidth(int tile, int comp,
			int level);

	int ulx(int level);

	TreeNode2 getTree(int tile,
			int comp);

	int ulyAt(int comp, int level);

	int compImgWidth(int comp, int level);

	int tileWidth(int level);

	int tileHeight(int level);

	int compImgHeight(int comp, int level);

	int imgWidth(int level);

	int tileCompHeight(int tile, int comp, int level);

	Point tileOf(Point p);

	Point numTilesOf(Point p);

	int currentTileIdx();

	int numComps();

	int tilePartUlx();

	void nextTile();

	int numTiles();

	int uly(int level);

	int nomTileHeight();

	int tilePartUly();

	int nomTileWidth();

	int compSubsX(int comp);

	int compSubsY(int comp);
}
