/*
 * Reports an invite-contacts button click. Each call builds a new map holding the page and
 * object-name parameters and hands it to the shared analytics reporter under the click event name.
 */
package com.qualatec.protocol.contacts.analysis;

import app.analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

public class InviteContactsTrackApi {
    public static void track(String fromPage, String objName) {
        // Null arguments go into the map as null values, because HashMap accepts them.
        Map<String, Object> params = new HashMap<>();
        params.put(DataAnalysisEvent.FROM_PAGE,fromPage);
        params.put(DataAnalysisEvent.InviteContacts.PARAM_OBJ_NAME,objName);
        AnalyticsTracker.getInstance().getReporter().track(DataAnalysisEvent.InviteContacts.EVENT_INVITE_CONTACTS_BUTTON_CLICK, params);
    }
}
