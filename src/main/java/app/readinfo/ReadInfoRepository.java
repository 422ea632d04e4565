/*
 * Exposes observable message read info, looking up the DAO from the shared WorkDatabaseManager
 * singleton on every call instead of caching it.
 */
package app.readinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.im.db.dbentity.MessageReadInfoEntity;

import app.db.converter.WorkDatabaseManager;

import app.db.dao.MessageReadInfoDao;

import io.rong.imlib.model.Conversation;

public class ReadInfoRepository {
    public WorkDatabaseManager manager;

    public ReadInfoRepository() {
        manager = WorkDatabaseManager.getInstance();
    }

    public LiveData<MessageReadInfoEntity> getReadInfo(String sessionId, String messageId, long time, Conversation.ConversationType conversationType) {
        final MessageReadInfoDao messageReadInfoDao = manager.getMessageReadInfoDao();
        // Without a DAO this returns a LiveData already holding null, so observers receive one
        // null value and callers never get a null LiveData.
        if (messageReadInfoDao == null) {
            return new MutableLiveData<>(null);
        }
        // The conversation type is passed to the query as its integer value.
        return messageReadInfoDao.observeFirstReadInfoAfter(sessionId, messageId, time, conversationType.getValue());
    }
}
