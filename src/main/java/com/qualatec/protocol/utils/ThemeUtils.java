/*
 * Reports night mode two ways: from the context's current configuration, and from AppCompat's
 * process-wide default night mode as a short name.
 */
package com.qualatec.protocol.utils;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeUtils {

    public static boolean isDarkMode(Context context) {
        // 获取 Configuration 检查 UI 模式
        Configuration config = context.getResources().getConfiguration();
        // Masks off the size and type bits so only the night field is compared.
        int uiMode = config.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 返回默认夜间模式的名称
     */
    public static String getNightModeName() {
        switch (AppCompatDelegate.getDefaultNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_YES:
                return "dark";
            case AppCompatDelegate.MODE_NIGHT_NO:
                return "light";
            // Any other mode, such as follow-system, maps to "default".
            default:
                return "default";
        }
    }
}
