/*
 * Holds named integer limits; the nine names share just two values, 73 and 77.
 */
package unnamed;

public interface ColorLimits {
    int LIMIT_I = 73;
    int LIMIT_K = 77;
    int LIMIT_I2 = 73;
    int LIMIT_H = 73;
    int LIMIT_A = 77;
    int LIMIT_E = 73;
    int LIMIT_D = 77;
    int LIMIT_L = 77;
    int LIMIT_B2 = 77;
}
