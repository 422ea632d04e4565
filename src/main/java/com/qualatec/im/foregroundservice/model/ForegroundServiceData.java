/*
 * Holds a conversation type, a map of messages keyed by Integer and a target info. It is a plain
 * mutable holder: setters store the given references as they are and getters return them.
 */
package com.qualatec.im.foregroundservice.model;

import android.util.ArrayMap;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * @note  前台服务传输的数据
 */
public class ForegroundServiceData {

    private Conversation.ConversationType mConversationType;
    /**
     * Null until setMessages runs; the map is stored by reference, so later changes by the caller
     * show through.
     */
    private ArrayMap<Integer, Message> messages;
    private ForegroundTargetInfo targetInfo;

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public ArrayMap<Integer, Message> getMessages() {
        return messages;
    }

    public ForegroundTargetInfo getTargetInfo() {
        return targetInfo;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        mConversationType = conversationType;
    }

    public void setMessages(ArrayMap<Integer, Message> messages) {
        this.messages = messages;
    }

    public void setTargetInfo(ForegroundTargetInfo targetInfo) {
        this.targetInfo = targetInfo;
    }
}
