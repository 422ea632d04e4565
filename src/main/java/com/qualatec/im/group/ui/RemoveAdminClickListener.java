/*
 * Click handler that removes one group member by putting the member's user id in a single-item
 * list for the activity's removeGroupMemberViewModel. RemoveAdminObserver handles the outcome. The
 * member popup closes right away, without waiting for that outcome, and the click is reported to
 * the analytics helper.
 */
package com.qualatec.im.group.ui;

import android.view.View;

import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class RemoveAdminClickListener implements View.OnClickListener {

    public final GroupSettingActivity activity;

    public final ContactGroupMemberInfo memberInfo;

    public RemoveAdminClickListener(GroupSettingActivity activity, ContactGroupMemberInfo memberInfo) {
        this.activity = activity;
        this.memberInfo = memberInfo;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        // 移除成员 并监听结果
        List<String> removeUserId = new ArrayList<>();
        removeUserId.add(memberInfo.getUserId());
        // The activity is the lifecycle owner, so result updates stop once the activity is
        // destroyed.
        activity.removeGroupMemberViewModel.removeMembers(activity.groupId, removeUserId).observe(activity, new RemoveAdminObserver(this));

        if (activity.memberPopup != null) {
            activity.memberPopup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

}
