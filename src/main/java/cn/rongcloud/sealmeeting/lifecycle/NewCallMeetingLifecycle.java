/*
 * Ties chat message handling to a lifecycle owner. On create it registers the
 * OperationMemberMessage type, builds a receive listener and adds it to MeetingImClient; on
 * destroy it removes that same listener. The listener sorts incoming messages by content type:
 * text messages go to both EventBus and the chat_room_received_message LiveDataBus channel, member
 * operation messages go to EventBus only, and other content is dropped.
 */
package cn.rongcloud.sealmeeting.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeetinglib.bean.message.OperationMemberMessage;
import cn.rongcloud.sealmeetinglib.client.MeetingImClient;

import bus.LiveDataBus;

import org.greenrobot.eventbus.EventBus;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

import java.util.List;

public class NewCallMeetingLifecycle implements LifecycleObserver {
    /**
     * Rebuilt on every onCreate, and onDestroy removes whichever instance was built last.
     */
    private RongIMClient.OnReceiveMessageListener onReceiveMessageListener;

    public void obtainIMReceiveMessageListener() {
        //注册自定义消息类型
        RongIMClient.registerMessageType(OperationMemberMessage.class);
        onReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
            public boolean onReceived(Message message, ReceivedProfile receivedProfile) {
                // Forwards to the int overload with the profile's left count, so both callback
                // forms share one dispatch path.
                return onReceived(message, receivedProfile.getLeft());
            }

            public void onDisappearedMessage(List list) {
            }

            @Override
            public boolean onReceived(Message message, int i) {
                MessageContent content = message.getContent();
                if (content instanceof TextMessage) {
                    EventBus.getDefault().post(new Event.OnReceiverMessageEvent(message));
                    LiveDataBus.get().with("chat_room_received_message").post(message);
                } else if (content instanceof OperationMemberMessage) {
                    EventBus.getDefault().post(new Event.OnReceiveMeetingMemberEvent((OperationMemberMessage) content));
                }
                return false;
            }
        };
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // The listener must exist before it can be added, so it is built first.
        obtainIMReceiveMessageListener();
        MeetingImClient.getInstance().addMessageReceiveListener(onReceiveMessageListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        MeetingImClient.getInstance().removeMessageReceiveListener(onReceiveMessageListener);
    }
}
