/*
 * Registers four custom meeting message types with the IM client and turns each received one into
 * an EventBus event. The lifecycle hooks do nothing; all the work happens in onReceiveMessage,
 * which picks a branch by the content's class. Meeting notifications become resource events, and
 * member operations and recording state are forwarded whole. Device control messages are split
 * into requests and agree or refuse results, depending on the target ids and the current user. The
 * classes returned by getMessageContentList are the same four that onReceiveMessage checks.
 */
package cn.rongcloud.sealmeetinglib.module;

import android.content.Context;
import android.text.TextUtils;

import cn.rongcloud.sealmeetinglib.bean.message.DeviceControlMessage;
import cn.rongcloud.sealmeetinglib.bean.message.MeetingNotifyMessage;
import cn.rongcloud.sealmeetinglib.bean.message.OperationMemberMessage;
import cn.rongcloud.sealmeetinglib.bean.message.RecordingStateNotifyMessage;
import cn.rongcloud.sealmeetinglib.common.DeviceResultType;
import cn.rongcloud.sealmeetinglib.event.LibEvent;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;

import org.greenrobot.eventbus.EventBus;

import io.rong.imlib.AbstractIMLibExtensionModule;
import io.rong.imlib.IHandler;
import io.rong.imlib.MessageReceiveListener;
import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * message receive class
 */
public class MeetingExtensionModule extends AbstractIMLibExtensionModule {
    @Override
    public void onCreate(Context context, String conversationType) {

    }

    @Override
    public void onServiceConnected(Context context, IHandler iHandler, MessageReceiveListener messageReceiveListener) {

    }

    @Override
    public void onLogin(String token, String appKey) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public boolean onReceiveMessage(Message message, int left, boolean isOnSync, int cmdType) {
        MessageContent messageContent = message.getContent();
        Logger.get().d("SealMeetingMessage", message.getContent().getClass().getSimpleName());
        UmbrellaLog.d(2, LogTag.Meeting_Message, "messageObject|messageContent", message.getObjectName(), message.toString());
        if(messageContent instanceof MeetingNotifyMessage) {
            MeetingNotifyMessage notifyMessage = (MeetingNotifyMessage) messageContent;
            int action = notifyMessage.getAction();
            String operatorId = notifyMessage.getOperatorId();
            // The extra stays an empty string when the notification carries no data object.
            String extra = "";
            if (notifyMessage.getData() != null) {
                extra = notifyMessage.getData().getExtra();
            }
            EventBus.getDefault().post(new LibEvent.MeetingResourceEvent(action, operatorId, extra));
        } else if(messageContent instanceof DeviceControlMessage) {
            DeviceControlMessage deviceControlMessage = (DeviceControlMessage) messageContent;
            // True when the current user id appears anywhere in the target list, not only in first
            // place.
            boolean isTarget = deviceControlMessage.getTargetIds().contains(RongIMClient.getInstance().getCurrentUserId());
            // request message
            if (deviceControlMessage.getAction() == DeviceResultType.REQUEST.getAction() &&
                    (isTarget || deviceControlMessage.getTargetIds().isEmpty())) {
                // A request is posted when this user is among the targets, or when the target list
                // is empty, which also counts as a match. The event carries the full target list.
                EventBus.getDefault().post(new LibEvent.RequestDeviceControlNtfyEvent(deviceControlMessage.getDeviceType(),
                        deviceControlMessage.getStatus(), deviceControlMessage.getTargetIds()));
            } else if (!deviceControlMessage.getTargetIds().isEmpty() &&
                    TextUtils.equals(RongIMClient.getInstance().getCurrentUserId(), deviceControlMessage.getTargetIds().get(0))) {
                // Results are handled only when the current user is the first target id. For
                // example, with targets [A, B] and current user B, nothing is posted. Actions
                // other than agree or refuse also post nothing here.
                if (deviceControlMessage.getAction() == DeviceResultType.AGREE.getAction()) {
                    // agree
                    EventBus.getDefault().post(new LibEvent.DeviceControlResultNtfyEvent(true,
                            deviceControlMessage.getDeviceType(), deviceControlMessage.getOperatorId()));
                }
                // A refusal posts the same result event with success set to false, carrying the
                // same device type and operator id.
                if (deviceControlMessage.getAction() == DeviceResultType.REFUSE.getAction()) {
                    // refuse
                    EventBus.getDefault().post(new LibEvent.DeviceControlResultNtfyEvent(false,
                            deviceControlMessage.getDeviceType(), deviceControlMessage.getOperatorId()));
                }
            }
        } else if(messageContent instanceof OperationMemberMessage) {
            // The whole message is wrapped, so listeners read its fields themselves.
            EventBus.getDefault().post(new LibEvent.MemberOperationEvent((OperationMemberMessage) messageContent));
        } else if(messageContent instanceof RecordingStateNotifyMessage) {
            EventBus.getDefault().post(new LibEvent.RecordingStateNotifyEvent((RecordingStateNotifyMessage) messageContent));
        }
        // Returns false on every path, including content of a class that none of the branches
        // match.
        return false;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType) {
        // Declines every resource type without looking at it.
        return false;
    }

    @Override
    public List<Class<? extends MessageContent>> getMessageContentList() {
        // A new list is built on each call.
        List<Class<? extends MessageContent>> list = new ArrayList<>();
        list.add(OperationMemberMessage.class);
        list.add(MeetingNotifyMessage.class);
        list.add(DeviceControlMessage.class);
        list.add(RecordingStateNotifyMessage.class);
        return list;
    }

    @Override
    public List<Class<? extends MessageContent>> getCmdMessageContentList() {
        // Returns null rather than an empty list, so no command message types are registered.
        return null;
    }
}
