/*
 * Reacts to whole-app and per-activity lifecycle events. On foreground it sets the last-seen
 * status to ONLINE, logs the event, marks contact sync as foreground and refreshes the home-screen
 * widget. On background it sets OFFLINE and marks contact sync as background. When
 * FeatureFlags.isPrimaryEnabled is true, each activity start closes every activity in the stack
 * and routes to the main activity. Activity creation checks and saves the font scale.
 */
package app.zallato;

import android.app.Activity;
import android.os.Bundle;

import app.notification.convert.NotificationChannelHelper;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.im.BeemApp;
import com.qualatec.im.lastseen.LastSeenStatus;
import com.qualatec.im.lastseen.LastSeenStatusManager;
import com.qualatec.protocol.router.RouterUtils;

import app.util5.AppInfo;
import app.util5.FeatureFlags;
import app.util5.FontScaleUtil;

import app.widget.WidgetUpdater;

import stack.ActivityStack;

public class AppLifecycleObserver implements AppLifecycleListener {
    @Override
    public void onAppForegrounded() {
        LastSeenStatusManager.getInstance().syncStatus(LastSeenStatus.ONLINE);
        // The method tag is written as "onActivityStarted" although this runs on app foreground;
        // log searches should match that string.
        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method", AppInfo.getAppVersionName(), "ONLINE",
                "onActivityStarted");
        SyncContactManager.getInstance().setForeground(true);
        //更新小组件
        BeemApp beemApp = BeemApp.getInstance();
        WidgetUpdater.update(beemApp, NotificationChannelHelper.getInstance().getSmallIconRes(beemApp));
    }

    @Override
    public void onAppBackgrounded() {
        LastSeenStatusManager.getInstance().syncStatus(LastSeenStatus.OFFLINE);
        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method", AppInfo.getAppVersionName(), "OFFLINE",
                "onActivityStopped");
        SyncContactManager.getInstance().setForeground(false);
    }

    /**
     * Same check and steps as onActivityStarted: with the flag on, the whole activity stack is
     * finished before routing to the main activity.
     */
    @Override
    public void redirectToMainIfNeeded(Activity activity) {
        if (FeatureFlags.isPrimaryEnabled()) {
            ActivityStack.getInstance().finishAll();
            RouterUtils.routeToMainActivity(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        FontScaleUtil.INSTANCE.checkAndSaveFontScale();
    }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivityStarted(Activity activity) {
        // With the flag on, every started activity clears the stack and routes to main. The
        // activity started by that routing also passes through this check.
        if (FeatureFlags.isPrimaryEnabled()) {
            ActivityStack.getInstance().finishAll();
            RouterUtils.routeToMainActivity(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
