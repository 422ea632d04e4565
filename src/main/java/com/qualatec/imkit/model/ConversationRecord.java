/*
 * Identifies a conversation by a target id together with its ConversationType.
 */
package com.qualatec.imkit.model;

import io.rong.imlib.model.Conversation;

public class ConversationRecord {
    public String targetId;
    public Conversation.ConversationType conversationType;
}
