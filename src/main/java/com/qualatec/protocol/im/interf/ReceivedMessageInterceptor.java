/*
 * Hook that is given a received message and its receive flags, and answers with a boolean.
 */
package com.qualatec.protocol.im.interf;

public interface ReceivedMessageInterceptor {

    boolean interceptReceivedMessage(final io.rong.imlib.model.Message message, final int left, final boolean hasPackage, final boolean offline);

}
