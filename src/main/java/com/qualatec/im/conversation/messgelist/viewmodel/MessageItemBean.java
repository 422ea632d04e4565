package com.qualatec.im.conversation.messgelist.viewmodel;

import com.qualatec.imkit.model.UiMessage;

import java.util.List;

import lombok.Getter;

/**
 * Pairs the rendered items with the UiMessage they came from; Lombok generates the getters.
 */
public class MessageItemBean {
    @Getter
    public List<items.MessageItem> messages;
    @Getter
    public UiMessage message;
    public MessageItemBean(List<items.MessageItem> messageItems, UiMessage uiMessage){
        this.messages = messageItems;
        this.message = uiMessage;
    }

}
