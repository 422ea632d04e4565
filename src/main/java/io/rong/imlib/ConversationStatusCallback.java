/*
 * Callback taking an array of ConversationStatus values through a single method.
 */
package io.rong.imlib;

import io.rong.imlib.model.ConversationStatus;

public interface ConversationStatusCallback {
    void onStatusChanged(ConversationStatus[] statuses);
}
