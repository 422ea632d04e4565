/*
 * Holds the ordered list of top-navigation org tabs and a code-keyed map of the same entries. Two
 * synthetic tabs join the real orgs: the default tab, which ensureDefaultTab places at index 0,
 * and the external tab, which ensureExternalTab appends. setOrgs rebuilds both structures and adds
 * the external tab only if ExternalOrgManager reports loaded; ExternalOrgManager.syncOrgs also
 * adds or removes that tab. updateOrgs compares an incoming list with the cached real orgs and
 * publishes renamed ones through orgLiveData. The remaining methods derive navigation beans,
 * custom codes and display names from these structures, or drop a tab.
 */
package app.navigation;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.cache.TopNavigationBean;
import com.qualatec.im.common.R;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.OrgCodeTabStore;
import util.ResourceUtils;

public class OrgDataCacheManager {
    /**
     * Tab order for navigation. Copy-on-write iterators work on a snapshot, so removeOrg can
     * remove entries while iterating without a ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<OrgInfoEntity> orgInfos = new CopyOnWriteArrayList<>();
    public ConcurrentHashMap<String, OrgInfoEntity> orgInfoByCode = new ConcurrentHashMap<>();
    /**
     * Filled by diffOrgs and cleared at the start of every updateOrgs call, so it only ever holds
     * the current call's results.
     */
    public List<OrgInfoEntity> changedOrgs;
    public MediatorLiveData<List<OrgInfoEntity>> orgLiveData;

    public OrgDataCacheManager() {
        changedOrgs = new ArrayList<>();
        changedOrgs.clear();
        orgLiveData = new MediatorLiveData<>();
    }

    public static class InstanceHolder {
        public static final OrgDataCacheManager instance = new OrgDataCacheManager();
    }

    public static OrgDataCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The map check makes repeated calls add the tab only once. synchronized stops two concurrent
     * callers from both passing that check.
     */
    public synchronized void ensureExternalTab() {
        if (getOrgInfoMap().containsKey(Consts.EXTERNAL_CONVERSATION_TAG)) {
            return;
        }
        OrgInfoEntity externalTabOrgInfo = new OrgInfoEntity();
        externalTabOrgInfo.setOrgCode(Consts.EXTERNAL_CONVERSATION_TAG);
        externalTabOrgInfo.setOrgName(ResourceUtils.getStringRes(R.string.external_tag));
        externalTabOrgInfo.setShortName(ResourceUtils.getStringRes(R.string.external_tag));
        // If the list is empty, getOrgInfos first inserts the default tab, so the external tab
        // never ends up at index 0.
        getOrgInfos().add(externalTabOrgInfo);
        Logger.get().d("syncConversationTag", " -- addExternalTabOrgInfo info.orgCode = External");
        getOrgInfoMap().put(externalTabOrgInfo.getOrgCode(), externalTabOrgInfo);
    }

    /**
     * Example: orgs [A, B] with ExternalOrgManager loaded gives [Default, A, B, External] in both
     * list order and map. orgs must be non-null because the loop dereferences it.
     */
    public void setOrgs(List<OrgInfoEntity> orgs) {
        orgInfos.clear();
        getOrgInfoMap().clear();

        // Called after the clear and before the real orgs are added, so the default tab sits at
        // index 0.
        ensureDefaultTab();
        for (OrgInfoEntity orgInfo : orgs) {
            getOrgInfoMap().put(orgInfo.getOrgCode(), orgInfo);
        }
        orgInfos.addAll(orgs);
        if (ExternalOrgManager.getInstance().isLoaded()) {
            ensureExternalTab();
        }
    }

    /**
     * Unlike ensureExternalTab, it does not check for an existing entry. It relies on the list
     * being empty first, which setOrgs guarantees by clearing and getOrgInfos by calling it only
     * on an empty list.
     */
    public final void ensureDefaultTab() {
        OrgInfoEntity defTabOrgInfo = new OrgInfoEntity();
        defTabOrgInfo.setOrgCode(Consts.DefaultOrgCode);
        defTabOrgInfo.setOrgName(ResourceUtils.getStringRes(R.string.rc_im_conversation_private_tag));
        defTabOrgInfo.setShortName(ResourceUtils.getStringRes(R.string.rc_im_conversation_private_tag));
        orgInfos.add(0, defTabOrgInfo);
        Logger.get().d("syncConversationTag", " -- addPrivateTagOrgInfo info.orgCode = Default");
        getOrgInfoMap().put(defTabOrgInfo.getOrgCode(), defTabOrgInfo);
    }

    /**
     * One bean per tab, in list order. getOrgInfos seeds the default tab into an empty list, so
     * the result is never empty.
     */
    public List<TopNavigationBean> getTopNavigationBeans() {
        List<TopNavigationBean> topNavigationBeans = new ArrayList<>(getOrgInfos().size());
        for (int i = 0; i < getOrgInfos().size(); i++) {
            topNavigationBeans.add(TopNavigationBean.convertOrgInfoToTabBean(getOrgInfos().get(i)));
        }
        return topNavigationBeans;
    }

    /**
     * Example: [Default, A, External] gives [A]. A list with a single entry, for instance just the
     * default tab, gives an empty list without iterating.
     */
    public List<String> getCustomOrgCodes() {
        List<String> customOrgCodes = new ArrayList<>();
        if (size2() > 1) {
            for (OrgInfoEntity infoEntity : orgInfos) {
                if (!TextUtils.equals(Consts.DefaultOrgCode, infoEntity.getOrgCode()) &&
                        !TextUtils.equals(Consts.EXTERNAL_CONVERSATION_TAG, infoEntity.getOrgCode())) {
                    customOrgCodes.add(infoEntity.getOrgCode());
                }
            }
        }
        return customOrgCodes;
    }

    public MediatorLiveData<List<OrgInfoEntity>> getOrgLiveData() {
        return orgLiveData;
    }

    public int size2() {
        return orgInfos.size();
    }

    /**
     * Callers always see at least the default tab, because an empty list is seeded here.
     */
    public List<OrgInfoEntity> getOrgInfos() {
        if (orgInfos == null) {
            orgInfos = new CopyOnWriteArrayList<>();
        }
        if (orgInfos.size() <= 0) {
            ensureDefaultTab();
        }
        return orgInfos;
    }

    public ConcurrentMap<String, OrgInfoEntity> getOrgInfoMap() {
        return orgInfoByCode;
    }

    /**
     * The short name wins when it is non-empty; otherwise the full name is used. An empty or
     * unknown code gives "".
     */
    public String getOrgDisplayName(String orgCode) {
        if (TextUtils.isEmpty(orgCode)) {
            return "";
        }
        OrgInfoEntity infoEntity = orgInfoByCode.get(orgCode);
        if (infoEntity == null) {
            return "";
        }
        if (TextUtils.isEmpty(infoEntity.getShortName())) {
            return infoEntity.getOrgName();
        }
        return infoEntity.getShortName();
    }

    /**
     * Compares with the cached orgs other than the default and external tabs. An empty list or a
     * size mismatch counts as changed. LiveData is posted only when diffOrgs found a renamed org,
     * and the posted list is a copy of changedOrgs.
     */
    public boolean updateOrgs(List<OrgInfoEntity> orgList) {
        // orgList must be non-null, because size() is called on it.
        changedOrgs.clear();
        boolean hasChange = true;
        if (orgList.size() > 0) {
            HashMap<String, OrgInfoEntity> orgInfoEntityHashMap = new HashMap<>();
            // Reads orgInfos directly, not through getOrgInfos, so an empty cache is not seeded
            // with the default tab as a side effect.
            for (int i = 0; i < orgInfos.size(); i++) {
                OrgInfoEntity orgInfo = orgInfos.get(i);
                if (TextUtils.equals(Consts.DefaultOrgCode, orgInfo.getOrgCode()) ||
                        TextUtils.equals(Consts.EXTERNAL_CONVERSATION_TAG, orgInfo.getOrgCode())) {
                    continue;
                }
                orgInfoEntityHashMap.put(orgInfo.getOrgCode(), orgInfo);
            }
            if (orgList.size() == orgInfoEntityHashMap.size()) {
                hasChange = diffOrgs(orgList, orgInfoEntityHashMap);
            }
        }
        if (hasChange && changedOrgs.size() > 0) {
            orgLiveData.postValue(new ArrayList<>(changedOrgs));
        }
        return hasChange;
    }

    /**
     * Walks orgList until the first difference. A code missing from the map returns true and
     * records nothing. A renamed org is added to changedOrgs and returns true, so changedOrgs
     * holds at most one entry. If every code matches with equal names, it returns false. Example:
     * cached A named "Alpha" and incoming A named "Alpha2" adds A and returns true.
     */
    public final boolean diffOrgs(List<OrgInfoEntity> orgList, HashMap<String, OrgInfoEntity> orgInfoEntityHashMap) {
        boolean hasChange = false;
        for (int i = 0; i < orgList.size(); i++) {
            OrgInfoEntity orgInfo = orgList.get(i);
            hasChange = true;
            if (orgInfoEntityHashMap.containsKey(orgInfo.getOrgCode())) {
                OrgInfoEntity infoEntity = orgInfoEntityHashMap.get(orgInfo.getOrgCode());
                // && binds tighter than ||, so the entry counts as unchanged when it is null, or
                // when both the name and the short name match.
                if (infoEntity == null || TextUtils.equals(infoEntity.getOrgName(), orgInfo.getOrgName()) &&
                        TextUtils.equals(infoEntity.getShortName(), orgInfo.getShortName())) {
                    hasChange = false;
                } else {
                    changedOrgs.add(orgInfo);
                    break;
                }
            } else {
                break;
            }
        }
        return hasChange;
    }

    /**
     * Resets the saved selection to the default tab before removing, so the selection never points
     * at a tab that is gone. Every list entry with the code is removed, not just the first.
     */
    public void removeOrg(String orgCode) {
        if (TextUtils.equals(orgCode, OrgCodeTabStore.getInstance().getSelectedOrgCode())) {
            Logger.get().d("syncConversationTag", "------- removeSingleOrgInfoByCode ");
            OrgCodeTabStore.getInstance().saveSelectedOrgCode(Consts.DefaultOrgCode);
        }
        orgInfoByCode.remove(orgCode);
        for (OrgInfoEntity orgInfo : orgInfos) {
            if (TextUtils.equals(orgInfo.getOrgCode(), orgCode)) {
                orgInfos.remove(orgInfo);
            }
        }
    }

    /**
     * Unlike setOrgs, it does not re-add the default tab; the next getOrgInfos call does.
     * changedOrgs and orgLiveData are left as they were.
     */
    public void resetCache() {
        Logger.get().d("syncConversationTag", " +++ OrgDataCacheManager resetCache ");
        orgInfos.clear();
        orgInfoByCode.clear();
    }
}
