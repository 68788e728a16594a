/*
 * Hashes a string with MD5 and returns the 16 digest bytes as a 32-char lowercase hex string.
 */
package com.baidu.kc.network.antispam.as;

import java.security.NoSuchAlgorithmException;

public class MD5 {
    public MD5() {
    }

    /**
     * 对字符串进行 md5 并返回，字符串以 16 进制显示
     */
    public static String md5(String input)
    {
        try {
            java.security.MessageDigest _md5 = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // from one platform to another.
            byte[] b=_md5.digest(input.getBytes()); // 待处理字符的 byte
            int size = b.length;                    // 长度
            String h="";
            for(int i=0; i < size; i++)                     // 拼接结果
            {
                String temp=Integer.toHexString(b[i]&0xFF);
                // toHexString drops leading zeros, so single-digit values get a 0 prefix to keep
                // two chars per byte; e.g. 0x0a becomes 0a.
                if(temp.length()==1)
                {
                    temp="0"+temp;
                }
                h=h+temp;
            }
            return h;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }
}
