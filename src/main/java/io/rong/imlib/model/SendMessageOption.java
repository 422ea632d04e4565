package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How one message is sent: as a resend of a stored message, as a private copy of a broadcast,
 * with the session rules it applies (SessionFlag), and with the seconds after which it
 * disappears (0: it stays).
 */
public class SendMessageOption implements Parcelable {
    private boolean resend;
    private boolean broadcast;
    private SessionFlag sessionFlag = new SessionFlag(SessionFlag.DEFAULT_VALUE);
    private long disappearingSeconds;

    public SendMessageOption() {
    }

    protected SendMessageOption(Parcel in) {
        resend = in.readInt() == 1;
        broadcast = in.readInt() == 1;
        sessionFlag = new SessionFlag(in.readInt());
        disappearingSeconds = in.readLong();
    }

    public static final Creator<SendMessageOption> CREATOR = new Creator<SendMessageOption>() {
        @Override
        public SendMessageOption createFromParcel(Parcel in) {
            return new SendMessageOption(in);
        }

        @Override
        public SendMessageOption[] newArray(int size) {
            return new SendMessageOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resend ? 1 : 0);
        dest.writeInt(broadcast ? 1 : 0);
        dest.writeInt(sessionFlag.getValue());
        dest.writeLong(disappearingSeconds);
    }

    public boolean isResend() {
        return resend;
    }

    public void setResend(boolean resend) {
        this.resend = resend;
    }

    public boolean isBroadcast() {
        return broadcast;
    }

    public void setBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    public SessionFlag getSessionFlag() {
        return sessionFlag;
    }

    public long getDisappearingSeconds() {
        return disappearingSeconds;
    }

    public void setDisappearingSeconds(long disappearingSeconds) {
        this.disappearingSeconds = disappearingSeconds;
    }
}
