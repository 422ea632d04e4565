/*
 * Stores and reads pinned-message records through the group-info DAO of the shared database
 * manager singleton, all keyed by a conversation key. pinMessage copies uid, channel, target and
 * send time from a message into a new entity and derives the key from channel, target and
 * conversation type value. unpinMessage deletes by that key plus the message uid, and the two
 * getters read by the same key, either as observable LiveData or as a plain list.
 */
package pinnedmessage2;

import androidx.lifecycle.LiveData;

import com.qualatec.im.db.dbentity.PinnedMessageEntity;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import app.db.converter.WorkDatabaseManager;

public class PinnedMessageService {

    /**
     * 取消置顶消息
     */
    public void unpinMessage(String conversationKey, String message_uid) {
        WorkDatabaseManager.getInstance().getGroupInfoDao().deletePinnedMessage(conversationKey, message_uid);
    }
    public LiveData<List<PinnedMessageEntity>> getPinnedMessagesLive(String conversationKey) {
        return WorkDatabaseManager.getInstance().getGroupInfoDao().observePinnedMessages(conversationKey);
    }
    public List<PinnedMessageEntity> getPinnedMessages(String conversationKey) {
        List<PinnedMessageEntity> list = new ArrayList<>();
        // When the DAO is unavailable an empty list is returned, so the caller still gets a
        // non-null list in that case.
        if (WorkDatabaseManager.getInstance().getGroupInfoDao() == null) {
            return list;
        }
        list = WorkDatabaseManager.getInstance().getGroupInfoDao().getPinnedMessages(conversationKey);
        return list;
    }
    public void pinMessage(Message message ) {
        PinnedMessageEntity entity = new PinnedMessageEntity();
        entity.setMessageUid(message.getUId());
        entity.setChannelId(message.getChannelId());
        entity.setTargetId(message.getTargetId());
        entity.setDatetime(message.getSentTime());//消息发送时间戳
        // Callers of unpinMessage and the getters must pass a key built from the same channel,
        // target and type value, or no rows will match.
        String conversationKey =PinnedMessageEntity.conversationKey(message.getChannelId(),message.getTargetId(),message.getConversationType().getValue());
        entity.setConversationKey(conversationKey);
        WorkDatabaseManager.getInstance().getGroupInfoDao().insertPinnedMessage(entity);
    }

}
