package app.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import app.util3.NetworkUtils;

/**
 * The identity of this install as the servers see it (the device-id headers, the IM connection),
 * and the small device facts that go with it.
 */
public class DeviceIdProvider {

    private static final String PREFS_NAME = "beem_device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * Set from the debug screen; appended to the device id so that the servers see another device.
     */
    public static String tokenSuffix = "";

    private static volatile String deviceId;

    /**
     * A random id made on first use and kept in the app's preferences, so it lasts until the app
     * data is cleared.
     */
    public static String getDeviceId(Context context) {
        if (deviceId == null) {
            synchronized (DeviceIdProvider.class) {
                if (deviceId == null) {
                    SharedPreferences prefs = context.getApplicationContext()
                            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    String id = prefs.getString(KEY_DEVICE_ID, null);
                    if (TextUtils.isEmpty(id)) {
                        id = UUID.randomUUID().toString().replace("-", "");
                        prefs.edit().putString(KEY_DEVICE_ID, id).apply();
                    }
                    deviceId = id;
                }
            }
        }
        return TextUtils.isEmpty(tokenSuffix) ? deviceId : deviceId + tokenSuffix;
    }

    /**
     * Lower-case hex digest of the text: kind 1 is SHA-1, kind 2 SHA-256, any other kind MD5.
     */
    public static String hash(int kind, String text) {
        String algorithm = kind == 1 ? "SHA-1" : kind == 2 ? "SHA-256" : "MD5";
        try {
            byte[] digest = MessageDigest.getInstance(algorithm)
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The current network's name as NetworkUtils reports it ("WIFI", "4G", "NotReachable" ...). */
    public static String getNetworkType(Context context) {
        return NetworkUtils.getNetworkTypeName(context);
    }

    public static boolean isGoogleServiceAvailable(Context context) {
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                    == ConnectionResult.SUCCESS;
        } catch (Throwable t) {
            return false;
        }
    }
}
