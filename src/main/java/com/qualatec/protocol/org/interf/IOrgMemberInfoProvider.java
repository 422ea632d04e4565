/*
 * ARouter service contract that looks up one member by org code and member ID, with the result
 * delivered through OrgDataCallBack.
 */
package com.qualatec.protocol.org.interf;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.protocol.model.OrgMemberInfo;

import callback.OrgDataCallBack;

@Keep
public interface IOrgMemberInfoProvider extends IProvider {

    void getOrgMemberInfo(String orgCode, String memberId, OrgDataCallBack<OrgMemberInfo> callback);

}
