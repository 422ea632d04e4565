package com.qualatec.imkit.manager;

import com.qualatec.protocol.im.interf.OnReceiveMessageListener;

import io.rong.imlib.model.Message;

import java.util.List;

import messagelistener.DisappearedMessageHandler;

/**
 * Passes SDK receive callbacks to the IMManager supplied at construction.
 */
public final class ReceiveMessageForwarder implements OnReceiveMessageListener {

    public final IMManager receiver;

    public ReceiveMessageForwarder(IMManager imClient) {
        receiver = imClient;
    }

    @Override
    public void onDisappearedMessage(List list) {

        // Hands this forwarder, not the IMManager, to the handler.
        DisappearedMessageHandler.handle(this, list);
    }

    @Override
    public final void onReceived(Message message, int left, boolean hasPackage, boolean offline) {

        IMManager.receiveMessage(receiver, message, left, hasPackage, offline);
    }
}
