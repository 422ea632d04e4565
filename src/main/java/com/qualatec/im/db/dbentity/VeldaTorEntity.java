/*
 * Room entity for the starred_message table, keyed by the pair (_id, messageUid). Each row records
 * the sender, target, object name, conversation type, channel, time and status of one message. The
 * column names are public constants, so the @Entity key list, the field annotations and CREATE_SQL
 * share one spelling. CREATE_SQL repeats the schema as raw SQL, so renaming or retyping a column
 * means changing both the field and that string.
 */
package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = VeldaTorEntity.NAME,
    primaryKeys = {VeldaTorEntity.COL_ID, VeldaTorEntity.COL_MESSAGE_ID})
public class VeldaTorEntity {
    public static final String NAME = "starred_message";//table

    // Used in both the @Entity primaryKeys list and the PRIMARY KEY clause of CREATE_SQL, so
    // changing it changes the key in both places.
    public static final String COL_ID = "_id";
    public static final String COL_MESSAGE_ID = "messageUid";
    public static final String COL_FROM_USER_ID = "fromUserID";
    public static final String COL_TARGET_ID = "targetId";
    public static final String COL_OBJECT_NAME = "objectName";
    public static final String COL_CONVERSATION_TYPE = "conversationType";
    public static final String COL_CHANNEL_ID = "channelId";
    public static final String COL_DATATIME = "dateTime";
    public static final String COL_STATUS = "status";

    // With IF NOT EXISTS, running this against an existing table does nothing. The NOT NULL
    // columns line up with the int and long fields and the @NonNull messageUid, and the text
    // columns other than messageUid stay nullable. The string ends in "PRIMARY
    // KEY(_id,messageUid))", which matches the entity key order.
    public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + NAME + "(" +
        COL_ID + " INTEGER NOT NULL," +
        COL_MESSAGE_ID + " TEXT NOT NULL," +
        COL_FROM_USER_ID + " TEXT," +
        COL_TARGET_ID + " TEXT," +
        COL_OBJECT_NAME + " TEXT," +
        COL_CONVERSATION_TYPE + " INTEGER NOT NULL," +
        COL_CHANNEL_ID + " TEXT," +
        COL_DATATIME + " INTEGER NOT NULL," +
        COL_STATUS + " INTEGER NOT NULL DEFAULT 1," +
        " PRIMARY KEY(" + COL_ID + "," + COL_MESSAGE_ID + "))";

    // Room stores an int column as NOT NULL whatever the annotation says, which matches "_id
    // INTEGER NOT NULL" in CREATE_SQL.
    @ColumnInfo(name = COL_ID)
    @NonNull
    private int id;

    // The second key part, so the same messageUid can appear in several rows as long as their _id
    // values differ.
    @ColumnInfo(name = COL_MESSAGE_ID)
    @NonNull
    private String messageUid;

    @ColumnInfo(name = COL_FROM_USER_ID)
    private String fromUserId;

    @ColumnInfo(name = COL_TARGET_ID)
    private String targetId;

    @ColumnInfo(name = COL_OBJECT_NAME)
    private String objectName;

    @ColumnInfo(name = COL_CONVERSATION_TYPE)
    private int conversationType;

    @ColumnInfo(name = COL_CHANNEL_ID)
    private String channelId;

    @ColumnInfo(name = COL_DATATIME)
    private long dateTime;

    // Starts at 1, the same value as the SQL DEFAULT in CREATE_SQL, so entities built in code and
    // raw inserts that omit status agree.
    @ColumnInfo(name = COL_STATUS)
    private int status = 1;

    // Builds a one-line dump for logging and quotes the string fields. The printed order differs
    // from the column order: messageUid comes after targetId.
    @Override public String toString() {
        return "VeldaTor{"
            + "id="
            + id
            + ", fromUserID='"
            + fromUserId
            + '\''
            + ", targetId='"
            + targetId
            + '\''
            + ", messageUid='"
            + messageUid
            + '\''
            + ", objectName='"
            + objectName
            + '\''
            + ", conversationType="
            + conversationType
            + ", channelId='"
            + channelId
            + '\''
            + ", dataTime="
            + dateTime
            + ", status="
            + status
            + '}';
    }

    public String getChannelId() {
        return channelId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public int getId() {
        return id;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public String getObjectName() {
        return objectName;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
