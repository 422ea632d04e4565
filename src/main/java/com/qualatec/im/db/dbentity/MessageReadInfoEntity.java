package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * Room row of the message_read_info_entity table.
 */
@Entity(tableName = "message_read_info_entity", primaryKeys = {"last_message_sent_time", "target_id", "channel_id"})
public class MessageReadInfoEntity {
    @ColumnInfo(name = "last_message_sent_time")
    private long lastMessageSentTime;

    @ColumnInfo(name = "target_id")
    @NonNull
    private String targetId = "";

    @ColumnInfo(name = "channel_id")
    @NonNull
    private String channelId = "";

    @ColumnInfo(name = "read_time")
    private long readTime;

    @ColumnInfo(name = "conversationType")
    private int conversationType;

    public long getLastMessageSentTime() {
        return lastMessageSentTime;
    }

    public void setLastMessageSentTime(long lastMessageSentTime) {
        this.lastMessageSentTime = lastMessageSentTime;
    }

    @NonNull
    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(@NonNull String targetId) {
        this.targetId = targetId;
    }

    @NonNull
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }
}
