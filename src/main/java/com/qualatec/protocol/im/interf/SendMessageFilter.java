/*
 * Hook that is given an outgoing message and a non-null send option; it returns nothing, so any
 * effect goes through those objects.
 */
package com.qualatec.protocol.im.interf;

import androidx.annotation.NonNull;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;

public interface SendMessageFilter {

    void onFilterMessage(final Message message, final @NonNull SendMessageOption option);

}
