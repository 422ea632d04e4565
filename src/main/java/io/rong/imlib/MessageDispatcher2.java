package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Interceptors that see every received message before the client's receive listeners do. A
 * command that an interceptor handles (read receipts of group messages, ...) is consumed there
 * and goes no further.
 */
public final class MessageDispatcher2 {

    public interface MessageInterceptor {
        /** True when the message was handled here and is not to be delivered further. */
        boolean onReceived(Message message, int left, boolean offline, int cmdLeft);
    }

    private static final List<MessageInterceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();

    private MessageDispatcher2() {
    }

    public static void addInterceptor(MessageInterceptor interceptor) {
        if (interceptor != null && !INTERCEPTORS.contains(interceptor)) {
            INTERCEPTORS.add(interceptor);
        }
    }

    public static void removeInterceptor(MessageInterceptor interceptor) {
        INTERCEPTORS.remove(interceptor);
    }

    /** Offers the message to the interceptors in the order they were added; true once one took it. */
    public static boolean intercept(Message message, int left, boolean offline, int cmdLeft) {
        for (MessageInterceptor interceptor : INTERCEPTORS) {
            if (interceptor.onReceived(message, left, offline, cmdLeft)) {
                return true;
            }
        }
        return false;
    }
}
