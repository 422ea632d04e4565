package com.qualatec.protocol.im.interf;

import com.qualatec.protocol.model.event.DeleteEvent;
import com.qualatec.protocol.model.event.DownloadEvent;
import com.qualatec.protocol.model.event.ExpansionUpdateEvent;
import com.qualatec.protocol.model.event.InsertEvent;
import com.qualatec.protocol.model.event.RecallEvent;
import com.qualatec.protocol.model.event.RefreshEvent;
import com.qualatec.protocol.model.event.SendEvent;
import com.qualatec.protocol.model.event.SendMediaEvent;

/**
 * Registered with BaseIM.addMessageEventListener; BaseIM calls it for every change it makes to the
 * local messages. Every method does nothing by default, so a listener overrides only the events it
 * follows.
 */
public interface MessageEventListener {

    default void onSendMessage(SendEvent event) {
    }

    default void onSendMediaMessage(SendMediaEvent event) {
    }

    default void onDownloadMessage(DownloadEvent event) {
    }

    default void onDeleteMessage(DeleteEvent event) {
    }

    default void onRecallEvent(RecallEvent event) {
    }

    default void onRefreshEvent(RefreshEvent event) {
    }

    default void onInsertMessage(InsertEvent event) {
    }

    default void onMessageExpansionUpdate(ExpansionUpdateEvent event) {
    }
}
