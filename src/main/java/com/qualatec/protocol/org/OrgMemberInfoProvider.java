/*
 * Forwards organization member lookups to an IOrgMemberInfoProvider that ARouter injects in the
 * constructor; getInstance returns a shared instance built on first use.
 */
package com.qualatec.protocol.org;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.model.OrgMemberInfo;
import com.qualatec.protocol.org.interf.IOrgMemberInfoProvider;

import callback.OrgDataCallBack;
import com.alibaba.android.arouter.launcher.ARouter;

@Keep
public class OrgMemberInfoProvider {
    public OrgMemberInfoProvider() {
        ARouter.getInstance().inject(this);
    }


    public static OrgMemberInfoProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final OrgMemberInfoProvider INSTANCE = new OrgMemberInfoProvider();
    }

    @Autowired(name = "/org_member_info/org_member_info_provider/")
    IOrgMemberInfoProvider mOrgMemberInfoProvider;


    /**
     * 获取组织成员信息
     *
     * @param orgId        组织Id
     * @param userId       用户Id
     * @param orgMemberInfoCallBack 用户信息回调
     */
    public void getOrgMemberInfo(String orgId, final String userId, OrgDataCallBack<OrgMemberInfo> orgMemberInfoCallBack) {
        // Unlike OrgInfoProvider, a missing provider still answers: a non-null callback receives
        // null on the caller's thread, so waiting code is released; a null callback is simply
        // ignored.
        if (null == mOrgMemberInfoProvider) {
            if (null == orgMemberInfoCallBack) {
                return;
            }
            orgMemberInfoCallBack.onCallBack(null);
            return;
        }
        // With a provider present, a null callback is passed through as given.
        mOrgMemberInfoProvider.getOrgMemberInfo(orgId, userId, orgMemberInfoCallBack);

    }
}
