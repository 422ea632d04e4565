package util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

import app.util5.AppContext;

/**
 * Resource look-ups against the application's resources (the Application held by AppContext),
 * and the layout direction of the current locale.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    private static Context app() {
        return AppContext.getInstance().getApplication();
    }

    public static Resources getAppResources() {
        return app().getResources();
    }

    public static Resources getResources() {
        return getAppResources();
    }

    public static String getStringRes(int resId) {
        return getAppResources().getString(resId);
    }

    public static String stringRes(int resId) {
        return getStringRes(resId);
    }

    public static String getString(int resId) {
        return getAppResources().getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return getAppResources().getString(resId, args);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getAppResources().getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return getAppResources().getString(resId, args);
    }

    public static String[] getStringArray(int resId) {
        return getAppResources().getStringArray(resId);
    }

    public static int getIntegerValue(int resId) {
        return getAppResources().getInteger(resId);
    }

    public static int getIntegerValue(Context context, int resId) {
        return context.getResources().getInteger(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(app(), resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static int getAppColor(int resId) {
        return getColor(resId);
    }

    /** The colour, or transparent when the id names none. */
    public static int getColorOrDefault(Context context, int resId) {
        try {
            return ContextCompat.getColor(context, resId);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public static int getColorOrDefault(int resId) {
        return getColorOrDefault(app(), resId);
    }

    public static float getDimension(int resId) {
        return getAppResources().getDimension(resId);
    }

    public static int getDimenPixelOffset(int resId) {
        return getAppResources().getDimensionPixelOffset(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(app(), resId);
    }

    /** The drawable, or an empty transparent one when the id names none. */
    public static Drawable getDrawableOrEmpty(Context context, int resId) {
        try {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            return drawable != null ? drawable : new ColorDrawable(0);
        } catch (Resources.NotFoundException e) {
            return new ColorDrawable(0);
        }
    }

    /** A rounded rectangle filled with fillColor and outlined strokeWidth px wide in strokeColor. */
    public static GradientDrawable createStrokeDrawable(int fillColor, int strokeWidth, float radius, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private static Locale currentLocale() {
        Context context = app();
        if (context != null) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return Locale.getDefault();
    }

    public static boolean isRtlLayout() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(currentLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtl() {
        return isRtlLayout();
    }

    public static boolean isChineseLocale() {
        return "zh".equals(currentLocale().getLanguage());
    }

    public static boolean isChinese() {
        return isChineseLocale();
    }

    /** Names are shown in their localized form unless the language is English (the default names). */
    public static boolean useLocalizedName() {
        return !"en".equals(currentLocale().getLanguage());
    }
}
