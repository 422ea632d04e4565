package veldator;

import androidx.lifecycle.LiveData;

import com.qualatec.im.veldator.entity.StarredMessagesResult;

import java.util.List;

/**
 * Contract for starting a starred-message sync with a token, registering a callback, and asking
 * whether a sync is running.
 */
public interface VeldaTorRepository {

    void syncStarredMessages(String token);

    void setCallback(SyncCallback callback);

    boolean isSyncing();


    interface SyncCallback {

        void onSyncFinished();

        /**
         * The returned LiveData reports whether the changes were applied; the sync saves the new
         * version only on true.
         */
        LiveData<Boolean> applyStarredChanges(List<StarredMessagesResult.AddBean> addList, List<String> delList);
    }
}
