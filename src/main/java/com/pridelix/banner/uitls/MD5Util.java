/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters, giving null if anything
 * throws, a null input included.
 */
package com.pridelix.banner.uitls;

import java.security.MessageDigest;

public class MD5Util
{
    /**
     * MD5加密(32位小写)
     */
    public static String md5(String str)
    {
        try
        {
            // 参数指定utf-8编码
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));

            StringBuilder builder = new StringBuilder();
            String tmp;
            for (byte b : digest)
            {
                // Masking with 0xFF reads the byte as unsigned, so -1 becomes ff instead of
                // ffffffff.
                tmp = Integer.toHexString(b & 0xFF);
                // One-digit values get a leading zero so each byte fills two characters; 0x0a
                // gives 0a.
                if (tmp.length() == 1)
                {
                    builder.append("0").append(tmp);
                }
                else
                {
                    builder.append(tmp);
                }
            }

            return builder.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
