package im.shimo.bison.internal;

import android.content.SharedPreferences;

import java.util.Map;

import org.chromium.net.GURLUtils;

/**
 * Store shared geolocation permissions associated with the application.
 */
public final class GeolocationPermissionsStore {
    public final SharedPreferences preferences;

    /**
     * Moves all stored geolocation permissions from the old preferences to the new ones.
     */
    public static void migratePermissions(SharedPreferences oldPreferences,
            SharedPreferences newPreferences) {
        // Migrate all the previous geolocation permissions to the new store.
        SharedPreferences.Editor oldPrefsEditor = oldPreferences.edit();
        SharedPreferences.Editor newPrefsEditor = newPreferences.edit();
        Map<String, ?> all = oldPreferences.getAll();
        for (String key : all.keySet()) {
            if (key.startsWith(
                        "BisonGeolocationPermissions%")) {
                newPrefsEditor.putBoolean(key, oldPreferences.getBoolean(key, false)).apply();
                oldPrefsEditor.remove(key).apply();
            }
        }
    }

    public GeolocationPermissionsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Stores that geolocation access is allowed for the specified origin.
     *
     * @param origin the specified origin
     */
    public void allow(String origin) {
        // If originKey yields null, nothing is written.
        String key = originKey(origin);
        if (key == null) {
            return;
        }
        preferences.edit().putBoolean(key, true).apply();
    }

    /**
     * Stores that geolocation access is blocked for the specified origin.
     *
     * @param origin the specified origin
     */
    public void block(String origin) {
        String key = originKey(origin);
        if (key == null) {
            return;
        }
        preferences.edit().putBoolean(key, false).apply();
    }

    /**
     * Returns null when GURLUtils.a yields an empty string. Otherwise the result is prefixed, so
     * distinct origins with the same result share one entry.
     */
    public final String originKey(String origin) {
        String schemePlusHost = GURLUtils.getOrigin(origin);
        if (schemePlusHost.isEmpty()) {
            return null;
        }
        return "BisonGeolocationPermissions%" + schemePlusHost;
    }

    /**
     * Computes whether geolocation access for the specified origin has been explicitly
     * set.
     *
     * @param origin the specified origin
     */
    public boolean hasStoredPermission(String origin) {
        // Unlike allow and block, the key is not checked for null here.
        String key = originKey(origin);
        return preferences.contains(key);
    }

    /**
     * Computes the current value of the geolocation access for the specified origin.
     *
     * @param origin     the specified origin
     */
    public boolean isAllowed(String origin) {
        // A missing entry reads as false, the same as an explicit block.
        String key = originKey(origin);
        return preferences.getBoolean(key, false);
    }

    public interface PermissionCallback {
        void onPermissionSet(String origin, boolean allowed, boolean retain);
    }
}
