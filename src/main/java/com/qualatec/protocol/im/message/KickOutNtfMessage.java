/*
 * Carries a kick-out notice as IM message content: who acted, which user and channel are affected,
 * the conversation type, a timestamp, and a kickOutMessageType with a delay. encode turns every
 * instance field into a JSON object with Gson and sends it as UTF-8 bytes. The byte[] constructor
 * reverses this by parsing into a temporary instance and copying its fields across. Inside a
 * process the message travels as a Parcel instead. writeToParcel, the Parcel constructor and
 * readFromParcel must all keep one field order.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;

import androidx.annotation.NonNull;

import app.util.GsonUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import app.util5.AppInfo;

/**
 * The tag value is the type identifier the IM library uses to route incoming content to this
 * class, and ISPERSISTED asks the library to store it locally.
 */
@MessageTag(value = "BW:KickOutMessageNtf", flag = MessageTag.ISPERSISTED)
public class KickOutNtfMessage extends MessageContent {
    private String operatorUserId;
    private String operatorNickname;
    private int conversationType;
    private String channelId;
    private String targetUserId;
    private long timestamp;
    private int kickOutMessageType;//0关闭 1打开  2更新
    private int kickOutMessageDelay;
    
    /**
     * These are the values expected in kickOutMessageType. Nothing in this class checks that a
     * decoded or parcelled value is one of them.
     */
    public final static int KICK_OUT_MESSAGE_TYPE_TURN_OFF = 0;
    public final static int KICK_OUT_MESSAGE_TYPE_TURN_ON = 1;
    public final static int KICK_OUT_MESSAGE_TYPE_UPDATE = 2;

    @Override
    public byte[] encode() {
        try {
            // Gson writes the non-static fields under their Java names, so the JSON keys are the
            // field names. Renaming a field changes the wire format and breaks decoding of
            // messages sent under the old name.
            String sJson = GsonUtils.toJson(this);
            return sJson.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName()," KickOutNtfMessage encode error:" + e.toString());
        }
        // On any serialization failure, callers get an empty array rather than null.
        return new byte[0];
    }

    /**
     * Gives Gson a no-argument constructor to instantiate during fromJson in the byte[]
     * constructor, and leaves outside code no way to build an empty instance.
     */
    private KickOutNtfMessage(){}

    /**
     * Parsing happens before any field is copied, so a parse failure leaves all fields at their
     * defaults (null, 0). A literal JSON null also makes fromJson return null, and the early
     * return then leaves the same defaults.
     */
    public KickOutNtfMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            KickOutNtfMessage localCommand = GsonUtils.fromJson(jsonStr, KickOutNtfMessage.class);
            if (localCommand == null) {
                return;
            }
            this.operatorNickname = localCommand.getOperatorNickname();
            this.operatorUserId = localCommand.getOperatorUserId();
            this.channelId = localCommand.getChannelId();
            this.targetUserId = localCommand.getTargetUserId();
            this.conversationType = localCommand.getConversationType();
            this.timestamp = localCommand.getTimestamp();
            this.kickOutMessageDelay = localCommand.getKickOutMessageDelay();
            this.kickOutMessageType = localCommand.getKickOutMessageType();
        } catch (Exception e) {
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName(), " KickOutNtfMessage parse error:" + e.toString());
        }
    }

    /**
     * Reads must follow the exact order of writeToParcel: four strings, then conversationType,
     * kickOutMessageDelay, kickOutMessageType and the long timestamp. Swapping two reads of the
     * same type silently mixes their values, and any other change misaligns every later read.
     */
    public KickOutNtfMessage(Parcel in) {
        operatorUserId = in.readString();
        operatorNickname = in.readString();
        channelId = in.readString();
        targetUserId = in.readString();
        conversationType = in.readInt();
        kickOutMessageDelay = in.readInt();
        kickOutMessageType = in.readInt();
        timestamp = in.readLong();
    }

    public String getChannelId() {
        return channelId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public int getKickOutMessageDelay() { return kickOutMessageDelay; }

    public int getKickOutMessageType() { return kickOutMessageType; }

    public String getOperatorNickname() {
        return operatorNickname;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setKickOutMessageDelay(int kickOutMessageDelay) { this.kickOutMessageDelay = kickOutMessageDelay; }

    public void setKickOutMessageType(int kickOutMessageType) { this.kickOutMessageType = kickOutMessageType; }

    public void setOperatorNickname(String operatorNickname) {
        this.operatorNickname = operatorNickname;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Uses the same read order as the Parcel constructor, but refills an existing instance instead
     * of creating one.
     */
    public void readFromParcel(Parcel in) {
        operatorUserId = in.readString();
        operatorNickname = in.readString();
        channelId = in.readString();
        targetUserId = in.readString();
        conversationType = in.readInt();
        kickOutMessageDelay = in.readInt();
        kickOutMessageType = in.readInt();
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(operatorUserId);
        dest.writeString(operatorNickname);
        dest.writeString(channelId);
        dest.writeString(targetUserId);
        dest.writeInt(conversationType);
        dest.writeInt(kickOutMessageDelay);
        dest.writeInt(kickOutMessageType);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel through the Parcel constructor,
     * and to allocate typed arrays.
     */
    public static final Creator<KickOutNtfMessage> CREATOR = new Creator<KickOutNtfMessage>() {
        @Override
        public KickOutNtfMessage createFromParcel(Parcel source) {
            return new KickOutNtfMessage(source);
        }

        @Override
        public KickOutNtfMessage[] newArray(int size) {
            return new KickOutNtfMessage[size];
        }
    };
}
