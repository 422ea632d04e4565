package autosize;

import android.app.Application;

import app.util5.FontScaleUtil;

/**
 * Applies a new system font scale: the stored scale is updated (so the change is reported once),
 * the system metrics are read again and the application and the live activities are adapted
 * with them.
 */
public final class FontScaleRefresher {

    private FontScaleRefresher() {
    }

    public static void refresh() {
        FontScaleUtil.INSTANCE.checkAndSaveFontScale();
        AutosizeConfig.readSystemMetrics();
        Application application = AutosizeConfig.getApplication();
        if (application != null && AutosizeManager.getInstance().isEnabled()) {
            AutosizeManager.getInstance().applyDensity(application.getResources());
        }
        AutosizeConfig.readaptLiveActivities();
    }
}
