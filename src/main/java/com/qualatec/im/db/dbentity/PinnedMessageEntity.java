package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * Room row of the pinned_messages table.
 */
@Entity(tableName = "pinned_messages", primaryKeys = {"_id", "message_uid"})
public class PinnedMessageEntity {
    @ColumnInfo(name = "_id")
    private long id;

    @ColumnInfo(name = "target_id")
    private String targetId;

    @ColumnInfo(name = "message_uid")
    @NonNull
    private String messageUid = "";

    @ColumnInfo(name = "channel_id")
    private String channelId;

    @ColumnInfo(name = "conversation_key")
    private String conversationKey;

    @ColumnInfo(name = "datetime")
    private long datetime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @NonNull
    public String getMessageUid() {
        return messageUid;
    }

    public void setMessageUid(@NonNull String messageUid) {
        this.messageUid = messageUid;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getConversationKey() {
        return conversationKey;
    }

    public void setConversationKey(String conversationKey) {
        this.conversationKey = conversationKey;
    }

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    /**
     * The key of one conversation's pins: type value, "_", target id and channel id (no separator
     * between target and channel, as in CurrentConversation's key). Pin, unpin and the queries all
     * build it here, so their keys match.
     */
    public static String conversationKey(String channelId, String targetId, int conversationType) {
        return conversationType + "_" + targetId + (channelId == null ? "" : channelId);
    }
}
