/*
 * Sends app events to three analytics sinks (AnalyticsTracker, AttributionManager and
 * AnalyticsManager), each time using the same event name read from AttributionManager's events
 * object. The call-or-message and contacts reports read the cached user info. They fire only when
 * that user is on first login and the matching reported flag is still unset. They then set the
 * flag and save the info, so later calls send nothing. Register-success and app-start events have
 * no guard. One shared instance is reached through getInstance.
 */
package app.attribution;

import app.analytics.AnalyticsTracker;
import analytics2.AnalyticsManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

public class AppEventReporter {

    /**
     * Tag for every debug line this class writes.
     */
    public static final String TAG = "i";

    public AppEventReporter() {
    }

    public void reportCallOrMsgUsers() {
        Logger.get().d(TAG, "callOrMsgUsers");
        // Null when no user info is cached; then the before-log, the report and the save are all
        // skipped.
        UserCacheInfo userServerInfo = UserInfoProvider.getInstance().getUserInfo();
        if (userServerInfo != null) {
            Logger.get().d(TAG, "callOrMsgUsers before isFirstLogin ? " + userServerInfo.isFirstLogin() + " isReportedFBCallOrMessage ? " + userServerInfo.isReportedFBCallOrMessage());
        }
        // The flag is set only after all three sends, so the saved flag marks an event that was
        // actually dispatched.
        if (userServerInfo != null && userServerInfo.isFirstLogin() && !userServerInfo.isReportedFBCallOrMessage()) {
            AnalyticsTracker.getInstance().logEvent(AttributionManager.getInstance().getEvents().getCallOrMsgUsersEvent(), null ,null);
            AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getCallOrMsgUsersEvent());
            AnalyticsManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getCallOrMsgUsersEvent(), null);
            userServerInfo.setReportedFBCallOrMessage(true);
            // Storing the updated record is what lets the guard above block a second report on
            // later calls.
            UserInfoProvider.getInstance().saveUserInfo(userServerInfo);
            Logger.get().d(TAG, "callOrMsgUsers after isFirstLogin ? " + userServerInfo.isFirstLogin() + " isReportedFBCallOrMessage ? " + userServerInfo.isReportedFBCallOrMessage());
        }

    }

    public void reportContactsNum(int contactCount) {
        Logger.get().d(TAG, "contactsNum");
        UserCacheInfo userServerInfo = UserInfoProvider.getInstance().getUserInfo();
        if (userServerInfo != null) {
            Logger.get().d(TAG, "contactsNum before isFirstLogin ? " + userServerInfo.isFirstLogin() + " isReportedFBContacts ? " + userServerInfo.isReportedFBContacts() + " contactCount=" + contactCount);
        }

        if (userServerInfo != null && userServerInfo.isFirstLogin() && !userServerInfo.isReportedFBContacts()) {
            // A count of zero or less sends nothing and leaves the flag unset, so a later positive
            // count can still report: calls with 0 and then 12 send once, on the 12.
            if (contactCount > 0) {
                AnalyticsTracker.getInstance().logEvent(AttributionManager.getInstance().getEvents().getContactsCountNotnullUsersEvent(), null ,null);
                AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getContactsCountNotnullUsersEvent());
                AnalyticsManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getContactsCountNotnullUsersEvent(), null);
                userServerInfo.setReportedFBContacts(true);
                UserInfoProvider.getInstance().saveUserInfo(userServerInfo);
                Logger.get().d(TAG, "contactsNum after isFirstLogin ? " + userServerInfo.isFirstLogin() + " isReportedFBContacts ? " + userServerInfo.isReportedFBContacts() + " contactCount=" + contactCount);
            }
        }
    }

    public void reportPhoneAuth() {
        // Goes only to the event tracker (SensorsData), not to the attribution provider or the two
        // logEvent trackers.
        AnalyticsTracker.getInstance().getTracker().track("phone_auth");
    }

    /**
     * Unguarded: every call sends the event to all three sinks again.
     */
    public void reportRegisterSuccess(){
        Logger.get().d(TAG, "registerSuccess");
        AnalyticsTracker.getInstance().logEvent(AttributionManager.getInstance().getEvents().getRegisterSuccessEvent(), null ,null);
        AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getRegisterSuccessEvent());
        AnalyticsManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getRegisterSuccessEvent(), null);
    }

    /**
     * Same three sends as register success, with no debug log.
     */
    public void reportAppStart() {
        AnalyticsTracker.getInstance().logEvent(AttributionManager.getInstance().getEvents().getAppStartEvent(), null ,null);
        AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getAppStartEvent());
        AnalyticsManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getAppStartEvent(), null);
    }

    public static AppEventReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM creates INSTANCE when this holder class is first used, and that class initialization
     * is thread-safe; getInstance returns whatever INSTANCE holds at call time.
     */
    public static class InstanceHolder {
        public static AppEventReporter INSTANCE = new AppEventReporter();

        public static AppEventReporter getInstance() {
            return AppEventReporter.InstanceHolder.INSTANCE;
        }
    }
}
