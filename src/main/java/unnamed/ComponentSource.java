/*
 * Read-only view of a tiled image with several components: overall and per-component sizes,
 * subsampling and offsets, plus tile navigation. Methods taking c ask about one component and
 * those taking t about one tile. setTile and nextTile change which tile is current, and getTile
 * and getTileIdx report it.
 */
package unnamed;

import java.awt.Point;

/**
 * A source of image components: the image, its tiles and the size of each component.
 */
public interface ComponentSource {
    int getTileWidth();

    int getTileHeight();

    int getNomTileWidth();

    int getNomTileHeight();

    int getImgWidth();

    int getImgHeight();

    int getNumComps();

    int getCompSubsX(int c);

    int getCompSubsY(int c);

    int getTileCompWidth(int t, int c);

    int getTileCompHeight(int t, int c);

    int getCompImgWidth(int c);

    int getCompImgHeight(int c);

    int getNomRangeBits(int c);

    void setTile(int x, int y);

    void nextTile();

    Point getTile(Point p);

    int getTileIdx();

    int getCompULX(int c);

    int getCompULY(int c);

    int getTilePartULX();

    int getTilePartULY();

    int getImgULX();

    int getImgULY();

    Point getNumTiles(Point p);

    int getNumTiles();
}
