/*
 * Switches the app between light, dark and system-following night modes through AppCompatDelegate,
 * remembers the chosen mode string, posts it to observers and persists it in GlobalConfigCache.
 */
package com.qualatec.baselib.common;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.sentry.GlobalConfigCache;

public class AppThemeDarkManager {

    public final static String DARK_MODE = "dark";
    public final static String LIGHT_MODE = "light";
    public static String CURRENT_THEME_MODE = "";
    public static boolean CHANGE_CURRENT_MODE = false;
    public final static String DEFAULT_MODE = "default";

    public static MutableLiveData<String> themeChange = new MutableLiveData<>();

    public static boolean isChangeAppearance = false;

    /**
     * Any string other than "light" or "dark", including "default", falls into the
     * system-following branch. The raw string, not a normalized one, is what gets stored and
     * posted.
     */
    public static void applyTheme(@NonNull String theme) {
        CURRENT_THEME_MODE = theme;
        // postValue hands the value to observers later on the main thread, so applyTheme may be
        // called from any thread.
        themeChange.postValue(theme);
        switch (theme) {
            case LIGHT_MODE:
                Logger.get().e("=======", "=====LIGHT_MODE====");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case DARK_MODE:
                Logger.get().e("=======", "=====DARK_MODE====");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                Logger.get().e("=======", "=====default====");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;

        }
        // Runs after setDefaultNightMode, so the persisted value matches the mode just applied.
        GlobalConfigCache.getInstance().setDarkModeCache(CURRENT_THEME_MODE);
    }

    public static String getNightMode() {
        // Reads the global AppCompat setting, not the resources. Modes other than yes, no and
        // follow-system also come back as "default".
        switch (AppCompatDelegate.getDefaultNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_YES:
                return DARK_MODE;
            case AppCompatDelegate.MODE_NIGHT_NO:
                return LIGHT_MODE;
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                return DEFAULT_MODE;
        }
        return DEFAULT_MODE;
    }

    public static boolean isNightMode(Context context) {
        // Reads the night bits of the current resources configuration. Under follow-system this
        // shows the actual appearance, which getNightMode cannot.
        int currentNightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            return true;
        } else {
            return false;
        }
    }

    public static String getCurrentMode() {
        // Empty until applyTheme has run in this process.
        return CURRENT_THEME_MODE;
    }
}
