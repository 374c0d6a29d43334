/*
 * Static helpers over Arrays.copyOf, which truncates or pads with null or false; e.g. copying [a,
 * b] to length 3 gives [a, b, null]. decode returns its argument unchanged.
 */
package com.wf.message;

import java.util.Arrays;

public final class ArrayUtil {

    private ArrayUtil() {
    }

    public static String decode(String s) {
        return s;
    }

    public static Object[] copyOf(Object[] a, int newLength) {
        return Arrays.copyOf(a, newLength);
    }

    public static boolean[] copyOfBooleans(boolean[] a, int newLength) {
        return Arrays.copyOf(a, newLength);
    }

    public static Object[] expand(Object[] a, int newLength) {
        return Arrays.copyOf(a, newLength);
    }
}
