/*
 * Supplies provider-specific event name strings, one getter per app action. AttributionManager
 * exposes the instance that AttributionFactory builds, and AppEventReporter passes the returned
 * names unchanged to its three sinks.
 */
package app.attribution;

public interface AttributionEvents {

    String getRegisterSuccessEvent();

    String getLoginClickEvent();

    String getLogoutClickEvent();

    String getNewGroupClickEvent();

    String getNewBroadcastClickEvent();

    String getScanQrcodeClickEvent();

    String getLastSeenEveryoneClickEvent();

    String getLastSeenNobodyClickEvent();

    String getLastSeenContactClickEvent();

    String getDarkClickEvent();

    String getLightClickEvent();

    String getAutoClickEvent();

    String getTwoStepVerifyClickEvent();

    String getShowNotificationClickEvent();

    String getShowPreviewClickEvent();

    String getGroupsEveryoneClickEvent();

    String getGroupsNobodyClickEvent();

    String getGroupsContactClickEvent();

    String getCallOrMsgUsersEvent();

    String getContactsCountNotnullUsersEvent();

    String getAppStartEvent();
}
