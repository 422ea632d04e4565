/*
 * Routes conversation list events to listeners registered per organization code. addListener
 * creates the map lazily and keeps each organization's listeners in a CopyOnWriteArrayList. The
 * notify and dispatch methods look up the list for one code and call every listener in it
 * synchronously on the caller's thread. Events are dropped before the first addListener, and for
 * codes with no listeners.
 */
package im.conversation.sync;

import android.text.TextUtils;

import com.qualatec.im.conversationlist.model.BaseUiConversation;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.Logger2;

/**
 * 主会话数据分发管理器
 */
public class MainConversationDispatchManager {

    /**
     * Null until the first addListener, so every sender checks it before use.
     */
    public ConcurrentHashMap<String, List<DispatchListener>> listenersByOrg;

    public static class SingletonHolder {
        public static final MainConversationDispatchManager instance = new MainConversationDispatchManager();
    }

    public static MainConversationDispatchManager getInstance() {
        return SingletonHolder.instance;
    }

    public MainConversationDispatchManager() {
    }

    public void notifyRefresh(String orgCode) {
        if (listenersByOrg != null && listenersByOrg.size() > 0 && !TextUtils.isEmpty(orgCode)) {
            List<DispatchListener> listeners = listenersByOrg.get(orgCode);
            if (listeners != null) {
                // Iteration runs over a snapshot of the copy-on-write list, so a listener may
                // remove itself during the call without breaking the loop.
                for (DispatchListener listener : listeners) {
                    listener.onRefresh();
                }
            }
        }
    }

    public void notifyCountChanged(String orgCode, int count) {
        if (listenersByOrg != null && listenersByOrg.size() > 0 && !TextUtils.isEmpty(orgCode)) {
            List<DispatchListener> listeners = listenersByOrg.get(orgCode);
            if (listeners != null) {
                for (DispatchListener listener : listeners) {
                    listener.onUnreadCountChanged(orgCode, count);
                }
            }
        }
    }


    /**
     * Unlike the other senders, each early return here is logged with its reason. A null list is
     * passed on to listeners as is.
     */
    public void dispatchUiConversations(String orgCode, List<BaseUiConversation> superConversations) {
        if (listenersByOrg == null) {
            Logger2.info("MainConversationDispatchManager"," dispatchPostUiConversationList mDispatchReceiveMessageListener null orgCode = " + orgCode);
            return;
        }
        if (listenersByOrg.size() == 0) {
            Logger2.info("MainConversationDispatchManager"," dispatchPostUiConversationList mDispatchReceiveMessageListener size is 0 orgCode = " + orgCode);
            return;
        }
        if (TextUtils.isEmpty(orgCode)) {
            Logger2.info("MainConversationDispatchManager"," dispatchPostUiConversationList orgCode is null or empty orgCode = " + orgCode);
            return;
        }
        List<DispatchListener> listenerList = listenersByOrg.get(orgCode);
        if (listenerList == null || listenerList.size() == 0) {
            Logger2.info("MainConversationDispatchManager"," dispatchPostUiConversationList listenerList is null or empty orgCode = " + orgCode);
           return;
        }
        for (DispatchListener listener : listenerList) {
           listener.onUiConversationsLoaded(orgCode,superConversations);
        }
    }

    public void dispatchConversationUpdate(String orgCode, List<BaseUiConversation> conversations) {
        // A null list is not dispatched here, and neither is an empty code.
        if (!TextUtils.isEmpty(orgCode) && conversations != null) {
            //根据对应组织，更新对应的会话数据
            if (listenersByOrg != null && listenersByOrg.size() > 0) {
                List<DispatchListener> listeners = listenersByOrg.get(orgCode);
                if (listeners != null) {
                    for (DispatchListener listener : listeners) {
                        listener.onConversationUpdated(orgCode, conversations);
                    }
                }
            }
        }
    }

    /**
     * Registering the same listener twice stores it twice, and it is then called twice per event.
     * An empty code or null listener is ignored, though the map is still created.
     */
    public void addListener(String orgCode, DispatchListener listener) {
        if (listenersByOrg == null) {
            listenersByOrg = new ConcurrentHashMap<>();
        }
        if (!TextUtils.isEmpty(orgCode) && listener != null) {
            List<DispatchListener> listeners = listenersByOrg.get(orgCode);
            if (listeners != null) {
                listeners.add(listener);
            } else {
                List<DispatchListener> temp = new CopyOnWriteArrayList<>();
                temp.add(listener);
                listenersByOrg.put(orgCode, temp);
            }
        }
    }

    /**
     * Removes one occurrence. An organization whose last listener is removed keeps an empty list
     * in the map.
     */
    public void removeListener(String orgCode, DispatchListener listener) {
        if (!TextUtils.isEmpty(orgCode)) {
            if (listenersByOrg != null && listenersByOrg.containsKey(orgCode)) {
                List<DispatchListener> listeners = listenersByOrg.get(orgCode);
                if (listeners != null) {
                    listeners.remove(listener);
                }
            }
        }
    }

    /**
     * Each callback runs on whatever thread calls the matching sender.
     */
    public interface DispatchListener {
        void onConversationUpdated(String orgCode, List<BaseUiConversation> conversations);

        void onUiConversationsLoaded(String orgCode,List<BaseUiConversation> conversations);

        void onUnreadCountChanged(String orgCode, int unreadCount);

        void onRefresh();
    }
}
