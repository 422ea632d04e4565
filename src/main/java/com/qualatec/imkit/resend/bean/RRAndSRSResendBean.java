/*
 * Describes one pending resend of a read state for one conversation target and channel. The state
 * is one of four kinds: a private read receipt, a group read receipt, burn-after-reading, or a
 * private voice-played sync. getMapKey joins target, channel and type into a lookup key. Group
 * receipts are stored internally as GroupReadReceiptResendBean entries:
 * setGroupMessageSendTimeList converts incoming Message objects and appends them, and the two
 * getters convert them back, one after sorting by send time. Every field travels through a Parcel
 * in the fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.qualatec.imkit.resend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 如果增加参数,需要在{@link #writeToParcel(Parcel, int)}进行修改序列化
 */
public class RRAndSRSResendBean implements Parcelable {
    /**
     * 已读状态发送标识:单聊已读回执
     **/
    public static final int RESEND_TYPE_PRIVATE_RR = 2;
    /**
     * 已读状态发送标识:群聊已读回执
     **/
    public static final int RESEND_TYPE_GROUP_RR = 3;
    /**
     * 已读状态发送标识:阅后即焚
     **/
    public static final int RESEND_TYPE_SRS = 1;
    /**
     * 已读状态发送标识:语音消息已读，单聊已读状态同步
     */
    public static final int RESEND_TYPE_PRIVATE_VOICE_PLAYED = 4;

    /**
     * Marks int values meant to be one of the RESEND_TYPE_ constants above.
     */
    public @interface ResendType {
    }

    /**
     * 重发类型标识点,如果添加类型,需要给{@link ResendType} 添加注解
     */
    private @ResendType
    int resendType;
    /**
     * 会话类型
     */
    private int conversationType;
    /**
     * 目标Id
     */
    private String targetId;
    private String channelId;
    /**
     * 消息发送时间戳
     */
    private long messageSendTime;
    /**
     * 源消息Id
     */
    private String originMessageUid = "";
    private long messageListenedTime = 0L;
    /**
     * 是否正在发送
     */
    private boolean isSending = false;
    /**
     * 已读回执开关
     */
    private boolean isReadReceiptEnabled;
    /**
     * 群已读消息发送记录
     */
    private List<GroupReadReceiptResendBean> groupMessageSendTimeList;

    public static final Creator<RRAndSRSResendBean> CREATOR = new Creator<RRAndSRSResendBean>() {
        @Override
        public RRAndSRSResendBean createFromParcel(Parcel source) {
            return new RRAndSRSResendBean(source);
        }

        @Override
        public RRAndSRSResendBean[] newArray(int i) {
            return new RRAndSRSResendBean[i];
        }
    };

    public RRAndSRSResendBean() {
    }

    /**
     * Builds new Message objects that carry only the UID and the group read-receipt info, in
     * insertion order; the stored send time is not copied onto them. Returns an empty list when
     * nothing was stored.
     */
    public List<Message> getGroupMessageSendTimeList() {
        if (groupMessageSendTimeList == null) {
            groupMessageSendTimeList = new ArrayList<>();
        }
        List<Message> groupReadReceiptMessageList = new ArrayList<>(groupMessageSendTimeList.size());
        for (int i = 0; i < groupMessageSendTimeList.size(); i++) {
            GroupReadReceiptResendBean bean = groupMessageSendTimeList.get(i);
            Message message = new Message();
            message.setUId(bean.getMsgUID());
            message.setGroupReadReceiptInfoV2(bean.getGroupReadReceiptInfoV2());
            groupReadReceiptMessageList.add(message);
        }
        return groupReadReceiptMessageList;
    }

    /**
     * 按照发送时间升序排序后返回
     */
    public List<Message> getGroupMessageSendTimeListBySort() {
        if (groupMessageSendTimeList == null) {
            groupMessageSendTimeList = new ArrayList<>();
        }

        // Sorts the stored list itself in place, by ascending send time through
        // GroupReadReceiptResendBean.compareTo. Later calls to the unsorted getter therefore also
        // see this order.
        Collections.sort(groupMessageSendTimeList);
        List<Message> groupReadReceiptMessageList = new ArrayList<>(groupMessageSendTimeList.size());
        for (int i = 0; i < groupMessageSendTimeList.size(); i++) {
            GroupReadReceiptResendBean bean = groupMessageSendTimeList.get(i);
            Message message = new Message();
            message.setUId(bean.getMsgUID());
            message.setGroupReadReceiptInfoV2(bean.getGroupReadReceiptInfoV2());
            groupReadReceiptMessageList.add(message);
        }
        return groupReadReceiptMessageList;
    }

    public String getMapKey() {
        // Joins target, channel and type with underscores; a null part prints as "null". For
        // example, target "abc" with no channel and type 3 gives "abc_null_3".
        return getTargetId() + "_" + getChannelId() + "_" + getResendType();
    }

    public void setGroupMessageSendTimeList(List<Message> readReceiptMessageList) {
        if (groupMessageSendTimeList == null) {
            groupMessageSendTimeList = new ArrayList<>();
        }
        // Appends instead of replacing, so passing the same messages twice stores them twice. A
        // null argument adds nothing but still leaves an empty list in place.
        if (readReceiptMessageList != null) {
            for (Message message : readReceiptMessageList) {
                GroupReadReceiptResendBean bean = new GroupReadReceiptResendBean();
                bean.setMsgUID(message.getUId());
                bean.setGroupReadReceiptInfoV2(message.getGroupReadReceiptInfoV2());
                // The message's sent time is kept so that the sorted getter can order the entries.
                bean.setSendTime(message.getSentTime());
                groupMessageSendTimeList.add(bean);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below is the Parcel layout. The Parcel constructor must read in exactly this
        // order, or every later field is read from the wrong position.
        dest.writeInt(resendType);
        dest.writeInt(conversationType);
        dest.writeString(targetId);
        dest.writeString(channelId);
        dest.writeLong(messageSendTime);
        dest.writeLong(messageListenedTime);
        dest.writeString(originMessageUid);
        // Each GroupReadReceiptResendBean is written as a Parcelable, so its CREATOR is used when
        // the list is read back.
        dest.writeList(groupMessageSendTimeList);
        // Booleans are written as the ints 1 and 0.
        dest.writeInt(isSending ? 1 : 0);
        dest.writeInt(isReadReceiptEnabled ? 1 : 0);
    }

    public RRAndSRSResendBean(Parcel source) {
        this.resendType = source.readInt();
        this.conversationType = source.readInt();
        this.targetId = source.readString();
        this.channelId = source.readString();
        this.messageSendTime = source.readLong();
        this.messageListenedTime = source.readLong();
        this.originMessageUid = source.readString();
        // The class loader lets readArrayList find GroupReadReceiptResendBean's CREATOR.
        this.groupMessageSendTimeList = source.readArrayList(GroupReadReceiptResendBean.class.getClassLoader());
        // Any value other than 1 reads back as false.
        this.isSending = source.readInt() == 1;
        this.isReadReceiptEnabled = source.readInt() == 1;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public long getMessageListenedTime() {
        return messageListenedTime;
    }

    public long getMessageSendTime() {
        return messageSendTime;
    }

    public String getOriginMessageUid() {
        return originMessageUid;
    }

    public @ResendType
    int getResendType() {
        return resendType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isReadReceiptEnabled() {
        return isReadReceiptEnabled;
    }

    public boolean isSending() {
        return isSending;
    }


    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setMessageListenedTime(long messageListenedTime) {
        this.messageListenedTime = messageListenedTime;
    }

    public void setMessageSendTime(long messageSendTime) {
        this.messageSendTime = messageSendTime;
    }

    public void setOriginMessageUid(String originMessageUid) {
        this.originMessageUid = originMessageUid;
    }

    public void setReadReceiptEnabled(boolean readReceiptEnabled) {
        isReadReceiptEnabled = readReceiptEnabled;
    }

    public void setResendType(@ResendType int resendType) {
        this.resendType = resendType;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }


}
