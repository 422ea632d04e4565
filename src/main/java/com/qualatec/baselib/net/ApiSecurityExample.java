/*
 * Computes an HMAC over a UTF-8 body with a UTF-8 key and returns it as lowercase hex, with SHA-1
 * and SHA-256 entry points that share one helper.
 */
package com.qualatec.baselib.net;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 应用服务的接口请求签名
 *
 */
public class ApiSecurityExample {

    private static String hmacSha(String key, String body, String algorithm) {
        try {
            // 从给定的字节数组构造一个密钥
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes("UTF-8"), algorithm);
            // 获取一个指定算法生成的 mac 对象
            Mac mac = javax.crypto.Mac.getInstance(algorithm);
            //使用指定的密钥初始化 mac 对象
            mac.init(secret_key);
            // 计算 mac 并转为小写十六进制字符串
            byte[] b = mac.doFinal(body.getBytes("UTF-8"));
            byte[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            // Each MAC byte becomes two hex characters, so a 20-byte HmacSHA1 result gives 40
            // characters and a 32-byte HmacSHA256 result gives 64.
            byte[] buf = new byte[2 * b.length];
            for (int i = 0; i < b.length; ++i) {
                // Masking with 0xff before the shift stops a negative byte from sign-extending;
                // the byte -1 gives 0xff >>> 4 = 15, which is 'f'.
                buf[2 * i + 0] = digits[(b[i] & 0xff) >>> 4];
                buf[2 * i + 1] = digits[b[i] & 0x0f];
            }
            return new String(buf);
        } catch (Exception ex) {
            // Checked failures such as an unknown algorithm name or a rejected key come back
            // unchecked, so callers never see a checked exception.
            throw new RuntimeException(ex);
        }
    }

    public static String hmacSha1(String key, String body) {
        return hmacSha(key, body, "HmacSHA1");
    }

    public static String hmacSha256(String key, String body) {
        return hmacSha(key, body, "HmacSHA256");
    }

}
