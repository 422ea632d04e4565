/*
 * Callbacks following a message through attachment, then success or failure with a code.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface MessageStateCallback {
    void onAttached(Message message);

    void onSuccess(Message message);

    void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode);
}
