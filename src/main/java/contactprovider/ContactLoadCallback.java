package contactprovider;

import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.List;

/**
 * Receives contacts the host app loads for the contact SDK (recent conversations, group members).
 * A caller that only wants the result implements onSuccess and onError; the other methods narrow
 * what is loaded and default to "no restriction".
 */
public interface ContactLoadCallback {

    void onSuccess(List<BaseSelectContactInfo> data);

    void onError(String message);

    /**
     * Told first whether the IM link is connected; when it is not, nothing else follows.
     */
    default void onConnectionState(boolean connected) {
    }

    /**
     * The orgs to load from; null for all.
     */
    default String[] getOrgCodes() {
        return null;
    }

    /**
     * Conversation type numbers to load; null or empty for the default types.
     */
    default int[] getConversationTypes() {
        return null;
    }

    /**
     * The orgs the caller knows of; null when it knows none.
     */
    default List<OrgInfoEntity> getOrgInfos() {
        return null;
    }
}
