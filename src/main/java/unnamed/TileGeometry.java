/*
 * Answers tile, component and image geometry questions by delegating to a Navigator, with little
 * logic of its own. Component offsets and tile-component sizes take the layer from the tree that
 * tiler holds for a tile and component, while getCompImgWidth and getCompImgHeight take a depth
 * from the sizing parameters instead. Image-level position and size queries are passed
 * tilePartOffset, which setLevel sets and which is 0 until then. Tile width and height use the
 * lowest layer found across all components of the current tile.
 */
package unnamed;

import java.awt.Point;

/**
 * Geometry of tiles and their components
 */
public abstract class TileGeometry implements LevelSetter {

    /**
     * the tiler object.
     * 
     */
    public Navigator tiler;

    public int tileIdxCache;

    /**
     * the sizing parameters.
     * 
     */
    public ComponentCodingParams siz;

    public int tilePartOffset;

    public int getCompULX(int comp) {
        int tileIdx = getTileIdx();
        // The layer stored in the current tile's tree for this component is passed to the tiler
        // along with the component.
        int level = tiler.getTree(tileIdx, comp).layer;
        return tiler.ulxAt(comp, level);
    }

    public Point getTile(Point offset) {
        return tiler.tileOf(offset);
    }

    public int getImgULX() {
        return tiler.ulx(tilePartOffset);
    }

    public int getCompULY(int comp) {
        int tileIdx = getTileIdx();
        int level = tiler.getTree(tileIdx, comp).layer;
        return tiler.ulyAt(comp, level);
    }

    public Point getNumTiles(Point offset) {
        return tiler.numTilesOf(offset);
    }

    public int getTilePartULY() {
        return tiler.tilePartUly();
    }

    public int getCompImgWidth(int comp) {
        int depth = siz.rangeBits.levelsFor(comp);
        return tiler.compImgWidth(comp, depth);
    }

    public void setLevel(int level) {
        // Negative values are rejected before the field changes, so a failed call leaves the
        // previous offset in place.
        if (level < 0) {
            throw new IllegalArgumentException(LogMessages.get(""));
        }
        this.tilePartOffset = level;
    }

    public int getNumComps() {
        return tiler.numComps();
    }

    public int getCompSubsX(int comp) {
        return tiler.compSubsX(comp);
    }

    public void nextTile() {
        tiler.nextTile();
    }

    public int getNumTiles() {
        return tiler.numTiles();
    }

    public void setTile(int x, int y) {
        tiler.setTile(x, y);

    }

    public int getImgWidth() {
        return tiler.imgWidth(tilePartOffset);
    }

    /**
     * tilePartOffset is not set here and stays 0 until setLevel is called.
     */
    public TileGeometry(Navigator tiler, ComponentCodingParams siz) {
        this.tiler = tiler;
        this.siz = siz;
        tileIdxCache = siz.rangeBits.maxLevel();

    }

    public int getTileWidth() {

        int tileIdx = getTileIdx();

        // 10000 starts the minimum search; each component's layer can lower it, so with layers 3
        // and 1 the width is taken at 1. With no components 10000 itself is passed on.
        int minres = 10000;
        int ncomp = tiler.numComps();
        for (int c = 0; c < ncomp; c++) {
            int res = tiler.getTree(tileIdx, c).layer;
            if (res < minres) {
                minres = res;
            }
        }

        return tiler.tileWidth(minres);

    }

    public int getTilePartULX() {
        return tiler.tilePartUlx();
    }

    public int getTileCompWidth(int tile, int comp) {
        // Works on an explicit tile index rather than the current tile.
        int level = tiler.getTree(tile, comp).layer;

        return tiler.tileCompWidth(tile, comp, level);

    }

    public int getNomTileHeight() {
        return tiler.nomTileHeight();
    }

    public int getTileCompHeight(int tile, int comp) {
        int level = tiler.getTree(tile, comp).layer;

        return tiler.tileCompHeight(tile, comp, level);
    }

    public int getCompImgHeight(int comp) {
        int depth = siz.rangeBits.levelsFor(comp);
        return tiler.compImgHeight(comp, depth);
    }

    /**
     * Returns the tiler's tree for the tile and component directly.
     */
    public TreeNode2 getBlock(int tile, int comp) {
        return tiler.getTree(tile, comp);
    }

    public int getTileHeight() {
        int tileIndex = getTileIdx();

        int h;
        // Same minimum-layer search as getTileWidth.
        int minres = 10000;
        int ncomp = tiler.numComps();
        for (int c = 0; c < ncomp; c++) {
            int res = tiler.getTree(tileIndex, c).layer;
            if (res < minres) {
                minres = res;
            }
        }

        h = tiler.tileHeight(minres);

        return h;
    }

    public int getCompSubsY(int comp) {
        return tiler.compSubsY(comp);
    }

    public int getImgULY() {
        return tiler.uly(tilePartOffset);
    }

    public int getNomTileWidth() {
        return tiler.nomTileWidth();
    }

    public int getTileIdx() {
        return tiler.currentTileIdx();
    }

    public int getImgHeight() {
        return tiler.imgHeight(tilePartOffset);
    }
}
