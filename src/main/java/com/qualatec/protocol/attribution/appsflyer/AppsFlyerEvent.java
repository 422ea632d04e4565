package com.qualatec.protocol.attribution.appsflyer;

import app.attribution.AttributionEvents;

/**
 * The event names sent to AppsFlyer (and, through AttributionManager's callers, to the analytics
 * trackers): the action in snake case.
 */
public class AppsFlyerEvent implements AttributionEvents {

    @Override
    public String getRegisterSuccessEvent() {
        return "register_success";
    }

    @Override
    public String getLoginClickEvent() {
        return "login_click";
    }

    @Override
    public String getLogoutClickEvent() {
        return "logout_click";
    }

    @Override
    public String getNewGroupClickEvent() {
        return "new_group_click";
    }

    @Override
    public String getNewBroadcastClickEvent() {
        return "new_broadcast_click";
    }

    @Override
    public String getScanQrcodeClickEvent() {
        return "scan_qrcode_click";
    }

    @Override
    public String getLastSeenEveryoneClickEvent() {
        return "last_seen_everyone_click";
    }

    @Override
    public String getLastSeenNobodyClickEvent() {
        return "last_seen_nobody_click";
    }

    @Override
    public String getLastSeenContactClickEvent() {
        return "last_seen_contact_click";
    }

    @Override
    public String getDarkClickEvent() {
        return "dark_click";
    }

    @Override
    public String getLightClickEvent() {
        return "light_click";
    }

    @Override
    public String getAutoClickEvent() {
        return "auto_click";
    }

    @Override
    public String getTwoStepVerifyClickEvent() {
        return "two_step_verify_click";
    }

    @Override
    public String getShowNotificationClickEvent() {
        return "show_notification_click";
    }

    @Override
    public String getShowPreviewClickEvent() {
        return "show_preview_click";
    }

    @Override
    public String getGroupsEveryoneClickEvent() {
        return "groups_everyone_click";
    }

    @Override
    public String getGroupsNobodyClickEvent() {
        return "groups_nobody_click";
    }

    @Override
    public String getGroupsContactClickEvent() {
        return "groups_contact_click";
    }

    @Override
    public String getCallOrMsgUsersEvent() {
        return "call_or_msg_users";
    }

    @Override
    public String getContactsCountNotnullUsersEvent() {
        return "contacts_count_notnull_users";
    }

    @Override
    public String getAppStartEvent() {
        return "app_start";
    }
}
