package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Hears that the user read a conversation on another device: the sync message that says so
 * (io.rong.message.SyncReadStatusMessage, its sent time the read time), and whether it came while
 * this device was offline.
 */
public interface SyncConversationReadStatusListener {
    void onSyncConversationReadStatus(Message message, boolean offline);
}
