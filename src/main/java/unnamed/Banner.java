/*
 * Prints a one-line banner to standard output by joining decoded texts and the results of
 * firstPart, secondPart and thirdPart. The order in main fixes the output; headerText supplies a
 * separate header string on its own.
 */
package unnamed;


public class Banner {

    private static final String PART_A = "";

    private static final String PART_B = "";

    public static String headerText() {
        return LittleEndianDataOutputStream.I("");
    }

    public static void main(String[] args) {
        // The pieces alternate between decoded texts and the part methods, in the order first,
        // second, third.
        System.out.println(Texts.decode("") + firstPart() + LittleEndianDataOutputStream.I("") + secondPart() + Texts.decode("") + thirdPart() + LittleEndianDataOutputStream.I(""));
    }

    public static String secondPart() {
        return "";
    }

    public static String thirdPart() {
        return "";
    }

    public static String firstPart() {
        return Texts.decode("");
    }

}
