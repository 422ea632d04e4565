/*
 * A TimerTask that looks at the oldest chat message the activity shows. Once that message is eight
 * seconds old or more, it runs the activity's runOnUi action on the UI thread. It holds the
 * activity only weakly, so a pending timer does not keep it alive.
 */
package cn.rongcloud.sealmeeting.ui.activity.call;

import cn.rongcloud.sealmeeting.ui.adapter.MeetingChatMessageListAdapter;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

import app.util5.TaskExecutor;

public class MessageTimerTask extends TimerTask {
    private WeakReference<BeemMeetingActivity> activityWeakReference;

    public MessageTimerTask(BeemMeetingActivity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void run() {
        BeemMeetingActivity activity = activityWeakReference.get();
        // The activity may already have been collected, and then this run does nothing.
        if (activity == null) {
            return;
        }

        MeetingChatMessageListAdapter adapter = activity.chatMessageListAdapter;
        if (adapter != null) {
            Message message = adapter.getFirstMessage();
            // Written from the timer thread on every run, including null when the adapter has no
            // first message.
            activity.firstMessage = message;
            if (message != null) {
                long messageTime = message.getSentTime();
                // Local time minus an offset from RongIMClient, compared against the message's sent time.
                long deltaTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
                // Integer division truncates the age: 7999 ms gives 7 and the message is kept,
                // while 8000 ms gives 8 and triggers removal.
                long diff = (deltaTime - messageTime) / 1000;
                // A message shown for 8 seconds or more is removed on the UI thread.
                if (diff >= 8) {
                    TaskExecutor.getInstance().runOnUiThread(activity.runOnUi);
                }
            }
        }
    }
}
