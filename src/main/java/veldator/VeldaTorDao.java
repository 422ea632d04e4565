/*
 * Data-access contract for starred message entities: bulk insert, an observable list of every
 * entry, total and per-conversation counts, paged reads by start offset and count, and deletion by
 * a list of message uids.
 */
package veldator;

import androidx.lifecycle.LiveData;

import com.qualatec.im.db.dbentity.VeldaTorEntity;

import java.util.List;

public interface VeldaTorDao {

    void insertVeldaTorList(List<VeldaTorEntity> list);

    LiveData<List<VeldaTorEntity>> getAllStarredMessages();

    int getAllVeldaTorCount();

    List<VeldaTorEntity> getStarredMessages(int start, int count);

    List<VeldaTorEntity> getStarredMessagesByConversation(String channelId, String conversationId,
                                                                int messageType, int start, int count);

    int countStarredMessages(String channelId, String conversationId, int messageType);

    void deleteWithStatus(List<String> msgUidList);
}
