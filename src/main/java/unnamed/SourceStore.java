/*
 * Formula code uses this interface to resolve names and to translate between sheet indexes and
 * external sheet reference indexes. It also tracks defined names and takes their comments.
 */
package unnamed;

/**
 * The records of a workbook behind its sheets: defined names, external sheet references and external books.
 */
public interface SourceStore {
    /** The token naming an external name (an add-in function) of that text, null if there is none. */
    Subject resolve(String name);

    /** The defined name at the index. */
    Pipeline getPipeline(int index);

    /** Takes the comment of a defined name, after its name changed. */
    void update(TextSchema comment);

    /** Number of defined names. */
    int size();

    /** Index of the first sheet an external sheet reference names. */
    int getSize(int externalIndex);

    /** The external sheet reference of a sheet of this workbook, added if there is none yet. */
    int toStoreIndex(int sheetIndex);

    /** Name of the first sheet an external sheet reference names. */
    String getName(int externalIndex);

    /** Text of an external name. */
    String describe(int externalIndex, int nameIndex);

    /** The external sheet reference of a sheet of another workbook, -1 if there is none. */
    int compareNames(String workbookName, String sheetName);

    /**
     * Looks up an external name by external sheet reference index and name index; describe takes
     * the same pair but returns its text.
     */
    GridEntry lookup(int externalIndex, int nameIndex);

    /** Workbook and sheet an external sheet reference names, null for a sheet of this workbook. */
    NameLimit getLimit(int externalIndex);
}
