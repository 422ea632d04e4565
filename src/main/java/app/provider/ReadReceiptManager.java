/*
 * Saves read receipts as MessageReadInfoEntity rows. postReadReceipt queues the message on
 * TaskExecutor, and saveReadReceipt maps it and inserts it through the work database's DAO. One
 * shared instance comes from getInstance.
 */
package app.provider;

import com.qualatec.im.db.dbentity.MessageReadInfoEntity;

import io.rong.imlib.model.Message;
import io.rong.message.ReadReceiptMessage;

import app.db.dao.MessageReadInfoDao;
import app.db.converter.WorkDatabaseManager;
import app.util5.TaskExecutor;

public class ReadReceiptManager {

    /**
     * Captured once, when the shared instance is built.
     */
    public final WorkDatabaseManager messageDatabase = WorkDatabaseManager.getInstance();

    public ReadReceiptManager() {
    }

    public static final class InstanceHolder {
        public final static ReadReceiptManager INSTANCE = new ReadReceiptManager();

        public static ReadReceiptManager getInstance() {
            return INSTANCE;
        }
    }

    public static ReadReceiptManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void postReadReceipt(Message message) {
        // The caller returns before the row is written, because the insert runs on TaskExecutor.
        TaskExecutor.getInstance().execute(() -> saveReadReceipt(message));
    }

    public final void saveReadReceipt(Message message) {
        MessageReadInfoDao messageReadInfoDao = messageDatabase.getMessageReadInfoDao();
        // Without a DAO the receipt is dropped silently.
        if (messageReadInfoDao == null) {
            return;
        }
        MessageReadInfoEntity messageReadInfoEntity = new MessageReadInfoEntity();
        messageReadInfoEntity.setChannelId(message.getChannelId());
        messageReadInfoEntity.setTargetId(message.getTargetId());
        // The message content must be a ReadReceiptMessage, or this cast throws
        // ClassCastException.
        messageReadInfoEntity.setLastMessageSentTime(((ReadReceiptMessage) message.getContent()).getLastMessageSendTime());
        // The read time recorded is the receipt message's own sent time.
        messageReadInfoEntity.setReadTime(message.getSentTime());
        messageReadInfoEntity.setConversationType(message.getConversationType().getValue());
        messageReadInfoDao.insertMessageReadInfo(messageReadInfoEntity);

    }
}
