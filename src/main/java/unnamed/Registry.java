/*
 * Extends NameResolver with the lookups a formula parser makes while turning name and sheet text
 * into token data, plus the workbook's Dimensions.
 */
package unnamed;

/**
 * What a formula parser asks of a workbook.
 */
public interface Registry extends NameResolver {
    /** The token naming an external name of that text, null if there is none. */
    Subject resolve(String name);

    /** The defined name of that text for the sheet (-1: the workbook), null if there is none. */
    Source findSolver(String name, int sheetIndex);

    /** The external sheet reference of a sheet of this workbook. */
    int indexOf(String sheetName);

    /** The external sheet reference of a sheet of another workbook. */
    int compareNames(String workbookName, String sheetName);

    Dimensions getDimensions();
}
