package com.qualatec.imkit.manager;

import com.qualatec.protocol.im.interf.OnReceiveMessageListener;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Passes SDK receive callbacks to the ImManager supplied at construction.
 */
public final class ReceiveMessageForwarder implements OnReceiveMessageListener {

    public final ImManager receiver;

    public ReceiveMessageForwarder(ImManager imClient) {
        receiver = imClient;
    }

    @Override
    public void onDisappearedMessage(List list) {
        // Uses the interface default; the ImManager gets nothing for disappeared messages.
        OnReceiveMessageListener.super.onDisappearedMessage(list);
    }

    @Override
    public final void onReceived(Message message, int left, boolean hasPackage, boolean offline) {

        ImManager.receiveMessage(receiver, message, left, hasPackage, offline);
    }
}
