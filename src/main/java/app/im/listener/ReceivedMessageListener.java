/*
 * Adapts the IM client's receive callback for subclasses: the remaining count, package flag and
 * offline flag are wrapped in a ReceivedProfile and passed to onMessageReceived, then false is
 * returned.
 */
package app.im.listener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class ReceivedMessageListener extends RongIMClient.OnReceiveMessageWrapperListener {

    @Override
    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        onMessageReceived(message, new ReceivedProfile(left, hasPackage, offline));
        return false;
    }

    public abstract void onMessageReceived(Message message, ReceivedProfile profile);

}
