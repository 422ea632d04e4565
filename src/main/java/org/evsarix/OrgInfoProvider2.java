/*
 * Serves org and business-config data by passing config queries and observer registration to the
 * BusinessConfig singleton, and by reading org rows from the work database DAO. The combined path
 * runs in order: getBusinessConfigWithOrgInfoList fetches raw configs, dispatchWithOrgInfo picks a
 * thread, deliverConfigsWithOrgInfo converts them and attaches copied org entities for the current
 * user, and getAvailableBusinessConfigWithOrgInfoList then drops expired entries. No state is kept
 * between calls, and every result either goes to a callback or is returned straight from a DAO
 * query.
 */
package org.evsarix;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.business.BusinessConfig;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.protocol.model.BusinessConfigWithOrgInfo;
import com.qualatec.protocol.model.BusinessPackageExpiresStatusType;
import com.qualatec.protocol.model.OrgBusinessConfigInfo;
import com.qualatec.protocol.org.interf.IOrgInfoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ChangeObserver;
import callback.OrgDataCallBack;
import app.db.dao.OrgInfoDao2;
import app.db.converter.WorkDatabaseManager;
import app.util5.TaskExecutor;

/**
 * ARouter registers the class under this path, so callers can look the provider up by path rather
 * than by class.
 */
@Route(path = "/Oorg_info/org_info_provider/")
public class OrgInfoProvider2 implements IOrgInfoProvider {

    /**
     * Expects a non-null list; the output has the same length and order, copies six fields per
     * item, and leaves the org entity unset until attachOrgInfoEntities fills it.
     */
    public final List<BusinessConfigWithOrgInfo> toBusinessConfigWithOrgInfoList(List<OrgBusinessConfigInfo> orgBusinessConfigInfoList) {
        List<BusinessConfigWithOrgInfo> businessConfigWithOrgInfoList = new ArrayList<BusinessConfigWithOrgInfo>();
        for (OrgBusinessConfigInfo orgBusinessConfigInfo : orgBusinessConfigInfoList) {
            BusinessConfigWithOrgInfo businessConfigWithOrgInfo = new BusinessConfigWithOrgInfo();
            businessConfigWithOrgInfo.setOrgCode(orgBusinessConfigInfo.getOrgCode());
            businessConfigWithOrgInfo.setStatus(orgBusinessConfigInfo.getStatus());
            businessConfigWithOrgInfo.setEndTime(orgBusinessConfigInfo.getEndTime());
            businessConfigWithOrgInfo.setStartTime(orgBusinessConfigInfo.getStartTime());
            businessConfigWithOrgInfo.setViews(orgBusinessConfigInfo.getViews());
            businessConfigWithOrgInfo.setSaleType(orgBusinessConfigInfo.getSaleType());
            businessConfigWithOrgInfoList.add(businessConfigWithOrgInfo);
        }
        return businessConfigWithOrgInfoList;
    }

    /**
     * A null callback ends the call with no effect, and a null list is delivered as an empty list.
     * Otherwise each entry whose status equals the expired value is dropped and the order is kept:
     * for three configs where only the second is expired, the callback gets the first and third.
     */
    public static void filterExpiredConfigs(OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callBack, List<BusinessConfigWithOrgInfo> businessConfigWithOrgInfoList) {
        if (callBack == null) {
            return;
        }
        if (businessConfigWithOrgInfoList == null) {
            callBack.onCallBack(new ArrayList<BusinessConfigWithOrgInfo>());
            return;
        }
        List<BusinessConfigWithOrgInfo> filteredList = new ArrayList<BusinessConfigWithOrgInfo>();
        for (BusinessConfigWithOrgInfo item : businessConfigWithOrgInfoList) {
            if (item.getStatus() == BusinessPackageExpiresStatusType.TYPE_EXPIRES.value) {
                continue;
            }
            filteredList.add(item);
        }
        callBack.onCallBack(filteredList);
    }

    /**
     * Nothing is set up here; the provider keeps no context.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * This and the next four methods forward their arguments to the BusinessConfig singleton
     * unchanged, so threading and caching of their results are decided there.
     */
    @Override
    public void getBusinessConfigList(OrgDataCallBack<List<OrgBusinessConfigInfo>> callBack) {
        BusinessConfig.getInstance().getBusinessConfig(callBack);
    }

    @Override
    public void getMaxBusinessConfig(OrgDataCallBack<OrgBusinessConfigInfo> callBack) {
        BusinessConfig.getInstance().getMaxOrgBusinessConfigInfo(callBack);
    }

    @Override
    public void getBusinessConfig(String orgCode, OrgDataCallBack<OrgBusinessConfigInfo> callBack) {
        BusinessConfig.getInstance().getOrgBusinessConfig(orgCode, callBack);
    }

    @Override
    public boolean isOrgPackageExpire(String orgCode) {
        return BusinessConfig.getInstance().isBusinessConfigExpires(orgCode);
    }

    @Override
    public void addBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer) {
        BusinessConfig.getInstance().addBusinessConfigChangeObserver(observer);
    }

    @Override
    public void removeBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer) {
        BusinessConfig.getInstance().removeBusinessConfigChangeObserver(observer);
    }

    @Override
    public void getBusinessConfigWithOrgInfoList(OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callBack) {
        // The raw config list arrives in this callback, and conversion and org lookup happen only
        // after BusinessConfig answers.
        BusinessConfig.getInstance().getBusinessConfig(new OrgDataCallBack<List<OrgBusinessConfigInfo>>() {
            @Override
            public void onCallBack(List<OrgBusinessConfigInfo> data) {
                dispatchWithOrgInfo(callBack, data);
            }
        });
    }

    /**
     * Off the main thread the work runs inline, so the callback fires on whichever thread called
     * this method or the executor's thread.
     */
    public final void dispatchWithOrgInfo(final OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callBack, final List<OrgBusinessConfigInfo> data) {
        // On the main thread the database lookup is handed to the executor
        if (TaskExecutor.getInstance().isMainThread()) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    deliverConfigsWithOrgInfo(callBack, data);
                }
            });
        } else {
            deliverConfigsWithOrgInfo(callBack, data);
        }
    }

    /**
     * A null callback returns before any conversion or database query. With no DAO available, the
     * caller still gets the converted configs, but none of them carry an org entity.
     */
    public final void deliverConfigsWithOrgInfo(final OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callBack, final List<OrgBusinessConfigInfo> data) {
        if (callBack == null) {
            return;
        }
        List<BusinessConfigWithOrgInfo> result = toBusinessConfigWithOrgInfoList(data);
        OrgInfoDao2 orgInfoDao = WorkDatabaseManager.getInstance().getOrgInfoDao();
        if (orgInfoDao == null) {
            callBack.onCallBack(result);
            return;
        }
        // Only orgs of the current user are fetched, so a config whose org code is not among them
        // stays without an entity.
        List<OrgInfoEntity> orgInfoEntities = orgInfoDao.getOrgsOrderedByJoinTime(UserCacheInfoManager.getInstance().getCurrentUserId());
        result = attachOrgInfoEntities(result, orgInfoEntities);
        callBack.onCallBack(result);
    }

    /**
     * Fills in and returns the same list it receives. Entities are indexed by org code, so a later
     * entity with the same code replaces an earlier one. Each config with a matching entity gets its
     * own new OrgInfoEntity, copied field by field, rather than the DAO's instance.
     */
    public final List<BusinessConfigWithOrgInfo> attachOrgInfoEntities(
            List<BusinessConfigWithOrgInfo> result, List<OrgInfoEntity> orgInfoEntities) {
        // The capacity of 3 is only an initial size; the map grows as needed when there are more
        // orgs.
        Map<String, OrgInfoEntity> orgInfoEntityMap = new HashMap<String, OrgInfoEntity>(3);
        for (OrgInfoEntity orgInfoEntity : orgInfoEntities) {
            orgInfoEntityMap.put(orgInfoEntity.getOrgCode(), orgInfoEntity);
        }
        for (BusinessConfigWithOrgInfo config : result) {
            OrgInfoEntity orgInfoEntity = orgInfoEntityMap.get(config.getOrgCode());
            if (orgInfoEntity == null) {
                continue;
            }
            // The copy is handed to the config, so later changes made through the callback's
            // result do not reach the object the DAO returned.
            OrgInfoEntity orgInfo = new OrgInfoEntity();
            orgInfo.setOrgOwner(orgInfoEntity.getOrgOwner());
            orgInfo.setOrgMemberListInitial(orgInfoEntity.isOrgMemberListInitial());
            orgInfo.setOrgApprove(orgInfoEntity.getOrgApprove());
            orgInfo.setQrcodeUri(orgInfoEntity.getQrcodeUri());
            orgInfo.setOrgDepartmentMemberListInitial(orgInfoEntity.isOrgDepartmentMemberListInitial());
            orgInfo.setMemberListVersion(orgInfoEntity.getMemberListVersion());
            orgInfo.setOrderNumber(orgInfoEntity.getOrderNumber());
            orgInfo.setCreateUser(orgInfoEntity.getCreateUser());
            orgInfo.setOrgName(orgInfoEntity.getOrgName());
            orgInfo.setShortName(orgInfoEntity.getShortName());
            orgInfo.setQrcodeUriExpirationTime(orgInfoEntity.getQrcodeUriExpirationTime());
            orgInfo.setInviteCode(orgInfoEntity.getInviteCode());
            orgInfo.setStatus(orgInfoEntity.getStatus());
            orgInfo.setUpdateUser(orgInfoEntity.getUpdateUser());
            orgInfo.setUpdateTime(orgInfoEntity.getUpdateTime());
            orgInfo.setCreateTime(orgInfoEntity.getCreateTime());
            orgInfo.setDescription(orgInfoEntity.getDescription());
            orgInfo.setDepartmentListVersion(orgInfoEntity.getDepartmentListVersion());
            orgInfo.setDepartmentMemberListVersion(orgInfoEntity.getDepartmentMemberListVersion());
            orgInfo.setExternalContactListVersion(orgInfoEntity.getExternalContactListVersion());
            orgInfo.setLogoUrl(orgInfoEntity.getLogoUrl());
            orgInfo.setMemberCount(orgInfoEntity.getMemberCount());
            orgInfo.setVersion(orgInfoEntity.getVersion());
            orgInfo.setOrgCode(orgInfoEntity.getOrgCode());
            orgInfo.setInviteCodeExpirationTime(orgInfoEntity.getInviteCodeExpirationTime());
            config.setOrgInfoEntity(orgInfo);
        }
        return result;
    }

    @Override
    public void getAvailableBusinessConfigWithOrgInfoList(OrgDataCallBack<List<BusinessConfigWithOrgInfo>> callBack) {
        // The inner callback is never null, so the database lookup runs even when the caller's
        // callback is null; filterExpiredConfigs then just returns.
        getBusinessConfigWithOrgInfoList(new OrgDataCallBack<List<BusinessConfigWithOrgInfo>>() {
            @Override
            public void onCallBack(List<BusinessConfigWithOrgInfo> data) {
                filterExpiredConfigs(callBack, data);
            }
        });
    }

    @Override
    public String getOrgName(String orgCode) {
        // The DAO is queried synchronously on the caller's thread, and null comes back when the
        // DAO is missing or no active org has this code.
        OrgInfoDao2 orgInfoDao = WorkDatabaseManager.getInstance().getOrgInfoDao();
        if (orgInfoDao != null) {
            OrgInfoEntity activeOrg = orgInfoDao.getActiveOrg(orgCode);
            if (activeOrg != null) {
                return activeOrg.getOrgName();
            }
        }
        return null;
    }

    @Override
    public String getOrgShortName(String orgCode) {
        // Same lookup as getOrgName, returning the short name instead.
        OrgInfoDao2 orgInfoDao = WorkDatabaseManager.getInstance().getOrgInfoDao();
        if (orgInfoDao != null) {
            OrgInfoEntity activeOrg = orgInfoDao.getActiveOrg(orgCode);
            if (activeOrg != null) {
                return activeOrg.getShortName();
            }
        }
        return null;
    }

    @Override
    public ArrayList<OrgInfoEntity> getMyOrgList() {
        // The cast returns the DAO's list itself, ordered by join time, with no copy made; an
        // empty list is returned when the DAO is unavailable.
        OrgInfoDao2 orgInfoDao = WorkDatabaseManager.getInstance().getOrgInfoDao();
        if (orgInfoDao != null) {
            List<OrgInfoEntity> orgInfoEntities = orgInfoDao.getOrgsOrderedByJoinTime(UserCacheInfoManager.getInstance().getCurrentUserId());
            return (ArrayList) orgInfoEntities;
        }
        return new ArrayList<OrgInfoEntity>(0);
    }
}
