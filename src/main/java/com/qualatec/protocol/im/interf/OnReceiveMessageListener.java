/*
 * Receives each incoming Rong message with its flags; the callback for disappeared messages is
 * optional, since its default does nothing.
 */
package com.qualatec.protocol.im.interf;

import java.util.List;

public interface OnReceiveMessageListener {

    void onReceived(final io.rong.imlib.model.Message message, final int left, final boolean hasPackage, final boolean offline);

    default void onDisappearedMessage(List<io.rong.imlib.model.Message> messages) {
    }
}
