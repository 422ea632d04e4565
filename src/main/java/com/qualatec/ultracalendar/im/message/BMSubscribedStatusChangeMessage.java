/*
 * Message content tagged "BW:CalendarSub" with the status flag. Its JSON form carries nothing:
 * encode yields an empty array and the byte[] constructor ignores its input, so only the message
 * type reaches the receiver. Over a Parcel it carries the base message fields in a fixed order:
 * extra, user info, mentioned info, destruct flag and destruct time.
 */
package com.qualatec.ultracalendar.im.message;

import android.os.Parcel;

import app.util.ParcelUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

@MessageTag(value = "BW:CalendarSub", flag = MessageTag.STATUS)
public class BMSubscribedStatusChangeMessage extends MessageContent {

    private static final String TAG = "CalendarSubMsg";

    public static final Creator<BMSubscribedStatusChangeMessage> CREATOR = new Creator<BMSubscribedStatusChangeMessage>() {

        @Override
        public BMSubscribedStatusChangeMessage createFromParcel(Parcel source) {
            return new BMSubscribedStatusChangeMessage(source);
        }

        @Override
        public BMSubscribedStatusChangeMessage[] newArray(int size) {
            return new BMSubscribedStatusChangeMessage[size];
        }
    };

    public BMSubscribedStatusChangeMessage() {
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these five values back in this same order.
        ParcelUtils.writeString(dest, getExtra());
        ParcelUtils.writeParcelable(dest, getUserInfo());
        ParcelUtils.writeParcelable(dest, getMentionedInfo());
        // The boolean is written as 1 or 0, and reading treats only 1 as true.
        ParcelUtils.writeInt(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeLong(dest, getDestructTime());
    }

    /**
     * The received bytes are not read, so every base field keeps its default.
     */
    public BMSubscribedStatusChangeMessage(byte[] data) {
    }

    public BMSubscribedStatusChangeMessage(Parcel in) {
        setExtra(ParcelUtils.readString(in));
        setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readParcelable(in, MentionedInfo.class));
        setDestruct(ParcelUtils.readInt(in) == 1);
        setDestructTime(ParcelUtils.readLong(in));
    }
}
