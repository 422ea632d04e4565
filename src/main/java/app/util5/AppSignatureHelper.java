/*
 * Turns each signing certificate of the running package into a short 11-character hash of the
 * package name and signature; getSignatureHashes walks the signatures and hashWithPackage computes
 * each hash.
 */
package app.util5;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import app.hook.ProviderInitializer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class AppSignatureHelper extends ContextWrapper {

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * Hashes "pkg sig" as UTF-8 with SHA-256 and keeps the first 9 bytes; 9 bytes are 72 bits,
     * which Base64 without padding writes as 12 characters, cut here to 11. Returns null only if
     * SHA-256 is unavailable.
     */
    public static String hashWithPackage(String pkg, String sig) {
        String appInfo = pkg + " " + sig;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, 9);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            String result = base64Hash.substring(0, 11);
            String.format("pkg: %s -- hash: %s", pkg, result);

            return result;
        } catch (NoSuchAlgorithmException e) {
        }

        return null;
    }

    /**
     * Returns an empty list when the package cannot be found; null hashes are skipped, so the list
     * may be shorter than the signature array.
     */
    public ArrayList<String> getSignatureHashes() {
        ArrayList<String> signatureHashList = new ArrayList<>();
        try {
            String packageName = getPackageName();
            PackageInfo packageInfo = ProviderInitializer.getCachedPackageInfo(getPackageManager(), packageName, PackageManager.GET_SIGNATURES, "com.qualatec.baselib.utils.AppSignatureHelper");
            for (Signature signature : packageInfo.signatures) {
                String hash = hashWithPackage(packageName, signature.toCharsString());
                if (hash != null) {
                    signatureHashList.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return signatureHashList;
    }
}
