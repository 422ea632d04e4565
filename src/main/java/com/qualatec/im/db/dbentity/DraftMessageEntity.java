/*
 * Stores one draft message per conversation in the draft_messages table, keyed by a conversation
 * key. The static conversationKey helper derives that key by hashing a conversation's id, channel
 * and type, so callers can find or replace the draft for a conversation without knowing the row.
 * The key is both the primary key and separately indexed. The other fields hold the draft text,
 * its time, a message uid and the target and channel it belongs to.
 */
package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

import app.util5.HexUtils;

@Entity(
        tableName = DraftMessageEntity.NAME,
        primaryKeys = { "conversation_key" },
        indices = { @Index( value = "conversation_key" ) } )
public class DraftMessageEntity
{
    // The table name is kept as a constant so the @Entity annotation and any query text can share
    // the same string.
    public static final String NAME = "draft_messages";

    @ColumnInfo( name = "channel_id" )
    private String channelId;

    @ColumnInfo( name = "content" )
    private String content;

    // Filled by callers with the value from conversationKey(), and it must be set before insert
    // because it is the primary key.
    @NonNull
    @ColumnInfo( name = "conversation_key" )
    private String conversationKey;

    @ColumnInfo( name = "datetime" )
    private long datetime;

    @NonNull
    @ColumnInfo( name = "message_uid" )
    private String messageUid;

    @ColumnInfo( name = "target_id" )
    private String targetId;

    /**
     * 根据会话 ID、会话通道和会话类型生成草稿箱关键字
     *
     * @param conversationId 会话 ID
     * @param channelId      会话通道
     * @param conversationType 会话类型
     *
     * @return 草稿箱关键字
     */
    public static String conversationKey( String conversationId, String channelId, int conversationType )
    {
        // Joins the three arguments with no separator and returns HexUtils.md5Hex of the result.
        // For example, ("a", "b", 1) hashes "ab1", and ("ab", "", 1) hashes the same "ab1", so
        // both give the same key. A null id or channel is joined as the text "null".
        return HexUtils.md5Hex( conversationId + channelId + conversationType, true );
    }

    @Override
    public String toString()
    {
        return "DraftMessageEntity{" + ", targetId='" + targetId + '\'' + ", messageUid='" + messageUid + '\'' + ", content='" + content + '\'' + ", channelId='" + channelId + '\'' + ", conversationKey='" + conversationKey + '\'' + ", datetime=" + datetime + '}';
    }

    public String getChannelId()
    {
        return channelId;
    }

    public String getContent()
    {
        return content;
    }

    public String getConversationKey()
    {
        return conversationKey;
    }

    public long getDatetime()
    {
        return datetime;
    }

    public String getMessageUid()
    {
        return messageUid;
    }

    public String getTargetId()
    {
        return targetId;
    }

    public void setChannelId( String channelId )
    {
        this.channelId = channelId;
    }

    public void setContent( String content )
    {
        this.content = content;
    }

    public void setConversationKey( String conversationKey )
    {
        this.conversationKey = conversationKey;
    }

    public void setDatetime( long datetime )
    {
        this.datetime = datetime;
    }

    public void setMessageUid( String messageUid )
    {
        this.messageUid = messageUid;
    }

    public void setTargetId( String targetId )
    {
        this.targetId = targetId;
    }
}
