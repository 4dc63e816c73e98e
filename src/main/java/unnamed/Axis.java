/*
 * Three coordinate axes whose ordinals run X = 0, Y = 1, Z = 2.
 */
package unnamed;

public enum Axis {
    X, Y, Z
}
