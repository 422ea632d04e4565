/*
 * Keeps a process-wide, code-keyed cache of external organizations for the current user and keeps
 * the navigation cache's external tab in step with it. refreshExternalOrgs runs the fetch on
 * TaskExecutor. Its callbacks update loadFailed and GlobalFlags.externalOrgListFetched, then pass
 * the list to syncOrgs. syncOrgs rebuilds the map, skips codes OrgDataCacheManager already holds,
 * adds or removes the external tab there, and posts a MainConversationTabEvent on the
 * "main_conversation_tab_data_change" channel. loaded turns true with the first cached org and
 * false when clearOrgs empties the map; OrgDataCacheManager.setOrgs reads it. A network-error
 * failure registers networkListener, which forces a new fetch once the connection returns.
 */
package app.navigation;

import android.text.TextUtils;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.connect.NetworkConnectStatusManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.db.action.query.OrgInfoWithMemberRoleEntity;
import com.qualatec.im.livedatabus.event.MainConversationTabEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.chat.util2.GlobalFlags;
import app.org.OrgRepository;
import app.util5.TaskExecutor;
import org.evsarix.DataObserver;

public class ExternalOrgManager {

    /**
     * Org code to entity. ConcurrentHashMap rejects null keys, so every insert and lookup first
     * screens out null or empty codes.
     */
    public ConcurrentHashMap<String, OrgInfoWithMemberRoleEntity> orgsByCode = new ConcurrentHashMap();
    /**
     * Read and written from different threads, hence volatile. It becomes true on the first
     * successful cacheOrg and is reset only by clearOrgs.
     */
    public volatile boolean loaded = false;
    /**
     * Set to true by onFailure and back to false by onSuccess. onChanged leaves it untouched.
     */
    public volatile boolean loadFailed = false;
    public OrgRepository orgRepository;

    public ExternalOrgManager() {
        getOrgMap().clear();
        orgRepository = new OrgRepository();
    }

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, under
     * class-initialization locking.
     */
    public static class InstanceHolder {
        public static final ExternalOrgManager instance = new ExternalOrgManager();
    }

    public static ExternalOrgManager getInstance() {
        return InstanceHolder.instance;
    }

    public OrgInfoWithMemberRoleEntity getOrgByCode(String orgCode) {
        // The isEmpty test also covers null, which would make containsKey throw on a
        // ConcurrentHashMap.
        if (TextUtils.isEmpty(orgCode) || !orgsByCode.containsKey(orgCode)) {
            return null;
        }
        return orgsByCode.get(orgCode);
    }

    /**
     * Recreates the map if the field was set to null, so callers never get null back.
     */
    public ConcurrentHashMap<String, OrgInfoWithMemberRoleEntity> getOrgMap() {
        if (orgsByCode == null) {
            orgsByCode = new ConcurrentHashMap<>();
        }
        return orgsByCode;
    }

    public int size() {
        if (orgsByCode == null) {
            return 0;
        }
        return orgsByCode.size();
    }

    /**
     * Returns a new list holding the current keys, so the caller may change it freely. Order
     * follows the map's iteration, not insertion.
     */
    public List<String> getOrgCodes() {
        List<String> customOrgCodes = new ArrayList<>();
        if (orgsByCode == null) {
            return customOrgCodes;
        }
        customOrgCodes.addAll(orgsByCode.keySet());
        return customOrgCodes;
    }

    /**
     * A second org with the same code replaces the first. Only a non-empty code reaches the map
     * and flips loaded.
     */
    public final void cacheOrg(OrgInfoWithMemberRoleEntity org) {
        if (org == null || TextUtils.isEmpty(org.getOrgCode())) {
            return;
        }
        orgsByCode.put(org.getOrgCode(), org);
        if (!loaded) {
            setLoaded(true);
        }
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * synchronized so that overlapping onChanged and onSuccess deliveries cannot interleave their
     * clear-and-refill of the map. A non-empty list rebuilds the cache; a null or empty list drops
     * an existing cache and the external tab; with nothing cached either way, only the event is
     * posted.
     */
    public final synchronized void syncOrgs(List<OrgInfoWithMemberRoleEntity> orgList) {
        if (orgList != null && orgList.size() > 0) {
            // unchanged only when the sizes match and every code is already cached
            boolean hasChange = true;
            if (orgList.size() == orgsByCode.size()) {
                hasChange = false;
                for (int i = 0; i < orgList.size(); i++) {
                    OrgInfoWithMemberRoleEntity info = orgList.get(i);
                    if (!orgsByCode.containsKey(info.getOrgCode())) {
                        hasChange = true;
                        break;
                    }
                }
            }
            Logger.get().d("RefreshNavigation", " --- getExternalContactOrgList hasChange --- " + hasChange);
            // This clear drops codes missing from the new list. Unlike clearOrgs, it leaves loaded
            // as it was, even if every entry below is skipped.
            orgsByCode.clear();
            for (int i = 0; i < orgList.size(); i++) {
                OrgInfoWithMemberRoleEntity info = orgList.get(i);
                // Codes already present in OrgDataCacheManager's map, such as orgs set through
                // setOrgs or the two synthetic tabs, are not cached as external.
                if (OrgDataCacheManager.getInstance().getOrgInfoMap().containsKey(info.getOrgCode())) {
                    continue;
                }
                cacheOrg(info);
            }
            // Runs even when every incoming code was skipped, so the tab can exist while this map
            // is empty.
            OrgDataCacheManager.getInstance().ensureExternalTab();
            MainConversationTabEvent conversationTabEvent =
                    new MainConversationTabEvent(1, Consts.EXTERNAL_CONVERSATION_TAG);
            bus.LiveDataBus.get().with("main_conversation_tab_data_change").post(conversationTabEvent);
        } else if (orgsByCode.size() > 0) {
            clearOrgs();
            if (OrgDataCacheManager.getInstance().getOrgInfoMap().containsKey(Consts.EXTERNAL_CONVERSATION_TAG)) {
                // OrgDataCacheManager.removeOrg also switches the saved selection to the default
                // tab if the external tab was selected.
                OrgDataCacheManager.getInstance().removeOrg(Consts.EXTERNAL_CONVERSATION_TAG);
            }
            MainConversationTabEvent conversationTabEvent =
                    new MainConversationTabEvent(3, Consts.EXTERNAL_CONVERSATION_TAG);
            bus.LiveDataBus.get().with("main_conversation_tab_data_change").post(conversationTabEvent);
        } else {
            MainConversationTabEvent conversationTabEvent =
                    new MainConversationTabEvent(2, Consts.EXTERNAL_CONVERSATION_TAG);
            bus.LiveDataBus.get().with("main_conversation_tab_data_change").post(conversationTabEvent);
        }
    }

    /**
     * Removes one code. Removing the last one goes through clearOrgs, which resets loaded.
     * OrgDataCacheManager's external tab is left in place.
     */
    public void removeOrg(String orgCode) {
        if (orgsByCode == null) {
            return;
        }
        if (orgsByCode.containsKey(orgCode)) {
            Logger.get().d("syncConversationTag", " ---  removeSingleExternalOrg -- orgCode = " + orgCode);
            orgsByCode.remove(orgCode);
            if (orgsByCode.size() == 0) {
                clearOrgs();
            }
        }
    }

    public void clearOrgs() {
        getOrgMap().clear();
        setLoaded(false);
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * forceRefresh is passed through to loadOrgMemberRoles. onChanged and onSuccess both end in
     * syncOrgs, so the cache follows whichever list arrives last.
     */
    public void refreshExternalOrgs(final boolean forceRefresh) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                orgRepository.loadOrgMemberRoles(userId, new DataObserver<List<OrgInfoWithMemberRoleEntity>>() {
                    @Override
                    public void onFailure(int statusCode) {
                        // Set on failure as well as on success, so it records that a fetch
                        // finished, not that it succeeded.
                        GlobalFlags.externalOrgListFetched = true;
                        Logger.get().d("RefreshNavigation", " --- getExternalContactOrgList onFailure --- ");
                        if (ErrorCode.NETWORK_ERROR.getCode() == statusCode) {
                            // Only a network-error status arms the retry; other failure codes just
                            // set loadFailed.
                            NetworkConnectStatusManager.getInstance().addNetworkChangeListener(networkListener);
                        }
                        loadFailed = true;
                    }

                    @Override
                    public void onChanged(List<OrgInfoWithMemberRoleEntity> orgList) {
                        GlobalFlags.externalOrgListFetched = true;
                        Logger.get().d("RefreshNavigation", " --- getExternalContactOrgList loading --- "
                                + (orgList == null ? 0 : orgList.size()));
                        syncOrgs(orgList);
                    }

                    @Override
                    public void onSuccess(List<OrgInfoWithMemberRoleEntity> orgList) {
                        GlobalFlags.externalOrgListFetched = true;
                        Logger.get().d("RefreshNavigation", " --- getExternalContactOrgList onSuccess --- "
                                + (orgList == null ? 0 : orgList.size()));
                        loadFailed = false;
                        syncOrgs(orgList);
                    }
                }, forceRefresh);
            }

        });
    }

    /**
     * Acts only on connect events, and always forces a refresh. Disconnect events are ignored.
     */
    public NetworkConnectStatusManager.NetworkChangeListener networkListener = new NetworkConnectStatusManager.NetworkChangeListener() {
        @Override
        public void onNetworkChange(boolean isConnect) {
            if (isConnect) {
                refreshExternalOrgs(true);
            }
        }
    };
}
