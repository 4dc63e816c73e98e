/*
 * Abstract angle holder: setAngle and addAngle keep the angle in [0, 2π), defaultAngle backs
 * resetAngle, and a stack of snapshots allows nested save and restore. Subclasses supply
 * computeValue. Snapshots cover angle, radius, scale and offset; radius2, speed and defaultAngle
 * are neither saved nor restored.
 */
package unnamed;

import java.util.Stack;

/**
 * Base class for angle based states that can be saved and restored.
 */
public abstract class RotationState {

    public final static float PI = (float) Math.PI;
    public final static float TWO_PI = PI * 2.0f;

    public float offset;
    public float radius;
    public float radius2;
    public float angle;
    public float defaultAngle;
    public float scale;
    public float speed;
    public Stack<RotationSnapshot> savedStates;

    public RotationState() {

    }

    public RotationState(float angle) {
        this(angle, 0f, 1f, 0f);
    }

    public void resetAngle() {
        this.angle = this.defaultAngle;
    }

    /**
     * Keeps angle in [0;2pi)
     */
    public final float normalizeAngle() {
        // Float % keeps the dividend's sign, so -1 stays -1 and then becomes 2π-1, about 5.283.
        angle %= TWO_PI;
        if (angle < 0) {
            angle += TWO_PI;
        }
        return angle;
    }

    /**
     * Converts an angle in radians to a value in [0;maxRadians)
     */
    public static final float angleFraction(float angle, float maxRadians) {
        // π with 360 gives 180; the input is not normalised, so 3π gives 540.
        return (angle / TWO_PI) * maxRadians;
    }

    /**
     * Converts a value in [0;maxRadians) to an angle in radians
     */
    public static final float angleFromFraction(float fraction, float maxRadians) {
        // 90 of 360 gives π/2.
        return (fraction / maxRadians) * TWO_PI;
    }

    public RotationState(float angle, float radius, float radius2, float scale) {
        setAngle(angle);
        this.radius = radius;
        // The third argument goes into scale and the fourth into offset; radius2 and speed keep
        // their default 0.
        this.scale = radius2;
        this.offset = scale;
    }

    public final float addAngle(float add) {
        this.angle += add;
        this.angle %= TWO_PI;
        if (this.angle < 0) {
            this.angle += TWO_PI;
        }
        return this.angle;
    }

    public abstract float computeValue();

    public void saveState() {
        // The stack is created on the first save.
        if (savedStates == null) {
            savedStates = new Stack<>();
        }
        savedStates.push(new RotationSnapshot(this.angle, this.radius, this.scale, this.offset));
    }

    public void restoreState() {
        if (savedStates == null || savedStates.empty()) {
            // Restoring more times than saving throws.
            throw new IllegalStateException(PackBitsCodec.unscrambleString(""));
        }

        RotationSnapshot state = savedStates.pop();
        this.angle = state.angle;
        this.radius = state.radius;
        this.scale = state.radius2;
        this.offset = state.scale;
    }

    public void setAngle(float angle) {
        this.angle = angle;
        this.normalizeAngle();
        // defaultAngle keeps the argument as given, so setAngle(7) leaves angle about 0.717 while
        // resetAngle later restores 7.
        this.defaultAngle = angle;
    }

    public RotationState(float angle, float radius) {
        this(angle, radius, 1.0f, 0);
    }

    @Override
    public String toString() {
        // Joins the class name, angle, radius, scale and offset with decoded separators.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getName()).append(LittleEndianDataInputStream.I(""));
        sb.append(this.angle).append(PackBitsCodec.unscrambleString("")).append(this.radius);
        sb.append(LittleEndianDataInputStream.I("")).append(this.scale);
        sb.append(PackBitsCodec.unscrambleString("")).append(this.offset);
        return sb.toString();
    }

    // XOR-decodes the string from its end, alternating between two keys
    public static String decodeString(Object input) {
        int unusedKey = (3 ^ 5) << 3 ^ 1;
        String text = (String) input;
        input = text;
        int length = text.length();
        char[] chars = new char[length];
        int evenKey = 4 << 4 ^ (2 << 2 ^ 3);
        int index;
        int position = index = length - 1;
        int oddKey = (3 ^ 5) << 3;
        // Characters are paired from the end: the last one and every second one before it use
        // oddKey, the rest evenKey, so which key a character gets depends on the length's parity.
        for (; position >= 0; position = index) {
            int current = index;
            char ch = ((String) input).charAt(current);
            index--;
            chars[current] = (char) (ch ^ oddKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (((String) input).charAt(next) ^ evenKey);
        }
        return new String(chars);
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        // A non-String argument fails the cast with ClassCastException.
        return (String) s;
    }
}
