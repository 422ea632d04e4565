/*
 * Two boolean hooks: one takes a message with a non-null send option, the other takes a message
 * alone.
 */
package com.qualatec.protocol.im.interf;

import androidx.annotation.NonNull;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;

public interface SendMessageInterceptor {

    boolean interceptOnSendMessage(final @NonNull Message message, final @NonNull SendMessageOption option);


    boolean interceptOnSentMessage(final Message message);


}
