/*
 * Pairs a messaging-library Conversation with a shortName string and a selection state used while
 * picking contacts.
 */
package com.qualatec.selectcontact2b.model;

import androidx.room.Ignore;

import io.rong.imlib.model.Conversation;

public class SelectConversation {
    private String shortName;
    @Ignore
    private int selectSate;
    private Conversation conversation;


    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getSelectSate() {
        return selectSate;
    }
    public void setSelectSate(int selectSate) {
        this.selectSate = selectSate;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }
}
