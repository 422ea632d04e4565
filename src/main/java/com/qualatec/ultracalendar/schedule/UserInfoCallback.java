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
    int position;

    public UserInfoCallback(BUCCreateScheduleActivity activity, MemberHolder holder, BaseSelectContactInfo contactInfo, int position) {
        this.activity = activity;
        this.holder = holder;
        this.contactInfo = contactInfo;
        this.position = position;
    }

    @Override
    public void onSuccess(KitUserInfo kitUserInfo, DataFrom dataFrom) {
        if (kitUserInfo != null) {
            holder.addMember(new CalendarUserInfo(kitUserInfo, contactInfo.getOrgCode(), OrgInfoProvider.getInstance().getOrgShortName(contactInfo.getOrgCode()), 3, 0));
            // The list is pushed to the activity only when the member count equals position.
            // onError adds nothing, so a failed lookup leaves the count short of that value.
            if (holder.getMemberCount() == position) {
                activity.refreshCoHostList(holder.getMembers());
            }
        }
    }

    @Override
    public void onError() {

    }
}
