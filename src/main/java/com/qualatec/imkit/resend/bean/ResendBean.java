/*
 * Tracks the resend attempts of one message: its id, how many times it has been resent and the
 * resend timestamp. isResendLimitCount and isResendTimeout report whether the message has reached
 * 10 resends or is 3 or more days past its timestamp. All three fields can be passed through a
 * Parcel.
 */
package com.qualatec.imkit.resend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util5.DateUtils2;

/**
 * 消息重新发送 bean<br/>
 * 如果需要增加参数,需要在{@link #writeToParcel(Parcel, int)}中进行修改序列化。
 */
public class ResendBean implements Parcelable {
    /**
     * 重发最大次数限制
     */
    public static final int RESEND_COUNT_LIMIT = 10;
    /**
     * 重发最大时间限制 (天)
     */
    public static final int RESEND_TIME_LIMIT = 3;
    /**
     * 消息id
     */
    private int messageId;
    /**
     * 消息已重发次数
     */
    private int resendCount;
    /**
     * 消息重发时间戳
     */
    private long resendTimeStamp;

    public static final Creator<ResendBean> CREATOR = new Creator<ResendBean>() {
        @Override
        public ResendBean createFromParcel(Parcel source) {
            return new ResendBean(source);
        }

        @Override
        public ResendBean[] newArray(int i) {
            return new ResendBean[i];
        }
    };

    public ResendBean() {
    }

    /**
     * 判断重发次数 是否超出限制
     */
    public boolean isResendLimitCount() {
        // Only a positive message id can reach the limit, so id 0 gives false whatever the count.
        // For example, id 5 with count 10 gives true, and with count 9 gives false.
        return getMessageId() > 0 && getResendCount() >= RESEND_COUNT_LIMIT;
    }

    /**
     * 判断重发时间是否超出限制
     */
    public boolean isResendTimeout() {
        // Also needs a timestamp above zero, so an unset timestamp never times out. Otherwise it
        // is true once DateUtils2.daysSince for the timestamp is 3 or more.
        return getMessageId() > 0 && getResendTimeStamp() > 0L && 3 <= DateUtils2.daysSince(getResendTimeStamp());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of id, count, then timestamp must match the reads in the Parcel constructor.
        dest.writeInt(messageId);
        dest.writeInt(resendCount);
        dest.writeLong(resendTimeStamp);
    }

    public ResendBean(Parcel source) {
        this.messageId = source.readInt();
        this.resendCount = source.readInt();
        this.resendTimeStamp = source.readLong();
    }

    public int getMessageId() {
        return messageId;
    }

    public int getResendCount() {
        return resendCount;
    }

    public long getResendTimeStamp() {
        return resendTimeStamp;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setResendCount(int resendCount) {
        this.resendCount = resendCount;
    }

    public void setResendTimeStamp(long resendTimeStamp) {
        this.resendTimeStamp = resendTimeStamp;
    }
}
