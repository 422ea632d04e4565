/*
 * Click handler for the remove row in the long-press popup menu. It requests removal of one member
 * through the activity's remove view model and observes the result with a RemoveMemberMenuObserver
 * bound to this listener. It closes the activity's popup immediately, and the observer reads the
 * activity and member back through getActivity and getInfo.
 */
package com.qualatec.im.group.ui;

import android.view.View;

import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

final class RemoveMemberMenuListener implements View.OnClickListener {
    private final ContactGroupMemberInfo info;
    private final DisplayGroupMembersActivity activity;

    RemoveMemberMenuListener(DisplayGroupMembersActivity activity, ContactGroupMemberInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        List<String> memberIds = new ArrayList<>();
        // The view model takes a list of ids; here it always holds exactly one.
        memberIds.add(info.getUserId());

        activity.removeViewModel.removeMembers(activity.groupId, memberIds).observe(activity, new RemoveMemberMenuObserver(this));

        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    ContactGroupMemberInfo getInfo(){
        return info;
    }

    DisplayGroupMembersActivity getActivity(){
        return activity;
    }
}
