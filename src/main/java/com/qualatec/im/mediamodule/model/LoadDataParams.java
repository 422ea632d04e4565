/*
 * Mutable holder for the arguments of one page load of messages. It carries the conversation (its
 * type as an int, the target id and the channel id), an anchor message given by its uid and send
 * time, and the page size. Every field keeps its Java default, null or zero, until its setter
 * runs, so callers set only what the query needs.
 */
package com.qualatec.im.mediamodule.model;

public class LoadDataParams {
    private String channelId;
    private int conversationType;
    private String messageUid;
    private long sendTime;
    private int size;
    private String targetId;


    public String getChannelId() {
        return channelId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getSize() {
        return size;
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

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

}
