/*
 * Static persistence helpers for the link-message index, each backed by a DAO obtained from
 * WorkDatabaseManager. Every method returns quietly, or returns an empty result, when that DAO is
 * null. Loading is two steps: index rows give the message uids, then ChannelClient fetches the
 * full messages and reports them to the caller's callback. All methods except notifyEmpty are
 * marked to run off the main thread.
 */
package im.linkmessage;

import androidx.annotation.WorkerThread;

import com.qualatec.im.db.dbentity.MessageWithLinkEntity;
import com.qualatec.im.mediamodule.model.LoadDataParams;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.IRongCoreCallback;

import java.util.ArrayList;
import java.util.List;

import app.db.converter.WorkDatabaseManager;

import app.db.dao.MessageWithLinkDao;

import app.util5.TaskExecutor;

public class LinkMessageStore{

    @WorkerThread
    public static void insertLinkMessage(Message message) {
        MessageWithLinkDao groupTagDao = WorkDatabaseManager.getInstance().getGroupTagDao();
        if (groupTagDao == null) return;
        // Builds the same entity as LinkMessageManager.toEntity, straight from the message.
        MessageWithLinkEntity entity = new MessageWithLinkEntity();
        entity.setConversationType(message.getConversationType().getValue());
        entity.setMessageUid(message.getUId());
        entity.setChannelId(message.getChannelId());
        entity.setSendTime(message.getSentTime());
        entity.setTargetId(message.getTargetId());
        groupTagDao.insert(entity);
    }

    @WorkerThread
    public static void insertLinkMessages(List<MessageWithLinkEntity> list) {
        MessageWithLinkDao groupTagDao = WorkDatabaseManager.getInstance().getGroupTagDao();
        if (groupTagDao == null) return;
        groupTagDao.insertAll(list);
    }

    @WorkerThread
    public static void deleteMessage(int conversationType, String targetId, String channelId, String messageUid) {
        MessageWithLinkDao groupTagDao = WorkDatabaseManager.getInstance().getGroupTagDao();
        if (groupTagDao == null) return;
        groupTagDao.deleteByUid(conversationType, targetId, channelId, messageUid);
    }

    @WorkerThread
    public static void deleteMessages(int conversationType, String targetId, String channelId, List<String> messageUids) {
        MessageWithLinkDao groupTagDao = WorkDatabaseManager.getInstance().getGroupTagDao();
        if (groupTagDao == null) return;
        groupTagDao.deleteByUids(conversationType, targetId, channelId, messageUids);
    }

    /**
     * An empty query, including one caused by a null DAO, is reported on the main thread through
     * notifyEmpty. Otherwise the callback is handed to ChannelClient, and the order of the uids
     * follows the order of the query results.
     */
    @WorkerThread
    public static void loadLinkMessages(LoadDataParams params, IRongCoreCallback.IGetBatchLocalMessageCallback callback) {
        List<MessageWithLinkEntity> entities = queryLinkEntities(params);
        if (entities.isEmpty()) {
            TaskExecutor.getInstance().runOnMainThread(() -> notifyEmpty(callback));
            return;
        }
        ArrayList<String> uids = new ArrayList<>(entities.size());
        for (MessageWithLinkEntity entity : entities) {
            uids.add(entity.getMessageUid());
        }
        ChannelClient.getInstance().getBatchLocalMessages(
                Conversation.ConversationType.setValue(params.getConversationType()),
                params.getTargetId(),
                params.getChannelId(),
                uids,
                callback);
    }

    /**
     * A send time of zero or less asks for the most recent page of the given size. A positive send
     * time is passed to findBefore as a paging cursor, along with the same size.
     */
    @WorkerThread
    public static List<MessageWithLinkEntity> queryLinkEntities(LoadDataParams params) {
        MessageWithLinkDao groupTagDao = WorkDatabaseManager.getInstance().getGroupTagDao();
        if (groupTagDao == null) return new ArrayList<>();
        if (params.getSendTime() <= 0) {
            return groupTagDao.findRecent(
                    params.getConversationType(),
                    params.getTargetId(),
                    params.getChannelId(),
                    params.getSize());
        }
        return groupTagDao.findBefore(
                params.getConversationType(),
                params.getTargetId(),
                params.getChannelId(),
                params.getSize(),
                params.getSendTime());
    }

    /**
     * Both callback arguments are null rather than empty lists, so callbacks must handle null.
     */
    public static void notifyEmpty(IRongCoreCallback.IGetBatchLocalMessageCallback callback) {
        callback.onSuccess(null, null);
    }
}
