/*
 * A pass-through image stage: every geometry and tiling query goes unchanged to the source stage,
 * so a subclass overrides only what it alters. Moving to a tile also goes to the source first. The
 * current tile index is then read again and cached in tileIndex for subclasses.
 */
package unnamed;

import java.awt.Point;

/**
 * A stage of the encoder that takes its image geometry from the stage before it:
 * every query goes to that source, and the current tile index is kept.
 */
public abstract class BaseCodec2 implements ComponentSource {
    /**
     * Starts at 0 and is refreshed only by setTile and nextTile, so moving the source directly
     * leaves it stale.
     */
    protected int tileIndex = 0;
    /**
     * Set once at construction; every query depends on it, so a null source fails on first use.
     */
    protected final ComponentSource imgSource;

    protected BaseCodec2(ComponentSource source) {
        imgSource = source;
    }

    public int getTileWidth() {
        return imgSource.getTileWidth();
    }

    public int getTileHeight() {
        return imgSource.getTileHeight();
    }

    public int getNomTileWidth() {
        return imgSource.getNomTileWidth();
    }

    public int getNomTileHeight() {
        return imgSource.getNomTileHeight();
    }

    public int getImgWidth() {
        return imgSource.getImgWidth();
    }

    public int getImgHeight() {
        return imgSource.getImgHeight();
    }

    public int getNumComps() {
        return imgSource.getNumComps();
    }

    public int getCompSubsX(int c) {
        return imgSource.getCompSubsX(c);
    }

    public int getCompSubsY(int c) {
        return imgSource.getCompSubsY(c);
    }

    public int getTileCompWidth(int t, int c) {
        return imgSource.getTileCompWidth(t, c);
    }

    public int getTileCompHeight(int t, int c) {
        return imgSource.getTileCompHeight(t, c);
    }

    public int getCompImgWidth(int c) {
        return imgSource.getCompImgWidth(c);
    }

    public int getCompImgHeight(int c) {
        return imgSource.getCompImgHeight(c);
    }

    public int getNomRangeBits(int c) {
        return imgSource.getNomRangeBits(c);
    }

    public void setTile(int x, int y) {
        imgSource.setTile(x, y);
        // Read after the source moves, so the cached index matches the new tile; getTileIdx can be
        // overridden, and an override decides the cached value.
        tileIndex = getTileIdx();
    }

    public void nextTile() {
        imgSource.nextTile();
        tileIndex = getTileIdx();
    }

    /**
     * Whatever the source returns is passed back as is, including how the source treats p.
     */
    public Point getTile(Point p) {
        return imgSource.getTile(p);
    }

    public int getTileIdx() {
        return imgSource.getTileIdx();
    }

    public int getCompULX(int c) {
        return imgSource.getCompULX(c);
    }

    public int getCompULY(int c) {
        return imgSource.getCompULY(c);
    }

    public int getTilePartULX() {
        return imgSource.getTilePartULX();
    }

    public int getTilePartULY() {
        return imgSource.getTilePartULY();
    }

    public int getImgULX() {
        return imgSource.getImgULX();
    }

    public int getImgULY() {
        return imgSource.getImgULY();
    }

    public Point getNumTiles(Point p) {
        return imgSource.getNumTiles(p);
    }

    public int getNumTiles() {
        return imgSource.getNumTiles();
    }
}
