/*
 * Holds the organization code of the selected conversation tab in a singleton and persists it per
 * user in the "conversation_selected_tab" store. loadSelectedOrgCode fills both fields from
 * storage and saveSelectedOrgCode writes both fields and storage, so the two fields are equal
 * after either call.
 */
package app.common;

import android.text.TextUtils;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;

import app.util5.KeyValueStore;

public class OrgCodeTabStore {

    /**
     * Null until loadSelectedOrgCode or saveSelectedOrgCode runs; getSelectedOrgCode returns it
     * with no default.
     */
    public String selectedOrgCode;
    public String cachedOrgCode;

    public OrgCodeTabStore() {
    }

    public static class OrgCodeTabStoreHolder {
        public static final OrgCodeTabStore instance = new OrgCodeTabStore();
    }

    public static OrgCodeTabStore getInstance() {
        return OrgCodeTabStoreHolder.instance;
    }

    /**
     * 获取有效的orgCode，即选中的orgCode，如果没有选中的orgCode，则返回默认的orgCode
     */
    public String getEffectiveOrgCode() {
        // Falls back to Consts.DefaultOrgCode when nothing is loaded yet or an empty code was
        // saved.
        if (TextUtils.isEmpty(cachedOrgCode)) {
            return Consts.DefaultOrgCode;
        }
        return cachedOrgCode;
    }

    public String getSelectedOrgCode() {
        return selectedOrgCode;
    }

    public void loadSelectedOrgCode() {
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        selectedOrgCode = cachedOrgCode =  KeyValueStore
                .getInstance("conversation_selected_tab")
                .getStringOrDefault("conversation_selected_orgcode" + userId, Consts.DefaultOrgCode);
    }

    public void saveSelectedOrgCode(String orgCode) {
        this.selectedOrgCode = orgCode;
        this.cachedOrgCode = orgCode;
        Logger.get().d("syncConversationTag", " saveSelectedTabOrgCode = " + orgCode);
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        KeyValueStore
                .getInstance("conversation_selected_tab")
                .putString("conversation_selected_orgcode" + userId, orgCode);
    }

}
