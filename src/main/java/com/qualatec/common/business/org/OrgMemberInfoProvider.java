/*
 * Singleton front for the routed org member lookup; the service is injected once, when the holder
 * class first builds the instance, and member info requests are forwarded to it.
 */
package com.qualatec.common.business.org;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.common.business.model.OrgMemberInfo;
import com.qualatec.common.business.org.interf.IOrgMemberInfoProvider;

import callback.OrgDataCallBack;
import router.RouteNavigator;

@Keep
public class OrgMemberInfoProvider {
    @Autowired(name = "/org_member_info/org_member_info_provider/")
    public IOrgMemberInfoProvider mOrgMemberInfoProvider;

    public OrgMemberInfoProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    /**
     * Unlike OrgInfoProvider, a missing service still answers: the callback receives null unless
     * the callback is itself null, so callers must read null as no data.
     */
    public void getOrgMemberInfo(String orgId, String accountId, final OrgDataCallBack<OrgMemberInfo> callback) {
        if (null == mOrgMemberInfoProvider) {
            if(null == callback) {
                return;
            }
            callback.onCallBack(null);
            return;
        }
        mOrgMemberInfoProvider.getOrgMemberInfo(orgId, accountId, callback);
    }

    public static class OrgMemberInfoProviderHolder {
        public final static OrgMemberInfoProvider instance = new OrgMemberInfoProvider();
    }

    public static OrgMemberInfoProvider getInstance() {
        return OrgMemberInfoProviderHolder.instance;
    }
}
