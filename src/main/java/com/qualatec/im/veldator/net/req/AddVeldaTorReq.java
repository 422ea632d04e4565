/*
 * Holds the fields of a request that stars a message: sender, target, message uid, message type
 * name, time, conversation type and channel. The constructor or the setters set each field, and
 * the getters return it unchanged. Nothing is validated, so null strings pass through as given.
 */
package com.qualatec.im.veldator.net.req;

public class AddVeldaTorReq {
    private String fromUserId;
    private String targetId;
    /**
     * Identifies the message to the server; RemoveVeldaTorReq uses the same key to unstar
     * it.
     */
    private String messageUid; // 消息唯一id
    private String objectName; // 对应Message type
    /**
     * Message time as a long. No unit is fixed here; the caller's value is stored as is.
     */
    private long dateTime;
    private String conversationType;
    private String channelId;

    /**
     * Arguments map one-to-one onto the fields in declaration order. fromUserId and targetId are
     * adjacent strings of the same type, so swapping them still compiles.
     */
    public AddVeldaTorReq(String fromUserId, String targetId, String messageUid, String objectName, long dateTime, String conversationType, String channelId) {
        this.fromUserId = fromUserId;
        this.targetId = targetId;
        this.messageUid = messageUid;
        this.objectName = objectName;
        this.dateTime = dateTime;
        this.conversationType = conversationType;
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
