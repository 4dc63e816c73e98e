package unnamed;

/**
 * A name defined in an external workbook, as a CodecInfo gives it.
 */
public final class GridEntry {
}
