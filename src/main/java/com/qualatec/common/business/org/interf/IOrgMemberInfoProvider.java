/*
 * Routed service contract for fetching one member's info in an org by account id, answered through
 * a callback.
 */
package com.qualatec.common.business.org.interf;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.common.business.model.OrgMemberInfo;

import callback.OrgDataCallBack;

@Keep
public interface IOrgMemberInfoProvider extends IProvider {
    public void getOrgMemberInfo(String orgId, String accountId, OrgDataCallBack<OrgMemberInfo> callback);
}
