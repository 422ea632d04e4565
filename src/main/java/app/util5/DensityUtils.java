package app.util5;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Unit conversions and screen sizes from the display metrics. Calls without a Context use the
 * system resources' metrics.
 */
public class DensityUtils {
    /** The toolbar height (dp) that headers below the status bar use. */
    private static final float HEADER_HEIGHT_DP = 44f;

    private DensityUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static DisplayMetrics metrics(Context context) {
        return context == null ? metrics() : context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return Math.round(dpToPxFloat(dp));
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static float dpToPxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    public static int px2dp(float px) {
        return Math.round(px / metrics().density);
    }

    public static float getScale(Context context) {
        return metrics(context).density;
    }

    /** Font scale of the user's settings over the density's own (1 when the user left it). */
    public static float getScaleFactor(Context context) {
        DisplayMetrics m = metrics(context);
        return m.scaledDensity / m.density;
    }

    /** The screen width as a share of a 375 dp design width. */
    public static float getScaleRatio(Context context) {
        DisplayMetrics m = metrics(context);
        return m.widthPixels / m.density / 375f;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int width() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getActivityWidth(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        return width > 0 ? width : getScreenWidth(activity);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** A tablet by the configuration's screen size class (large or bigger). */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPad(Context context) {
        return isTablet(context);
    }

    private static int systemDimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight() {
        return systemDimen(Resources.getSystem(), "status_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context.getResources(), "status_bar_height");
    }

    /** The status bar height, or defaultHeight when the system gives none. */
    public static int getStatusBarHeight(Context context, int defaultHeight) {
        int height = getStatusBarHeight(context);
        return height > 0 ? height : defaultHeight;
    }

    public static int getDefaultHeight() {
        return dpToPx(24f);
    }

    public static int statusBarHeight() {
        return getStatusBarHeight();
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    public static int screenTopOffset() {
        return getStatusBarHeight();
    }

    /** Status bar plus the title bar below it. */
    public static int getHeaderHeight() {
        return getStatusBarHeight() + dpToPx(HEADER_HEIGHT_DP);
    }

    public static int getNavBarHeight() {
        return systemDimen(Resources.getSystem(), "navigation_bar_height");
    }

    public static int getNavigationBarheight(Context context) {
        return systemDimen(context.getResources(), "navigation_bar_height");
    }

    /** Height of the on-screen buttons: the part of the real screen the window does not cover. */
    public static int softButtonHeight(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    /** Height of the soft keyboard: the root view's height that its visible frame does not cover. */
    public static int softKeyHeight(View root) {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int rootHeight = root.getRootView().getHeight();
        return Math.max(0, rootHeight - visible.bottom);
    }
}
