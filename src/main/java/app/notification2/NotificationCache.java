/*
 * Holds process-wide, in-memory state shared by the notification reply code: ids of registered
 * notifications, the bundle built for each notification id, and a list of strings per notification
 * id. The single instance is created on first use of SingletonHolder, and the fields are public,
 * so callers can also change them directly.
 */
package app.notification2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationCache {
    public List<Integer> notificationIds = new CopyOnWriteArrayList<>();

    public Map<Integer, Bundle> bundles = new ConcurrentHashMap<>();

    public Map<Integer, List<String>> replyTexts = new ConcurrentHashMap<>();

    private NotificationCache() {
    }

    public static NotificationCache getInstance() {
        return SingletonHolder.getInstance();
    }

    public void addNotificationId(int notificationId) {
        notificationIds.add(notificationId);
    }

    public void putBundle(int notificationId, Bundle bundle) {
        bundles.put(notificationId, bundle);
    }

    /**
     * Returns the stored list itself, not a copy, or null when the id has no entry.
     */
    public List<String> getReplyTexts(int notificationId) {
        if (replyTexts.containsKey(notificationId)) {
            return replyTexts.get(notificationId);
        }

        return null;
    }

    /**
     * The first string for an id creates a plain ArrayList; later strings are appended to it, and
     * duplicates are kept.
     */
    public void addReplyText(int notificationId, String replyText) {
        if (!replyTexts.containsKey(notificationId)) {
            List<String> replyList = new ArrayList<>();
            replyList.add(replyText);
            replyTexts.put(notificationId, replyList);
        } else {
            replyTexts.get(notificationId).add(replyText);
        }
    }

    public static class SingletonHolder {
        public static final NotificationCache S_INSTANCE = new NotificationCache();

        public static NotificationCache getInstance() {
            return S_INSTANCE;
        }
    }
}
