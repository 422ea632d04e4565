/*
 * ARouter service contract for organization data, which @Keep protects from removal or renaming by
 * code shrinking. Name lookups, the package-expiry check and the org list return directly.
 * Business-config queries hand their results to an OrgDataCallBack instead of returning them.
 * Change observers are registered and unregistered through a matching add and remove pair.
 */
package com.qualatec.protocol.org.interf;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.protocol.model.BusinessConfigWithOrgInfo;
import com.qualatec.protocol.model.OrgBusinessConfigInfo;

import callback.OrgDataCallBack;
import callback.ChangeObserver;

import java.util.ArrayList;
import java.util.List;

@Keep
public interface IOrgInfoProvider extends IProvider {
    String getOrgName(String orgCode);

    String getOrgShortName(String orgCode);

    void getBusinessConfig(String code, OrgDataCallBack<OrgBusinessConfigInfo> callback);

    void getBusinessConfigList(OrgDataCallBack<List<OrgBusinessConfigInfo>> callback);

    void addBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer);

    void removeBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer);

    boolean isOrgPackageExpire(String orgCode);

    void getMaxBusinessConfig(OrgDataCallBack<OrgBusinessConfigInfo> callback);

    /**
     * Declared as the concrete ArrayList rather than List, so every implementation must return
     * that exact type.
     */
    ArrayList<OrgInfoEntity> getMyOrgList();

    void getAvailableBusinessConfigWithOrgInfoList(OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callback);

    void getBusinessConfigWithOrgInfoList(OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callback);
}
