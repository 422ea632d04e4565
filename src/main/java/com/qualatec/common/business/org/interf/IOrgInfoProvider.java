/*
 * Contract for the routed org info service that OrgInfoProvider wraps. Name lookups and the org
 * list return directly, while business configuration queries report through an OrgDataCallBack;
 * change observers for business configuration are added and removed in pairs. The org list uses
 * the protocol package's entity type, which the wrapper copies into its own type.
 */
package com.qualatec.common.business.org.interf;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.common.business.model.BusinessConfigWithOrgInfo;
import com.qualatec.common.business.model.OrgBusinessConfigInfo;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;

import java.util.ArrayList;
import java.util.List;

import callback.OrgDataCallBack;
import callback.ChangeObserver;

@Keep
public interface IOrgInfoProvider extends IProvider {
    public ArrayList<OrgInfoEntity> getMyOrgList();

    public String getOrgName(String orgId);

    public String getOrgShortName(String orgId);

    public void getBusinessConfig(String orgId, OrgDataCallBack<OrgBusinessConfigInfo> callback);

    public void getBusinessConfigList(OrgDataCallBack<List<OrgBusinessConfigInfo>> callback);

    public void getBusinessConfigWithOrgInfoList(OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callback);

    public void getMaxBusinessConfig(OrgDataCallBack<OrgBusinessConfigInfo> callback);

    public void getAvailableBusinessConfigWithOrgInfoList(OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callback);

    public void addBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer);

    public void removeBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer);
}
