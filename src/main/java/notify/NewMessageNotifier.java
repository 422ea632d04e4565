package notify;

import bus.LiveDataBus;

import io.rong.imlib.RongIMClient;

/**
 * Tells the UI that a counted message arrived online: the total unread count is read again and
 * posted on "refresh_unread_num", which the main screen shows on its messages tab.
 */
public class NewMessageNotifier {

    public static final String KEY_REFRESH_UNREAD_NUM = "refresh_unread_num";

    private static final NewMessageNotifier INSTANCE = new NewMessageNotifier();

    private NewMessageNotifier() {
    }

    public static NewMessageNotifier getInstance() {
        return INSTANCE;
    }

    public void onNewMessage() {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                LiveDataBus.get().with(KEY_REFRESH_UNREAD_NUM, Integer.class).post(count == null ? 0 : count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The tab keeps the count it shows.
            }
        });
    }
}
