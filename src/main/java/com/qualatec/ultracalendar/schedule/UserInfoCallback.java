package com.qualatec.ultracalendar.schedule;

import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.ultralib.model.CalendarUserInfo;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import meeting.member.MemberHolder;

/**
 * Resolves one selected contact and adds it to the shared MemberHolder.
 */
public class UserInfoCallback implements IUserDataCallBack<KitUserInfo> {

    BUCCreateScheduleActivity activity;
    MemberHolder holder;
    BaseSelectContactInfo contactInfo;
    // Shared by the batch's callbacks: each failed or empty lookup lowers it by one.
    int[] position;

    public UserInfoCallback(BUCCreateScheduleActivity activity, MemberHolder holder, BaseSelectContactInfo contactInfo, int[] position) {
        this.activity = activity;
        this.holder = holder;
        this.contactInfo = contactInfo;
        this.position = position;
    }

    @Override
    public void onSuccess(KitUserInfo kitUserInfo, DataFrom dataFrom) {
        if (kitUserInfo != null) {
            holder.addMember(new CalendarUserInfo(kitUserInfo, contactInfo.getOrgCode(), OrgInfoProvider.getInstance().getOrgShortName(contactInfo.getOrgCode()), 3, 0));
            refreshIfComplete();
        } else {
            onError();
        }
    }

    @Override
    public void onError() {
        position[0]--;
        refreshIfComplete();
    }

    // The list is pushed to the activity only when the member count reaches position, which the
    // batch's failed or empty lookups have lowered.
    private void refreshIfComplete() {
        if (holder.getMemberCount() == position[0]) {
            activity.refreshCoHostList(holder.getMembers());
        }
    }
}
