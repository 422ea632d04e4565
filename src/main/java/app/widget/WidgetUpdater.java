package app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Keeps the home-screen widgets of the app up to date with the unread message count: the count
 * and the notification small icon are stored, and every widget provider of this package that has
 * widgets placed is asked to update (ACTION_APPWIDGET_UPDATE with its widget ids); the providers
 * read the count and icon from the store.
 */
public final class WidgetUpdater {
    public static final String PREFS = "widget_state";
    public static final String KEY_UNREAD_COUNT = "unread_count";
    public static final String KEY_SMALL_ICON = "small_icon";

    private WidgetUpdater() {
    }

    /** The unread count changed. */
    public static void update(Context context, int unreadCount, int smallIconRes) {
        prefs(context).edit().putInt(KEY_UNREAD_COUNT, unreadCount).putInt(KEY_SMALL_ICON, smallIconRes).apply();
        notifyProviders(context);
    }

    /** Redraws the widgets with the stored count (the app came to the foreground). */
    public static void update(Context context, int smallIconRes) {
        prefs(context).edit().putInt(KEY_SMALL_ICON, smallIconRes).apply();
        notifyProviders(context);
    }

    private static void notifyProviders(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        for (AppWidgetProviderInfo info : manager.getInstalledProvidersForPackage(context.getPackageName(), null)) {
            int[] ids = manager.getAppWidgetIds(info.provider);
            if (ids == null || ids.length == 0) {
                continue;
            }
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.setComponent(info.provider);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
