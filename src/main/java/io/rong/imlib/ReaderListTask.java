/*
 * Executor job that asks the remote handler for the readers of one group message, identified by
 * its UId within the target and channel. The reply arrives through a ReaderListCallback that holds
 * this task, so the callback can reach the listener, the manager and the message. Any failure to
 * make the call becomes an IPC_DISCONNECT on the main thread.
 */
package io.rong.imlib;

import android.os.RemoteException;

import logging.Logger2;

import io.rong.imlib.model.Message;

public class ReaderListTask implements Runnable {

    public final ReadReceiptV2Manager manager;
    public final ReadReceiptV2Manager.GetReaderListListener listener;
    public final String targetId;
    public final String channelId;
    public final Message message;

    public ReaderListTask(ReadReceiptV2Manager manager, ReadReceiptV2Manager.GetReaderListListener listener,
                          String targetId, String channelId, Message message) {
        this.manager = manager;
        this.listener = listener;
        this.targetId = targetId;
        this.channelId = channelId;
        this.message = message;
    }

    @Override
    public void run() {
        // The handler is read again on this thread, so a null one here is reported as
        // IPC_DISCONNECT, the same as a RemoteException below.
        if (manager.getLibHandler() == null) {
            if (listener != null) {
                manager.postToMainThread(new ReaderListDisconnectTask(this));
            }
            return;
        }
        try {
            // A new callback is made for each run, which ties the reply to this task's message and
            // listener.
            manager.getLibHandler().getMessageReaders(targetId, channelId, message.getUId(), new ReaderListCallback(this));
        } catch (RemoteException e) {
            Logger2.error(ReadReceiptV2Manager.getTag(), "getGroupMessageReaderList, exception : ", e);
            if (listener != null) {
                manager.postToMainThread(new ReaderListDisconnectTask(this));
            }
        }
    }
}
