/*
 * Holds library-wide constants and static null-or-empty checks. The integer sentinels all share
 * the value -1, so a caller cannot tell them apart by value alone. Each isValid overload tests
 * only for null on plain objects, and for null or zero length on collections, maps and arrays.
 * Java picks the overload from the static type, so a list passed as Object gets only the null
 * test.
 */
package jc.lib;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Map;

public class Jc {
	/**
	 * 200 * 1024 = 204800 bytes; the network size is 20 * 1024 = 20480.
	 */
	public static final int					BUFFER_SIZE				= 200 * 1024;
	public static final int					BUFFER_SIZE_NET			= 20 * 1024;
	public static final int					FALSE					= -1;
	public static final int					INVALID					= -1;
	public static final int					NOT_FOUND				= -1;
	public static final int					UNUSED					= -1;
	public static final int					END_OF_STREAM			= -1;
	public static final int					NO_LIMIT				= -1;

	/**
	 * Each holds 2 to the power of the bit width, e.g. 256 for 8 bits. That value needs a short
	 * rather than a byte, a long for 2^32 = 4294967296, and a BigInteger for 2^64, which exceeds a
	 * long.
	 */
	public final static short				UINT8_MAX_VALUE			= (short) Math.pow(2, 8);
	public final static int					UINT16_MAX_VALUE		= (int) Math.pow(2, 16);
	public final static long				UINT32_MAX_VALUE		= (long) Math.pow(2, 32);
	public final static BigInteger			UINT64_MAX_VALUE		= BigInteger.valueOf(2).pow(64);

	public static final int					NULL_LENGTH				= -1;
	/**
	 * The printable text "[null]", as opposed to NULL_STRINGVALUE, which is an actual null
	 * reference.
	 */
	public static final String				NULL_STRING				= "[null]";
	public static final Object				NULL_VALUE				= null;
	public static final String				NULL_STRINGVALUE		= null;

	public static boolean getTrue() {
		return true;
	}

	public static boolean isValid(Object pObject) {
		return pObject != null;
	}

	public static boolean isValid(Collection<?> pCollection) {
		return pCollection != null && !pCollection.isEmpty();
	}

	public static boolean isValid(Map<?, ?> pMap) {
		return pMap != null && !pMap.isEmpty();
	}

	public static boolean isValid(Object[] pArray) {
		return pArray != null && pArray.length > 0;
	}

	public static boolean isValid(boolean[] pArray) {
		return pArray != null && pArray.length > 0;
	}

	public static boolean isValid(byte[] pArray) {
		return pArray != null && pArray.length > 0;
	}

	public static boolean isValid(short[] pArray) {
		return pArray != null && pArray.length > 0;
	}

	public static boolean isValid(int[] pArray) {
		return pArray != null && pArray.length > 0;
	}

	public static boolean isValid(long[] pArray) {
		return pArray != null && pArray.length > 0;
	}

	public static boolean isValid(float[] pArray) {
		return pArray != null && pArray.length > 0;
	}

	public static boolean isValid(double[] pArray) {
		return pArray != null && pArray.length > 0;
	}

	public static void doNothing() {
		// do nothing
	}	
}
