/*
 * Forwards organization and business configuration queries to an IOrgInfoProvider found through
 * ARouter. The constructor injects mOrgInfoProvider, and every public method checks it for null
 * first. When it is null, the callback-based methods return without invoking their callback, so a
 * caller waiting on one gets no reply. In that case the getters return null or false, and
 * getMyOrgList returns an empty list. Each constructed instance injects its own field, so
 * getInstance and direct construction both work.
 */
package com.qualatec.protocol.org;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.protocol.model.BusinessConfigWithOrgInfo;
import com.qualatec.protocol.model.OrgBusinessConfigInfo;
import com.qualatec.protocol.org.interf.IOrgInfoProvider;

import java.util.ArrayList;
import java.util.List;

import callback.ChangeObserver;
import callback.OrgDataCallBack;
import com.alibaba.android.arouter.launcher.ARouter;

@Keep
public class OrgInfoProvider {
    public OrgInfoProvider() {
        ARouter.getInstance().inject(this);
    }


    public static OrgInfoProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final OrgInfoProvider INSTANCE = new OrgInfoProvider();
    }

    /**
     * Set by ARouter injection in the constructor; the name must equal the path used in
     * OrgInfoProvider$$ARouter$$Autowired.
     */
    @Autowired(name = "/Oorg_info/org_info_provider/")
    IOrgInfoProvider mOrgInfoProvider;


    /**
     * 获取业务配置信息
     *
     * @param orgId            orgId
     * @param orgDataCallBack 回调
     */
    public void getBusinessConfig(String orgId, final OrgDataCallBack<OrgBusinessConfigInfo> orgDataCallBack) {
        // No provider: the callback is never called, not even with null.
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.getBusinessConfig(orgId, orgDataCallBack);
    }


    /**
     * 获取可用的业务配置信息列表
     *
     * @param callBack maybeNull callBack
     */
    public void getBusinessConfigList(OrgDataCallBack<List<OrgBusinessConfigInfo>> callBack) {
        if (null == mOrgInfoProvider) {
            return;
        }
        // The callback is passed through unchanged, null included.
        mOrgInfoProvider.getBusinessConfigList(callBack);
    }

    /**
     * 获取业务配置与组织信息关联列表
     */
    public void getBusinessConfigWithOrgInfoList(OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callBack) {
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.getBusinessConfigWithOrgInfoList(callBack);
    }

    /**
     * 获取可用的业务配置与组织信息关联列表
     */
    public void getAvailableBusinessConfigWithOrgInfoList(OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callBack) {
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.getBusinessConfigWithOrgInfoList(callBack);
    }


    /**
     * 获取拥有最大权限的业务配置信息
     *
     * @param businessConfigCallBack 回调
     */
    public void getMaxBusinessConfig(OrgDataCallBack<OrgBusinessConfigInfo> businessConfigCallBack) {
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.getMaxBusinessConfig(businessConfigCallBack);
    }

    /**
     * 增加业务配置的改变监听对象
     *
     * @param observer 观察者
     */
    public void addBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer) {
        if (null == mOrgInfoProvider) {
            return;
        }
        // Observer registration is skipped silently when no provider exists, and nothing retries
        // it later.
        mOrgInfoProvider.addBusinessConfigChangeObserver(observer);
    }

    /**
     * 移除业务配置的改变监听对象
     *
     * @param observer 观察者
     */
    public void removeBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer) {
        if (null == mOrgInfoProvider) {
            return;
        }
        mOrgInfoProvider.removeBusinessConfigChangeObserver(observer);
    }

    /**
     * 获取组织名简称
     */
    public String getOrgShortName(String orgCode) {
        if (null == mOrgInfoProvider) {
            // Null is returned when no provider is routed; callers cannot tell this apart from a
            // null result of the provider.
            return null;
        }
        return mOrgInfoProvider.getOrgShortName(orgCode);
    }

    /**
     * 获取组织名
     */
    public String getOrgName(String orgCode) {
        if (null == mOrgInfoProvider) {
            return null;
        }
        return mOrgInfoProvider.getOrgName(orgCode);
    }

    /**
     * 套餐是否到期
     *
     * @param orgId 组织 Id
     * @return true 已到期
     */
    public boolean isOrgPackageExpire(String orgId) {
        if (null == mOrgInfoProvider) {
            // Without a provider the package is reported as not expired.
            return false;
        }
        return mOrgInfoProvider.isOrgPackageExpire(orgId);
    }

    /**
     * Converts each com.qualatec.im entity into the com.qualatec.protocol OrgInfoEntity of the same simple
     * name through copy. The result is a new list in the provider's order.
     */
    public ArrayList<OrgInfoEntity> getMyOrgList() {
        // Returns an empty list rather than null when no provider is routed.
        if(null == mOrgInfoProvider){
            return new ArrayList<>(0);
        }
        // The fully qualified type is the same OrgInfoEntity class imported above.
        List<com.qualatec.protocol.db.dbentity.OrgInfoEntity> orgInfoEntities = mOrgInfoProvider.getMyOrgList();
        ArrayList<OrgInfoEntity> entities = new ArrayList<>();
        // Adding to or removing from the returned list leaves the provider's list unchanged.
        for(com.qualatec.protocol.db.dbentity.OrgInfoEntity item : orgInfoEntities){
            entities.add(item.copy(OrgInfoEntity.class));
        }
        return entities;
    }
}
