/*
 * Describes typing activity in one conversation: its type and target id plus a list of Typing
 * entries, each giving a user id, voice or text, and a send time.
 */
package com.qualatec.im.conversation.model;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class TypingInfo {

    public Conversation.ConversationType conversationType;
    public String targetId;
    public List<Typing> typingList;

    /**
     * Leaves every field null, typingList included.
     */
    public TypingInfo() {

    }

    public TypingInfo(String targetId, Conversation.ConversationType conversationType) {
        this.targetId = targetId;
        this.conversationType = conversationType;
    }

    public static class Typing {
        public String userId;
        public Type type;
        public long sendTime;

        public enum Type {
            voice, text
        }
    }
}
