/*
 * Declares short code constants and accessors for letter-named properties. Most properties (A, C,
 * D, F, I, J, M) have a short getter, an is-method for a boolean view, and setters overloaded for
 * boolean and short. FlagJ is boolean only, Level is short only, and Ratio and Weight are doubles.
 * How the boolean and short forms of one property relate is left to implementations.
 */
package unnamed;

public abstract interface ConstantTable {

    /**
     * Codes are not unique: CODE_Y and CODE_M are both 28, so a switch cannot use both as case
     * labels, and a value of 28 cannot tell them apart.
     */
    public static final short CODE_Y = 28;
    public static final short CODE_O = 19;
    public static final short CODE_X = 20;
    public static final short CODE_N = 77;
    public static final short CODE_U = 60;
    public static final short CODE_N2 = 31;
    public static final short CODE_J = 27;
    public static final short CODE_G = 75;
    public static final short CODE_F = 12;
    public static final short CODE_E = 17;
    public static final short CODE_B = 29;
    public static final short CODE_A = 5;
    public static final short CODE_L = 4;
    public static final short CODE_M = 28;
    public static final short CODE_D = 15;
    public static final short CODE_C = 8;
    public static final short CODE_F2 = 7;
    public static final short CODE_H = 53;
    public static final short CODE_M2 = 2;
    public static final short CODE_G2 = 37;
    public static final short CODE_C2 = 30;
    public static final short CODE_K = 18;
    public static final short CODE_J2 = 3;
    public static final short CODE_I = 55;
    public static final short CODE_K2 = 16;
    public static final short CODE_I2 = 1;
    public static final short CODE_H2 = 6;
    public static final short CODE_A2 = 14;
    public static final short CODE_E2 = 11;
    public static final short CODE_D2 = 9;
    public static final short CODE_L2 = 10;
    public static final short CODE_B2 = 13;

    /**
     * The boolean and short setters of a property share one name, so an int argument such as
     * setA(1) matches neither and needs a cast to short; Java does not narrow int to short when
     * choosing a method.
     */
    public abstract short getA();

    public abstract short getC();

    public abstract boolean isA();

    public abstract void setA(boolean value);

    public abstract void setC(boolean value);

    public abstract boolean isC();

    public abstract boolean isJ();

    public abstract void setA(short value);

    public abstract void setC(short value);

    public abstract short getJ();

    public abstract void setJ(boolean value);

    public abstract short getF();

    public abstract boolean isF();

    public abstract void setJ(short value);

    public abstract short getD();

    public abstract boolean isD();

    public abstract void setF(boolean value);

    public abstract void setF(short value);

    /**
     * Ratio and weight are the only double-valued properties, each with a getter and a double
     * setter.
     */
    public abstract double getRatio();

    public abstract double getWeight();

    public abstract void setD(boolean value);

    public abstract boolean isM();

    /**
     * FlagJ stands apart from J, with only a boolean getter and setter.
     */
    public abstract boolean isFlagJ();

    public abstract void setM(boolean value);

    public abstract void setD(short value);

    public abstract void setRatio(double value);

    public abstract void setFlagJ(boolean value);

    public abstract boolean isI();

    public abstract void setM(short value);

    public abstract short getM();

    /**
     * Level has only a short getter and setter, with no boolean view.
     */
    public abstract short getLevel();

    public abstract void setWeight(double value);

    public abstract void setLevel(short value);

    public abstract void setI(short value);

    public abstract short getI();

    public abstract void setI(boolean value);
}
