/*
 * Hex-encodes bytes, computes digests and reads package signing signatures. getAppSignatureHash
 * chains them: getSignatures for the app's own package, then sha1Hex, which runs digest with SHA-1
 * and passes the bytes to toHex. sha1Utf8 does the same hashing for a string.
 */
package app.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {
    /**
     * Uppercase digits make every hex output uppercase.
     */
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
    };

    public static String toHex(byte[] data) {
        // Two characters per byte, so a 20-byte SHA-1 gives 40.
        char[] out = new char[data.length << 1];
        for (int i = 0, j = 0; i < data.length; ++i) {
            // Masking before the unsigned shift keeps a negative byte's sign bits out: 0xAB
            // becomes 10 and 11, written AB.
            out[j++] = HEX_DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = HEX_DIGITS[0x0F & data[i]];
        }
        return new String(out);
    }

    public static byte[] digest(byte[] data, String digest) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(digest);
            messageDigest.update(data);
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An unknown algorithm name yields an empty array, which toHex turns into an empty
            // string.
            return new byte[0];
        }
    }

    public static byte[] sha1(byte[] data) {
        return digest(data, "SHA-1");
    }

    public static String sha1Hex(byte[] data) {
        return toHex(sha1(data));
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static Signature[] getSignatures(Context context, String packageName) {
        // A blank name returns an empty array without asking the package manager, and a missing
        // package also returns an empty array, while a null PackageInfo returns null.
        if (isBlank(packageName)) {
            return new Signature[0];
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return null;
            }
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new Signature[0];
    }

    /**
     * Returns the SHA-1 hex of this app's first signing signature.
     */
    public static String getAppSignatureHash(Context context) {
        Signature[] signatures = getSignatures(context, context.getPackageName());
        if (signatures == null) {
            return null;
        }
        return sha1Hex(signatures[0].toByteArray());
    }

    public static boolean isBlank(String str) {
        // The literal text null counts as blank too.
        if (str == null || str.length() == 0 || "null".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * SHA-1 hex of the UTF-8 bytes of str.
     */
    public static String sha1Utf8(String str){
        // Unlike digest, a failure here, including a null str, is rethrown wrapped in a
        // RuntimeException.
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(str.getBytes(StandardCharsets.UTF_8));
            return SignatureUtils.toHex(digest.digest());
        } catch (Exception t) {
            throw new RuntimeException(t);
        }
    }
}
