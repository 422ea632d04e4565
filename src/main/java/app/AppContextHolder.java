package app;

import android.content.Context;

import app.util5.AppContext;

/** The application context for code that has no Context of its own. */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getContext() {
        return AppContext.getInstance().getApplication();
    }

    /** dp in pixels on the application's display, unrounded. */
    public static float dp2px(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }
}
