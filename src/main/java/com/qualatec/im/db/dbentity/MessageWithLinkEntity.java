package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of the message_with_link_entity table.
 */
@Entity(tableName = "message_with_link_entity")
public class MessageWithLinkEntity {
    @PrimaryKey
    @ColumnInfo(name = "message_uid")
    @NonNull
    private String messageUid = "";

    @ColumnInfo(name = "target_id")
    @NonNull
    private String targetId = "";

    @ColumnInfo(name = "channel_id")
    @NonNull
    private String channelId = "";

    @ColumnInfo(name = "conversation_type")
    private int conversationType;

    @ColumnInfo(name = "send_time")
    private long sendTime;

    @NonNull
    public String getMessageUid() {
        return messageUid;
    }

    public void setMessageUid(@NonNull String messageUid) {
        this.messageUid = messageUid;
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

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
