package com.xuexiang.xutil.common;

/** Stand-in for XUtil's CollectionUtils (not served here): a(array, item) is the item's index or -1. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> int a(T[] array, T item) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }
}
