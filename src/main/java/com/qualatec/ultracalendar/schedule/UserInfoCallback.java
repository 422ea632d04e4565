package com.qualatec.ultracalendar.schedule;

import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.ultralib.model.CalendarUserInfo;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.Map;
import java.util.WeakHashMap;

import meeting.member.MemberHolder;

/**
 * Resolves one selected contact and adds it to the shared MemberHolder.
 */
public class UserInfoCallback implements IUserDataCallBack<KitUserInfo> {

    BUCCreateScheduleActivity activity;
    MemberHolder holder;
    BaseSelectContactInfo contactInfo;
    int position;

    private static final Map<MemberHolder, Integer> FAILED = new WeakHashMap<>();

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
            // The list is pushed to the activity only when members plus failed lookups equal position.
            // Failed or empty lookups are tallied per holder so they still count toward that value.
            refreshIfComplete();
        } else {
            onError();
        }
    }

    @Override
    public void onError() {
        synchronized (FAILED) {
            Integer failed = FAILED.get(holder);
            FAILED.put(holder, failed == null ? 1 : failed + 1);
        }
        refreshIfComplete();
    }

    private void refreshIfComplete() {
        int failed;
        synchronized (FAILED) {
            Integer count = FAILED.get(holder);
            failed = count == null ? 0 : count;
        }
        if (holder.getMemberCount() + failed == position) {
            // The batch is complete, so its failures do not count toward the next one.
            synchronized (FAILED) {
                FAILED.remove(holder);
            }
            activity.refreshCoHostList(holder.getMembers());
        }
    }
}
