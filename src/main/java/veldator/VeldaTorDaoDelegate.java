package veldator;

import androidx.lifecycle.LiveData;

import com.qualatec.im.db.dbentity.VeldaTorEntity;

import java.util.List;

import app.db.converter.WorkDatabaseManager;

/**
 * Implements the DAO contract by forwarding each call to the VeldaTor DAO of the database manager,
 * with no logic of its own.
 */
public class VeldaTorDaoDelegate implements VeldaTorDao{

    /**
     * Set once in the constructor, but getVeldaTorDao is called again for every operation rather
     * than being cached.
     */
    public WorkDatabaseManager database;

    public VeldaTorDaoDelegate() {
        database = WorkDatabaseManager.getInstance();
    }

    @Override
    public List<VeldaTorEntity> getStarredMessagesByConversation(String channelId, String targetId, int messageType, int start, int pageSize) {
        return database.getVeldaTorDao().getStarredMessagesPage(channelId, targetId, messageType, start, pageSize);
    }

    @Override
    public int countStarredMessages(String channelId, String targetId, int messageType) {
        return database.getVeldaTorDao().countStarredMessages(channelId, targetId, messageType);
    }

    @Override
    public void deleteWithStatus(List<String> msgUidList) {
        database.getVeldaTorDao().deleteWithStatus(msgUidList);
    }

    @Override
    public int getAllVeldaTorCount() {
        return database.getVeldaTorDao().getAllVeldaTorCount();
    }

    @Override
    public LiveData<List<VeldaTorEntity>> getAllStarredMessages() {
        return database.getVeldaTorDao().getAllStarredMessages();
    }

    @Override
    public List<VeldaTorEntity> getStarredMessages(int start, int pageSize) {
        return database.getVeldaTorDao().getStarredMessages(start, pageSize);
    }

    @Override
    public void insertVeldaTorList(List<VeldaTorEntity> list) {
        database.getVeldaTorDao().insertVeldaTorList(list);
    }
}
