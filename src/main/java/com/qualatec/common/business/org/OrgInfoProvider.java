/*
 * Front for the org info service found by route: each method forwards to the injected
 * IOrgInfoProvider and first checks that it is present. Injection happens once, in the
 * constructor, and the shared instance comes from the holder class, so the service is looked up a
 * single time when getInstance is first called. Without a service, lookups return an empty list or
 * null, and callback methods return without ever calling their callback. Org lists are converted
 * from the protocol entity type to this package's entity type before they are returned.
 */
package com.qualatec.common.business.org;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.common.business.db.dbentity.OrgInfoEntity;
import com.qualatec.common.business.model.BusinessConfigWithOrgInfo;
import com.qualatec.common.business.model.OrgBusinessConfigInfo;
import com.qualatec.common.business.org.interf.IOrgInfoProvider;

import java.util.ArrayList;
import java.util.List;

import callback.OrgDataCallBack;
import callback.ChangeObserver;
import router.RouteNavigator;

@Keep
public class OrgInfoProvider {
    /**
     * Set by the injector during construction; it may be null, which every method below checks
     * before use.
     */
    @Autowired(name = "/Oorg_info/org_info_provider/")
    public IOrgInfoProvider mOrgInfoProvider;

    public OrgInfoProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    /**
     * Copies each protocol entity into the common OrgInfoEntity type, so three orgs from the
     * service give a new list of three copies in the same order.
     */
    public ArrayList<OrgInfoEntity> getMyOrgList() {
        if (null == mOrgInfoProvider) {
            return new ArrayList<OrgInfoEntity>(0);
        }
        ArrayList<com.qualatec.protocol.db.dbentity.OrgInfoEntity> info = mOrgInfoProvider.getMyOrgList();
        ArrayList<OrgInfoEntity> list = new ArrayList<>();
        for (com.qualatec.protocol.db.dbentity.OrgInfoEntity orgInfoEntity : info) {
            OrgInfoEntity entity = orgInfoEntity.copy(OrgInfoEntity.class);
            list.add(entity);
        }
        return list;
    }

    public String getOrgName(String orgId) {
        if (null == mOrgInfoProvider) {
            return null;
        }
        return mOrgInfoProvider.getOrgName(orgId);
    }

    public String getOrgShortName(String orgId) {
        if (null == mOrgInfoProvider) {
            return null;
        }
        return mOrgInfoProvider.getOrgShortName(orgId);
    }

    /**
     * Asynchronous: the result arrives through callback, which is never called when no service is
     * injected.
     */
    public void getBusinessConfig(String orgId, OrgDataCallBack<OrgBusinessConfigInfo> callback) {
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.getBusinessConfig(orgId, callback);
    }

    public void getBusinessConfigList(OrgDataCallBack<List<OrgBusinessConfigInfo>> callback) {
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.getBusinessConfigList(callback);
    }

    public void getBusinessConfigWithOrgInfoList(OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callback) {
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.getBusinessConfigWithOrgInfoList(callback);
    }

    public void getMaxBusinessConfig(OrgDataCallBack<OrgBusinessConfigInfo> callback) {
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.getMaxBusinessConfig(callback);
    }

    public void getAvailableBusinessConfigWithOrgInfoList(OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callback) {
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.getBusinessConfigWithOrgInfoList(callback);
    }

    /**
     * Observer registration is passed straight through; with no service it is dropped, so a later
     * remove has nothing to undo.
     */
    public void addBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer) {
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.addBusinessConfigChangeObserver(observer);
    }

    public void removeBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer) {
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.removeBusinessConfigChangeObserver(observer);
    }

    public static class OrgInfoProviderHolder {
        public final static OrgInfoProvider instance = new OrgInfoProvider();
    }

    public static OrgInfoProvider getInstance() {
        return OrgInfoProvider.OrgInfoProviderHolder.instance;
    }

}
