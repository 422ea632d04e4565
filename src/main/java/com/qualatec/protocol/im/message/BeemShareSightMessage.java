/*
 * Extends the library's short-video message with the original message's time and sender for shared
 * videos. obtain looks up file details for a local URI and returns null when the context, the URI
 * or the lookup result is missing. encode writes the base video keys plus the two extra strings as
 * UTF-8 JSON, and the byte-array constructor lets the superclass parse the base keys before
 * reading the extra two. writeToParcel and the Parcel constructor append and read sender, then
 * time, after the superclass data.
 */
package com.qualatec.protocol.im.message;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.MessageEntry;
import app.util.UriUtils;
import app.util.ParcelUtils;
import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.MessageTag;
import io.rong.message.SightMessage;
import io.rong.message.SightMessageHandler;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value identifies this message type and must match on sending and receiving clients.
 */
@MessageTag(value = "UMB:WhatsAppSightMsg", flag = MessageTag.ISPERSISTED, messageHandler = SightMessageHandler.class)
public class BeemShareSightMessage extends SightMessage {
    private static final String TAG = "BeemShareSightMessage";

    private String originalTime;

    private String originalSender;

    public BeemShareSightMessage() {
    }


    /**
     * Returns null rather than throwing for a null context, a null URI or a URI the lookup cannot
     * resolve, so callers must check the result before sending.
     */
    public static BeemShareSightMessage obtain(Context context, Uri localPath, int duration, String originalTime, String originalSender) {
        if (null != context && null != localPath) {
            MessageEntry fileInfo = UriUtils.getFileInfo(context, localPath);
            if (null == fileInfo) {
                // Per this log text, a null lookup result means the URI uses neither the file nor
                // the content scheme.
                Logger2.debug(TAG, "localUri is not file or content scheme");
                return null;
            } else {
                BeemShareSightMessage destruct = new BeemShareSightMessage();
                destruct.setLocalPath(localPath);
                destruct.setDuration(duration);
                // Name and size are taken from the looked-up entry; the duration is the caller's
                // value and is not checked against the file.
                destruct.setName(fileInfo.getText());
                destruct.setSize(fileInfo.getTimestamp());
                destruct.setOriginalSender(originalSender);
                destruct.setOriginalTime(originalTime);
                return destruct;
            }
        } else {
            Logger2.debug(TAG, "url or context is null");
            return null;
        }
    }

    /**
     * Builds the whole JSON body itself rather than calling super.encode, so every base field to
     * be sent is listed here, under the key names the decoders read.
     */
    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            // Empty share fields are left out and then stay null on the receiving side.
            if(!TextUtils.isEmpty(getOriginalSender())) {
                object.put("originalSender", getOriginalSender());
            }

            if(!TextUtils.isEmpty(getOriginalTime())) {
                object.put("originalTime", getOriginalTime());
            }

            if (!TextUtils.isEmpty(getBase64())) {
                object.put("content", getBase64());
            } else {
                Logger.get().d("SightMessage", "base64 is null");
            }
            if (!TextUtils.isEmpty(getName())) {
                object.put("name", getName());
            }

            // size is always written, even when it is zero, and so is duration further down.
            object.put("size", getSize());
            if (getLocalPath() != null) {
                object.put("localPath", getLocalPath().toString());
            }
            // sightUrl is written only once a media URL has been set.
            if (getMediaUrl() != null) {
                object.put("sightUrl", getMediaUrl().toString());
            }

            object.put("duration", getDuration());
            if (!TextUtils.isEmpty(getExtra())) {
                object.put("extra", getExtra());
            }

            if (getJSONUserInfo() != null) {
                object.putOpt("user", getJSONUserInfo());
            }

            // The burn-after-read flag and duration are always included.
            object.put("isBurnAfterRead", isDestruct());
            object.put("burnDuration", getDestructTime());
        } catch (JSONException e) {
            // On a JSONException the keys put so far are still encoded.
            Logger.get().e("JSONException", e.getMessage());
        }

        try {
            // Java requires every platform to support UTF-8, so the null return below is not
            // expected to happen.
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "encode", e);
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The two share strings follow the superclass data; the Parcel constructor reads them back
        // in this same order.
        super.writeToParcel(parcel, flags);

        ParcelUtils.writeString(parcel, getOriginalSender());
        ParcelUtils.writeString(parcel, getOriginalTime());
    }

    public BeemShareSightMessage(Parcel in) {
        super(in);

        setOriginalSender(ParcelUtils.readString(in));
        setOriginalTime(ParcelUtils.readString(in));
    }

    /**
     * super(data) parses the base video fields from the same bytes; this constructor parses them
     * again only for the two share keys.
     */
    public BeemShareSightMessage(byte[] data) {
        super(data);

        if (data == null) {
            Logger2.debug(TAG, "data is null ");
            return;
        }

        // Decodes with the default charset while encode writes UTF-8; the two agree where the
        // default is UTF-8, as it is on Android.
        String jsonStr = new String(data);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // has() keeps a missing key's field null instead of letting optString store an empty
            // string.
            if (jsonObj.has("originalTime")) {
                setOriginalTime(jsonObj.optString("originalTime"));
            }

            if (jsonObj.has("originalSender")) {
                setOriginalSender(jsonObj.optString("originalSender"));
            }

        } catch (JSONException e) {
            // Malformed JSON is only logged; the superclass fields are kept and the share fields
            // stay null.
            Logger.get().e("JSONException", e.getMessage());
        }
    }

    /**
     * Android uses this to rebuild this subclass, with its share fields, from a Parcel.
     */
    public static final Parcelable.Creator<BeemShareSightMessage> CREATOR = new Parcelable.Creator<BeemShareSightMessage>() {
        @Override
        public BeemShareSightMessage createFromParcel(Parcel parcel) {
            return new BeemShareSightMessage(parcel);
        }

        @Override
        public BeemShareSightMessage[] newArray(int size) {
            return new BeemShareSightMessage[size];
        }
    };

    public String getOriginalSender() {
        return originalSender;
    }

    public String getOriginalTime() {
        return originalTime;
    }

    public void setOriginalSender(String originalSender) {
        this.originalSender = originalSender;
    }

    public void setOriginalTime(String originalTime) {
        this.originalTime = originalTime;
    }
}
