/*
 * Records a saved position for one conversation, keyed by target id and channel id, including the
 * last synced and last read send times, the message id, the offset from the top and the sent
 * status. The composite primary key allows one row per target and channel pair, and both time
 * columns are indexed for queries that filter or sort on them. The class is a plain holder and
 * applies no rules between its fields.
 */
package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(
        tableName = "conversation_location_entity",
        primaryKeys = { "target_id", "channel_id" },
        indices = {
                @Index( "last_sync_send_time" ),
                @Index( "last_read_send_time" ),
        } )
public class ConversationLocationEntity
{
    @NonNull
    @ColumnInfo( name = "channel_id" )
    private String channelId;

    @ColumnInfo( name = "conversation_type" )
    private int conversationType;

    // The field name lastReadTime differs from its column last_read_send_time, so SQL must use the
    // column name. @NonNull on a long adds nothing, because a primitive cannot be null.
    @NonNull
    @ColumnInfo( name = "last_read_send_time" )
    private long lastReadTime;

    // Stored under last_sync_send_time, which carries its own index.
    @NonNull
    @ColumnInfo( name = "last_sync_send_time" )
    private long lastSyncTime;

    @ColumnInfo( name = "message_id" )
    private int messageId;

    // An int offset kept together with messageId for the saved position.
    @ColumnInfo( name = "offset_to_top" )
    private int offsetToTop;

    @ColumnInfo( name = "sent_status" )
    private int sentStatus;

    @NonNull
    @ColumnInfo( name = "target_id" )
    private String targetId;

    // Leaves out channelId, even though it is half of the primary key.
    @Override
    public String toString()
    {
        return "ConversationLocationEntity{" + "targetId='" + targetId + '\'' + ", lastSyncTime=" + lastSyncTime + ", lastReadTime=" + lastReadTime + ", conversationType=" + conversationType + ", offsetToTop=" + offsetToTop + ", messageId=" + messageId + ", sentStatus=" + sentStatus + '}';
    }

    @NonNull
    public String getChannelId()
    {
        return channelId;
    }

    public int getConversationType()
    {
        return conversationType;
    }

    public long getLastReadTime()
    {
        return lastReadTime;
    }

    public long getLastSyncTime()
    {
        return lastSyncTime;
    }

    public int getMessageId()
    {
        return messageId;
    }

    public int getOffsetToTop()
    {
        return offsetToTop;
    }

    public int getSentStatus()
    {
        return sentStatus;
    }

    public String getTargetId()
    {
        return targetId;
    }

    public void setChannelId( @NonNull String channelId )
    {
        this.channelId = channelId;
    }

    public void setConversationType( int conversationType )
    {
        this.conversationType = conversationType;
    }

    public void setLastReadTime( long lastReadTime )
    {
        this.lastReadTime = lastReadTime;
    }

    public void setLastSyncTime( long lastSyncTime )
    {
        this.lastSyncTime = lastSyncTime;
    }

    public void setMessageId( int messageId )
    {
        this.messageId = messageId;
    }

    public void setOffsetToTop( int offsetToTop )
    {
        this.offsetToTop = offsetToTop;
    }

    public void setSentStatus( int sentStatus )
    {
        this.sentStatus = sentStatus;
    }

    public void setTargetId( String targetId )
    {
        this.targetId = targetId;
    }
}
