/*
 * Pairs a UiMessage with the ProviderManager options supplied for it; Lombok generates getters for
 * both public fields.
 */
package com.qualatec.im.conversation.messgelist.viewmodel;

import com.qualatec.imkit.model.UiMessage;

import java.util.List;

import app.menu.ProviderManager;
import lombok.Getter;

public class MessageItemBean {
    @Getter
    public List<ProviderManager> options;
    @Getter
    public UiMessage uiMessage;
    public MessageItemBean(List<ProviderManager> messageItems, UiMessage uiMessage){
        this.options = messageItems;
        this.uiMessage = uiMessage;
    }

}
