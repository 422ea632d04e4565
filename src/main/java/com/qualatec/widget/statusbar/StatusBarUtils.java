/*
 * Builds status bar appearance helpers for Android windows: setting the bar color from a color
 * resource, and switching the status bar icons between dark and light. The dark-icon switch picks
 * a route from RomDetector.getRomType(): a reflective flag on Meizu, a reflective MIUI window call
 * on Xiaomi, and the standard system UI flag otherwise. The two combined methods stop below API 23
 * and apply the color through setWindowStatusBarColor only after the icon mode has been handled.
 */
package com.qualatec.widget.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import util.ResourceUtils;

public class StatusBarUtils {

    /**
     * A null activity is a silent no-op; the color resource is resolved through
     * ResourceUtils.getColorOrDefault with the activity as context, and no API level check is made
     * here.
     */
    public static void setActivityStatusBarColor(Activity activity, @ColorRes int colorRes) {
        if (activity == null)
            return;
        Window window = activity.getWindow();
        window.setStatusBarColor(ResourceUtils.getColorOrDefault(activity, colorRes));
    }

    public static void setWindowStatusBarColor(Window window, @ColorRes int colorRes) {
        if (window == null)
            return;
        // The color lookup uses the window's own context, so no activity is needed.
        Context context = window.getContext();
        window.setStatusBarColor(ResourceUtils.getColorOrDefault(context, colorRes));
    }

    /**
     * Below API 23 neither the icon mode nor the color changes; otherwise light icons are restored
     * and the color is applied whether or not clearing succeeded.
     */
    public static void resetDarkStatusBarAndColor(final Window window, final @ColorRes int colorRes) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.M) {
            return;
        }
        clearDarkStatusBar(window);
        setWindowStatusBarColor(window, colorRes);
    }

    public static void setDarkStatusBarWithColor(final Window window, final @ColorRes int colorRes) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.M) {
            return;
        }
        // The color is applied only when setDarkStatusBar reports success, so a failed reflective
        // call on Meizu or Xiaomi leaves the previous bar color in place.
        boolean result = setDarkStatusBar(window);
        if (result) {
            setWindowStatusBarColor(window, colorRes);
        }
    }

    /**
     * Returns true only when both reflective fields are found and the updated attributes are
     * written back with setAttributes; a missing field or access failure prints the stack trace
     * and returns false, and a null window returns false at once.
     */
    public static boolean setMeizuDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            try {
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag field is static, so it is read with a null instance; meizuFlags is an
                // instance field of this window's own attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the flag bit changes: with value 0b0011 and bit 0b0100, setting gives
                // 0b0111 and clearing 0b0100 from 0b0111 gives 0b0011, leaving other Meizu flags
                // intact.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Looks up the MIUI layout params class by name and calls setExtraFlags on the window by
     * reflection; when the class or method is absent the exception is caught and false is
     * returned.
     */
    public static boolean setXiaomiDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Dark mode passes the flag as both arguments; clearing passes 0 as the first
                // argument with the flag as the second.
                if (dark) {    //状态栏亮色且黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
                //同时使用系统API设置
                setMarshmallowDarkStatusBar(window, dark);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Below API 23 nothing happens; otherwise SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000) is set for
     * dark icons or removed for light ones, and all other visibility bits are kept.
     */
    public static void setMarshmallowDarkStatusBar(Window window, boolean dark) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (dark && ((systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0)) {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // The XOR runs only when the bit is already set, so it always clears it: 0x2100 becomes
        // 0x0100.
        if (!dark && ((systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)) {
            systemUiVisibility ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
    }

    /**
     * On ROMs other than Xiaomi and Meizu the standard path returns nothing, so the result stays
     * true.
     */
    public static boolean clearDarkStatusBar(Window window) {
        RomDetector.RomType romType = RomDetector.getRomType();
        boolean result = true;
        if (romType == RomDetector.RomType.XIAO_MI) {
            result = setXiaomiDarkStatusBar(window, false);
        } else if (romType == RomDetector.RomType.MEI_ZU) {
            result = setMeizuDarkStatusBar(window, false);
        } else {
            setMarshmallowDarkStatusBar(window, false);
        }
        return result;
    }

    /**
     * Mirrors clearDarkStatusBar with dark set to true; only the Xiaomi and Meizu routes can
     * report false.
     */
    public static boolean setDarkStatusBar(Window window) {
        RomDetector.RomType romType = RomDetector.getRomType();
        boolean result = true;
        if (romType == RomDetector.RomType.XIAO_MI) {
            result = setXiaomiDarkStatusBar(window, true);
        } else if (romType == RomDetector.RomType.MEI_ZU) {
            result = setMeizuDarkStatusBar(window, true);
        } else {
            setMarshmallowDarkStatusBar(window, true);
        }
        return result;
    }


}
