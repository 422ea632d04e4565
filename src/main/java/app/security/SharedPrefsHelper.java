package app.security;

import android.content.Context;
import android.content.SharedPreferences;

import app.util5.AppContext;

/**
 * Opens the app's SharedPreferences files. Calls without a Context use the Application held by
 * AppContext. Only plain (unencrypted) files are used.
 */
public final class SharedPrefsHelper {

    public enum EncryptionType {
        NO_ENCRYPTION
    }

    private SharedPrefsHelper() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getPreferences(Context context, String name, int mode) {
        return getSharedPreferences(context, name, mode);
    }

    public static SharedPreferences getPrefs(Context context, String name, int mode) {
        return getSharedPreferences(context, name, mode);
    }

    public static SharedPreferences getSharedPreferences(String name, int mode, EncryptionType type) {
        return getSharedPreferences(AppContext.getInstance().getApplication(), name, mode);
    }
}
