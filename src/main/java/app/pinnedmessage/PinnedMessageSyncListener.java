/*
 * Mirrors the pin flag carried in message expansion updates into a local pinned-message store.
 * Until the database open LiveData reports true, pin and unpin requests are held in two buffers,
 * and a request for a message uid removes that uid from the opposite buffer. On the first true
 * value, buffered pins are written in one batch and buffered unpins are written with one call per
 * conversation. After that, each update goes straight to the store, because isConnected is never
 * reset to false.
 */
package app.pinnedmessage;

import android.content.Context;

import androidx.collection.ArraySet;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.db.dbentity.PinnedMessageEntity;
import com.qualatec.protocol.im.interf.MessageEventListener;
import com.qualatec.protocol.model.event.ExpansionUpdateEvent;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.di.ServiceLocator;

import app.chat.util2.MessageUtils;

import app.db.converter.WorkDatabaseManager;

/**
 * 监听消息扩展属性更新，同步钉住/取消钉住消息
 */
public class PinnedMessageSyncListener implements MessageEventListener {

    public static final String TAG = "b";
    public Context context;
    /**
     * Registered with observeForever in the constructor, so it receives open-state changes without
     * any lifecycle owner.
     */
    public Observer<Boolean> connectionObserver = isConnected  -> onConnectionChanged(isConnected);
    //避免消息丢失，缓存钉住消息，监听连接状态，连接成功后保存
    public ServiceLocator pinnedMessageManager;
    public ArraySet<Message> offlinePinnedMessages = new ArraySet<>();
    public ArraySet<Message> offlineUnpinMessages = new ArraySet<>();
    /**
     * Volatile, so the write made by the LiveData observer on the main thread is visible to
     * expansion callbacks running on other threads.
     */
    public volatile boolean isConnected;

    public PinnedMessageSyncListener(Context context) {
        this.context = context;
        //连接状态监听
        WorkDatabaseManager.getInstance().getOpenLiveData().observeForever(connectionObserver);
        pinnedMessageManager = ServiceLocator.INSTANCE;
    }

    public final void onConnectionChanged(Boolean isConnected) {
        // A false value is ignored, so the flag can only go from false to true.
        if (!isConnected) return;
        this.isConnected = true;
        handleOfflineMessages();
    }

    /**
     * 离线消息处理
     */
    public final void handleOfflineMessages() {
        if (offlinePinnedMessages.size() > 0) {
            Logger.get().d(TAG,"handleOfflinePinnedOrUnpinMessage mOfflinePinnedMessages.size() " + offlinePinnedMessages.size());
            //新增钉住消息
            pinnedMessageManager.getStore().pinMessages(new ArrayList<>(offlinePinnedMessages));
        }
        if (offlineUnpinMessages.size() > 0) {
            Logger.get().d(TAG,"handleOfflinePinnedOrUnpinMessage mOfflineUnpinMessages.size() " + offlineUnpinMessages.size());
            List<Message> unpinMessages = new ArrayList<>(offlineUnpinMessages);
            // Message uids are grouped by conversation key so each conversation gets one
            // deletePinnedMessages call. For example, messages for conversations A, A and B give
            // two calls: A with two uids and B with one.
            Map<String, List<String>> unpinMessageMap = new HashMap<>();
            for (Message message : unpinMessages) {
                String conversationKey = PinnedMessageEntity.conversationKey(message.getChannelId(), message.getTargetId(), message.getConversationType().getValue());
                List<String> list = unpinMessageMap.get(conversationKey);
                if (list == null) {
                    list = new ArrayList<>();
                    unpinMessageMap.put(conversationKey, list);
                }
                // Each message adds its uid to its conversation's list.
                list.add(message.getUId());
            }
            for (Map.Entry<String, List<String>> entry : unpinMessageMap.entrySet()) {
                //取消钉住消息
                pinnedMessageManager.getStore().unpinMessages(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 消息扩展属性更新
     */
    @Override
    public void onMessageExpansionUpdate(ExpansionUpdateEvent event) {
        Message message = event.getMessage();
        //1 钉住消息 0 取消钉住
        String pinnedType = MessageUtils.getPinnedFlag(message);
        // Only "1" (pin) and "0" (unpin) are acted on; any other value, or null, leaves both the
        // store and the buffers unchanged.
        if ("1".equals(pinnedType)) {
            if(isConnected) {
                //新增钉住消息
                pinnedMessageManager.getStore().pinMessage(message);
            } else {
                // Removing the uid from the opposite buffer makes the latest request for that uid
                // win. For example, a pin followed by an unpin while offline leaves only the unpin
                // to be applied.
                removeBuffered(offlineUnpinMessages, message.getUId());
                offlinePinnedMessages.add(message);
            }
        }else if ("0".equals(pinnedType)) {
            if(isConnected) {
                //取消钉住消息
                pinnedMessageManager.getStore().unpinMessage(PinnedMessageEntity.conversationKey(message.getChannelId(),message.getTargetId(),message.getConversationType().getValue()),message.getUId());
            } else {
                removeBuffered(offlinePinnedMessages, message.getUId());
                offlineUnpinMessages.add(message);
            }
        }
    }

    private void removeBuffered(ArraySet<Message> set, String uid) {
        // The loop runs backwards so that removeAt does not shift the entries still to be visited.
        // A null uid removes nothing.
        for (int i = set.size() - 1; i >= 0; i--) {
            if (uid != null && uid.equals(set.valueAt(i).getUId())) {
                set.removeAt(i);
            }
        }
    }

}
