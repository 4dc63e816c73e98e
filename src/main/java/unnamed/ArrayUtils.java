/*
 * Static helpers over arrays: copying into collections, first-match search within a prefix,
 * in-place reversal for several element types, in-place shuffling, and scaling values into floats.
 * reverse, shuffle and rescale change the caller's array, while toArrayList and toScaledFloats
 * build new containers. The class keeps no state between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

public class ArrayUtils {
	/**
	 * Elements are added in array order with no duplicate check, and a null source throws
	 * NullPointerException in the loop.
	 */
	public static <T> void addAllTo(T[] source, Collection<T> dest){
		if(dest == null)
			dest = new ArrayList<T>();
		for(T elem:source)
			dest.add(elem);
	}

	/**
	 * Scans only the first length slots, so length must not exceed source.length. The test is ==,
	 * so a NaN element never matches and 0.0f matches -0.0f.
	 */
	public static int indexOf(float element,float[] source,int length){
		for(int i = 0; i < length; i++)
			if(source[i] == element)
				return i;
		return -1;
	}

	/**
	 * Same first-match search over ints. For example, element 4 in {7, 4, 4} gives 1 with length 3
	 * and -1 with length 1.
	 */
	public static int indexOf(int element, int[] source, int length) {
		for (int i = 0; i < length; ++i) {
			if (source[i] == element)
				return i;
		}
		return -1;
	}

	public static <T> ArrayList<T> toArrayList(T[] a) {
		ArrayList<T> b = new ArrayList<T>(a.length);
		for (T element : a) b.add(element);
		return b;
	}

	/**
	 * Every reverse overload swaps mirror pairs up to half. For length 5, half is 2, so (0,4) and
	 * (1,3) swap and index 2 stays. Lengths 0 and 1 leave the array unchanged.
	 */
	public static void reverse(char[] elements){
		int last = elements.length - 1;
		int half = elements.length / 2;
		int i;
		int j;
		char temp;

		for(i = 0; i < half; i++){
			j = last - i;
			temp = elements[i];
			elements[i] = elements[j];
			elements[j] = temp;
		}
	}

	public static void reverse(short[] elements){
		int last = elements.length - 1;
		int half = elements.length / 2;
		int i;
		int j;
		short temp;

		for(i = 0; i < half; i++){
			j = last - i;
			temp = elements[i];
			elements[i] = elements[j];
			elements[j] = temp;
		}
	}

	public static void reverse(int[] elements){
		int last = elements.length - 1;
		int half = elements.length / 2;
		int i;
		int j;
		int temp;

		for(i = 0; i < half; i++){
			j = last - i;
			temp = elements[i];
			elements[i] = elements[j];
			elements[j] = temp;
		}
	}

	public static <T> void shuffle(T[] elements) {
		shuffle(elements, new Random());
	}

	/**
	 * Forward Fisher-Yates: slot i swaps with a random slot from i to the end, so with a uniform
	 * rng every order is equally likely. nextInt never gets 0, because i < size.
	 */
	public static <T> void shuffle(T[] elements, Random rng) {
		int size = elements.length;
		for (int i = 0; i < size; ++i) {
			int j = i + rng.nextInt(size - i);
			T tmp = elements[i];
			elements[i] = elements[j];
			elements[j] = tmp;
		}
	}

	public static void reverse(byte[] elements){
		int last = elements.length - 1;
		int half = elements.length / 2;
		int i;
		int j;
		byte temp;

		for(i = 0; i < half; i++){
			j = last - i;
			temp = elements[i];
			elements[i] = elements[j];
			elements[j] = temp;
		}
	}

	public static void reverse(float[] elements){
		int last = elements.length - 1;
		int half = elements.length / 2;
		int i;
		int j;
		float temp;

		for(i = 0; i < half; i++){
			j = last - i;
			temp = elements[i];
			elements[i] = elements[j];
			elements[j] = temp;
		}
	}

	/**
	 * The swap goes through an Object temp and an unchecked cast back to T, which holds because
	 * the value came from the same array.
	 */
	public static <T> void reverse(T[] elements) {
		int last = elements.length - 1;
		int half = elements.length / 2;
		int i;
		int j;
		java.lang.Object temp;

		for (i = 0; i < half; i++) {
			j = last - i;
			temp = elements[i];
			elements[i] = elements[j];
			elements[j] = (T) temp;
		}
	}
	
	/**
	 * Multiplies in place by scaleFactorOut / scaleFactorIn and returns the same array. For
	 * example, in 255 and out 1 turn 51 into 0.2. A zero scaleFactorIn gives infinite or NaN
	 * values.
	 */
	public static float[] rescale(float[] input,float scaleFactorIn,float scaleFactorOut) {
		float convFactor = scaleFactorOut / scaleFactorIn;
		for(int i = 0;i < input.length;i++) {
			input[i] *= convFactor;
		}
		return input;
	}
	
	/**
	 * Each int is shifted right by autoRescale bits (arithmetic shift, only when positive), then
	 * masked with andMask, then scaled. For example, 0x1234 with shift 4, mask 0xFF, in 255 and
	 * out 1.0 becomes 0x123 & 0xFF = 35, about 0.137.
	 */
	public static float[] toScaledFloats(int[] input, int autoRescale, int andMask, int scaleFactorIn, float scaleFactorOut) {
		float convFactor = scaleFactorOut / (float)scaleFactorIn;
		float[] rv = new float[input.length];
		for (int i = 0; i < input.length; ++i) {
			int rv1 = input[i];
			if (autoRescale > 0) {
				rv1 >>= autoRescale;
			}
			rv[i] = (rv1 & andMask) * convFactor;
		}
		return rv;
	}

}
