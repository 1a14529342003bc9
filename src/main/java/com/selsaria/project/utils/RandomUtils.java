/*
 * Builds random strings by picking characters, with repetition, from a given pool; randomLowercase
 * and randomAlphanumeric feed fixed pools through randomFrom into randomChars.
 */
package com.selsaria.project.utils;

import android.text.TextUtils;

import java.util.Random;

/**
 * 随机生成
 */
public final class RandomUtils {
    private RandomUtils() {
        throw new Error("Do not need instantiate!");
    }

    public static String randomFrom(String src, int length) {
        // An empty or null pool gives null without reaching randomChars.
        return TextUtils.isEmpty(src) ? null : randomChars(src.toCharArray(), length);
    }

    public static String randomChars(char[] chs, int length) {
        if (chs == null || chs.length == 0) {
            return null;
        }

        if (length < 0) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder(length);
        // A new Random is made on every call and each position is drawn on its own, so length 0
        // gives "" and a one-character pool simply repeats that character.
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            stringBuilder.append(chs[random.nextInt(chs.length)]);
        }
        return stringBuilder.toString();
    }

    public static String randomLowercase(int length) {
        return randomFrom("abcdefghijklmnopqrstuvwxyz", length);
    }

    public static String randomAlphanumeric(int length) {
        return randomFrom("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", length);
    }
}
