/*
 * Adapts OnReceiveMessageListener to a MeetingDelegate. Each received message, with its remaining
 * count and its offline and package flags, goes to the static
 * MeetingDelegate.notifyMessageReceived together with the stored handler. Disappeared messages
 * fall through to the interface's default method.
 */
package app.meeting.impl;

import com.qualatec.protocol.im.interf.OnReceiveMessageListener;

import io.rong.imlib.model.Message;

import java.util.List;

public final class MessageReceiverAdapter implements OnReceiveMessageListener {

    public final MeetingDelegate handler;

    public MessageReceiverAdapter(MeetingDelegate handler) {
        this.handler = handler;
    }

    @Override
    public void onDisappearedMessage(List messages) {
        OnReceiveMessageListener.super.onDisappearedMessage(messages);
    }

    @Override
    public final void onReceived(Message message, int left, boolean offline, boolean hasPackage) {
        MeetingDelegate.notifyMessageReceived(handler, message, left, offline, hasPackage);
    }
}
