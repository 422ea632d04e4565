/*
 * Click handler for the remove row in the tap dialog menu. It sends a removal request for one
 * member through the activity's remove view model and observes the result with a
 * RemoveMemberDialogObserver bound to this listener. It dismisses the activity's dialog right
 * away, and the observer later reaches the activity and member through getActivity and getInfo.
 */
package com.qualatec.im.group.ui;

import android.view.View;

import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

final class RemoveMemberDialogListener implements View.OnClickListener {
    private final ContactGroupMemberInfo info;
    private final DisplayGroupMembersActivity activity;

    RemoveMemberDialogListener(DisplayGroupMembersActivity activity, ContactGroupMemberInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The view model takes a list of ids; here it always holds exactly one.
        List<String> memberIds = new ArrayList<>();
        memberIds.add(info.getUserId());

        activity.removeViewModel.removeMembers(activity.groupId, memberIds).observe(activity, new RemoveMemberDialogObserver(this));
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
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
