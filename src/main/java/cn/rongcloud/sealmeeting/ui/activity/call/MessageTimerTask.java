package cn.rongcloud.sealmeeting.ui.activity.call;

import cn.rongcloud.sealmeeting.ui.adapter.MeetingChatMessageListAdapter;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

import app.util5.p1_2;
import app.util5.p_2;

/**
 * Checks the first chat message. The activity is held weakly so the timer does not keep a finished
 * activity alive.
 */
public class MessageTimerTask extends TimerTask {
    private WeakReference<BeemMeetingActivity> activityWeakReference;

    public MessageTimerTask(BeemMeetingActivity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void run() {
        BeemMeetingActivity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }

        MeetingChatMessageListAdapter adapter = activity.chatMessageListAdapter;
        if (adapter != null) {
            Message message = adapter.getFirstMessage();
            // Stored even when null, so the activity also sees an empty list.
            activity.firstMessage = message;
            if (message != null) {
                long messageTime = message.getSentTime();
                // Local time minus an offset from RongIMClient, compared against the message's sent time.
                long deltaTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
                long diff = p_2.b(messageTime, deltaTime);
                // When the value from p_2.b reaches 8, runOnUi is passed to p1_2.
                if (diff >= 8) {
                    p1_2.c().r(activity.runOnUi);
                }
            }
        }
    }
}
