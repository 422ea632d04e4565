/*
 * Single boolean hook that is handed a MessageEventListener.
 */
package com.qualatec.protocol.im.interf;

public interface SendingMessageNotificationDeleteFilter {

    boolean interceptOnSendMessage(final MessageEventListener messageEventListener);

}
