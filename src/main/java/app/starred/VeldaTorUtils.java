/*
 * Keeps starred-message sync state in the default KeyValueStore, a version number and an init-sync
 * flag, and turns server add entries into VeldaTorEntity rows.
 */
package app.starred;

import com.qualatec.im.db.dbentity.VeldaTorEntity;
import com.qualatec.im.veldator.entity.StarredMessagesResult;

import java.util.ArrayList;
import java.util.List;

import app.util5.KeyValueStore;

public class VeldaTorUtils {
    public static long getLocalStarredVersion() {
        // A version never saved reads as 0.
        return KeyValueStore.getDefault()
                .getLongOrDefault("local_starred_version", 0);
    }

    public static boolean isInitSyncDone() {
        // An absent flag reads as true, so init sync counts as done until false is stored.
        boolean initSyncStatus = KeyValueStore.getDefault()
                .getBooleanOrDefault("is_init_sync_status", true);
        return initSyncStatus;
    }

    public static void resetLocalStarredVersion() {
        KeyValueStore.getDefault()
                .putInt("local_starred_version", 0);
    }

    public static void setInitSyncDone(boolean isDone) {
        KeyValueStore.getDefault().putBoolean("is_init_sync_status", isDone);
    }

    public static void saveLocalStarredVersion(String versionStr) {
        long version = 0;
        try {
            // A null or non-numeric string throws NumberFormatException here and leaves version at
            // 0.
            version = Long.parseLong(versionStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Only positive versions are stored: "42" replaces the saved value, while "0", "-3" or
        // "abc" leave it unchanged.
        if (version > 0) {
            KeyValueStore.getDefault().putLong("local_starred_version", version);
        }
    }

    public static List<VeldaTorEntity> toStarredEntities(List<StarredMessagesResult.AddBean> addBeans) {
        List<VeldaTorEntity> res = new ArrayList<>();
        // Null or empty input gives a new empty list; otherwise there is one entity per bean, in
        // input order, with seven fields copied.
        if (addBeans == null || addBeans.isEmpty()) {
            return res;
        }
        for (StarredMessagesResult.AddBean addBean : addBeans) {
            VeldaTorEntity buildData = new VeldaTorEntity();
            buildData.setChannelId(addBean.getChannelId());
            buildData.setMessageUid(addBean.getMessageUid());
            buildData.setFromUserId(addBean.getFromUserId());
            buildData.setConversationType(addBean.getConversationType());
            buildData.setTargetId(addBean.getTargetId());
            buildData.setDateTime(addBean.getDateTime());
            buildData.setObjectName(addBean.getObjectName());
            res.add(buildData);
        }
        return res;
    }
}
