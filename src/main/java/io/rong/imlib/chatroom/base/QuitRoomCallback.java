/*
 * Records the outcome of a quit request in analytics, after the adapter has handled the caller's
 * callback, using the room id held by the owning QuitRoomRunnable.
 */
package io.rong.imlib.chatroom.base;

import app.holder.ValueHolder;
import io.rong.imlib.AbstractCallback;
import io.rong.imlib.ResultCallbackAdapter;
import stat.EventReporter;

public class QuitRoomCallback extends ResultCallbackAdapter {
    public final QuitRoomRunnable owner;

    public QuitRoomCallback(QuitRoomRunnable owner, ValueHolder<AbstractCallback> customCallbackHolder) {
        super(customCallbackHolder);
        this.owner = owner;
    }

    @Override
    public void onFailed(int errorCode) {
        super.onFailed(errorCode);
        // A failure logs the returned error code under the same tag that a success logs with code
        // 0.
        EventReporter.write(1, 1, EventReporter.AnalyticsEvent.A_QUIT_CHATROOM_R.getTag(), "code|room_id", Integer.valueOf(errorCode), this.owner.roomId);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        EventReporter.write(3, 1, EventReporter.AnalyticsEvent.A_QUIT_CHATROOM_R.getTag(), "code|room_id", 0, this.owner.roomId);
    }
}
