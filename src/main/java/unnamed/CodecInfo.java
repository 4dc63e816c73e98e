/*
 * Looks up codec details by index, name or position: sizes, names, limits, source factories, grid
 * entries and operand arrays.
 */
package unnamed;

public interface CodecInfo {
    int getCodec(SourceFactory sourceFactory);
    GridEntry lookup(int col, int row);
    int getSize(int i);
    String getName(int i);
    Source find(Cursor22 offset);
    String describe(Subject entry);
    NameLimit getLimit(int i);
    SourceFactory getInfo(int i);
    int indexOf2(String code);
    Operand[] toArray2(ValueSource valueSource);
}
