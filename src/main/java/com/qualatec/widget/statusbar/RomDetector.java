package com.qualatec.widget.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Tells which vendor ROM the phone runs, for the status bar calls that differ on it: MIUI
 * (Xiaomi) and Flyme (Meizu) set dark status bar icons their own way.
 */
public class RomDetector {

    public enum RomType {
        XIAO_MI, MEI_ZU, OTHER
    }

    private static volatile RomType romType;

    public static RomType getRomType() {
        RomType type = romType;
        if (type == null) {
            type = detect();
            romType = type;
        }
        return type;
    }

    private static RomType detect() {
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            return RomType.XIAO_MI;
        }
        String display = Build.DISPLAY;
        if ((display != null && display.toLowerCase(Locale.ROOT).contains("flyme"))
                || "meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return RomType.MEI_ZU;
        }
        return RomType.OTHER;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
