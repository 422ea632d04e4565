/*
 * Wraps one SharedPreferences file, "RONGRTC_SETTIONS", behind a singleton with typed getters and
 * setters. init opens the file with a given context, and ensurePrefs otherwise opens it lazily
 * from the engine's context. Every accessor calls ensurePrefs first. Writes use commit, so they
 * reach storage before returning, and their boolean result is ignored.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

import cn.rongcloud.rtc.engine.RtcEngineImpl;

public class RtcPreferences {

    public final String tag = "RongRTCSessionManager";
    public static final RtcPreferences instance = new RtcPreferences();

    public static RtcPreferences getInstance() {
        return instance;
    }


    /**
     * Static, so the opened file is shared by all instances and stays set once assigned; nothing
     * here clears it.
     */
    public static SharedPreferences prefs;

    /**
     * Opens "RONGRTC_SETTIONS" lazily from RtcEngineImpl.getInstance().getContext() when init has not run. False means no
     * context is available yet; getters then return their defaults and setters drop the value.
     */
    public final boolean ensurePrefs() {
        if (prefs == null) {
            if (RtcEngineImpl.getInstance().getContext() != null) {
                prefs = RtcEngineImpl.getInstance().getContext().getSharedPreferences("RONGRTC_SETTIONS", Context.MODE_PRIVATE);
            } else {
                return false;
            }
        } else {
            return true;
        }
        if (prefs == null) {
            return false;
        }
        return true;
    }

    /**
     * Only the first successful call opens the file, and later calls keep it even with another
     * context. An exception is printed and leaves prefs null, so ensurePrefs tries the engine
     * context next.
     */
    public synchronized void init(Context context) {
        if (prefs == null) {
            try {
                prefs = context.getSharedPreferences("RONGRTC_SETTIONS", Context.MODE_PRIVATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public String getString(String key) {
        if (!ensurePrefs()) {
            return "";
        }
        // The value is read twice, once for the log line and once to return; a missing key gives
        // an empty string.
        RtcLog.logInfoLegacy(tag, "getString with key == " + key + "  &result == " + prefs.getString(key, ""));
        return prefs.getString(key, "");
    }

    public String getStringWithDefault(String key, String defaultValue) {
        if (!ensurePrefs()) {
            return defaultValue;
        }
        return prefs.getString(key, defaultValue);
    }

    /**
     * Returns a boxed Long; a missing key and missing prefs both give 0.
     */
    public Long getLong(String key) {
        if (!ensurePrefs()) {
            return 0l;
        }
        return prefs.getLong(key, 0);
    }

    /**
     * Returns the given value whether or not it was stored, so the result does not show if prefs
     * were available; a null value throws on unboxing.
     */
    public long putLong(String key, Long value) {
        if (!ensurePrefs()) {
            return value;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();

        return value;
    }

    /**
     * Unlike putLong, this returns an empty string instead of the value when prefs are not
     * available.
     */
    public String putStringValue(String key, String value) {
        if (!ensurePrefs()) {
            return "";
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();

        return value;
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (!ensurePrefs()) {
            return defValue;
        }
        return prefs.getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        if (!ensurePrefs()) {
            return defValue;
        }
        return prefs.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        if (!ensurePrefs()) {
            return defValue;
        }
        return prefs.getInt(key, defValue);
    }


    public void putBoolean(String key, boolean value) {
        if (!ensurePrefs()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();

    }

    public void putFloat(String key, float value) {
        if (!ensurePrefs()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();

    }

    public void putInt(String key, int value) {
        if (!ensurePrefs()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();

    }

    public void putString(String key, String value) {
        if (!ensurePrefs()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();

    }
}
