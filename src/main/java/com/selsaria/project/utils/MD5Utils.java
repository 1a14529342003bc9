/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 hex digits, in upper or lower
 * case. The two methods differ only in the final case conversion.
 */
package com.selsaria.project.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * MD5加密，32位大写
     */
    public static String md5Upper(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same text can hash differently
            // under another charset; a null str throws NullPointerException here.
            md5.update(str.getBytes());
            byte[] b = md5.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so 256 is added to negative values to bring them into
                // 0..255, e.g. -1 becomes 255, which is written as ff.
                i = b[offset];
                if (i < 0)
                    i += 256;
                // Values below 16 give a single hex digit, so a 0 is put in front, e.g. 10 becomes
                // 0a; this keeps two digits per byte.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            str = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If MD5 is unavailable, str still holds the input, which is returned upper-cased in place
        // of a hash.
        return str.toUpperCase();
    }

    /**
     * MD5加密，32位小写
     */
    public static String md5Lower(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            byte[] b = md5.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            str = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return str.toLowerCase();
    }
}
