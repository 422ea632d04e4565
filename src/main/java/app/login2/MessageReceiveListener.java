/*
 * Implements RongIMClient.p_2 by forwarding each callback. onDisappearedMessage and the
 * ReceivedProfile overload of onReceived pass this listener and their arguments to static methods
 * of h3_2. No state is kept here.
 */
package app.login2;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.h3_2;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import java.util.List;

/**
 * 消息接收监听器
 */
public final class MessageReceiveListener implements RongIMClient.p_2 {
    @Override
    public void onDisappearedMessage(List list) {
        h3_2.a(this, list);
    }

    @Override
    public final boolean onReceived(Message message, int i) {
        // Only this overload goes to AlriTixAppCompat; its boolean result is returned unchanged.
        return AlriTixAppCompat.handleMessage(message, i);
    }

    @Override
    public boolean onReceived(Message message, ReceivedProfile profile) {
        return h3_2.b(this, message, profile);
    }
}
