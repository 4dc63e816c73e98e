package unnamed;

/**
 * Different codes used internally.
 */
public interface Codes {
    int CODE_101 = 101;

    int CODE_102 = 102;

    int CODE_103 = 103;

    int CODE_104 = 104;

    int CODE_107 = 107;

    int CODE_201 = 201;

    int CODE_202 = 202;

    int CODE_203 = 203;

    int CODE_204 = 204;

    int CODE_0 = 0;

    int CODE_4 = 4;

    int CODE_5 = 5;

    int CODE_9 = 9;

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    static String decode(Object s) {
        return (String) s;
    }

    static String decodeString(Object s) {
        return (String) s;
    }
}
