/*
 * Extends the library's image message with two extra strings, the original message's time and
 * sender, so a shared image keeps where it came from. The static obtain factories fill the
 * thumbnail URI, the local path and, in one variant, the full-image flag and both extra strings.
 * encode writes the base image keys plus these two as JSON, and the byte-array constructor reads
 * them back after the superclass has parsed the rest. writeToParcel and the Parcel constructor
 * append and read the two strings after the superclass data, sender first.
 */
package com.qualatec.protocol.im.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.ParcelUtils;
import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.MessageTag;
import io.rong.message.ImageMessage;
import io.rong.message.ImageMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value identifies this message type, so sending and receiving clients must use the same
 * string.
 */
@MessageTag(value = "UMB:WhatsAppImgMsg", flag = MessageTag.ISPERSISTED, messageHandler = ImageMessageHandler.class)
public class BeemShareImageMessage extends ImageMessage {

    private static final String TAG = "BeemShareImageMessage";

    /**
     * Kept as a raw string that nothing here parses or checks; it stays null when never set or
     * when the received JSON lacks the key.
     */
    private String originalTime;

    private String originalSender;

    public BeemShareImageMessage() {

    }


    /**
     * 构造函数。
     *
     * @param thumImgUri          缩略图地址。
     * @param originalImageUri    本地图片地址。
     * @param isFullImage         是否为原图
     * @param originalTime:原消息时间
     * @param originalSender:原消息发送者
     */
    public static BeemShareImageMessage obtain(Uri thumImgUri, Uri originalImageUri, boolean isFullImage, String originalTime, String originalSender) {
        // Builds through the private three-argument constructor, then sets both share fields; a
        // null or empty sender or time just makes encode leave out its key.
        BeemShareImageMessage imgMsg = new BeemShareImageMessage(thumImgUri, originalImageUri, isFullImage);
        imgMsg.setOriginalSender(originalSender);
        imgMsg.setOriginalTime(originalTime);
        return imgMsg;
    }

    /**
     * 构造函数。
     *
     * @param thumImgUri          缩略图地址。
     * @param originalImageUri    本地图片地址。
     * @param isFullImage         是否为原图
     */
    private BeemShareImageMessage(Uri thumImgUri, Uri originalImageUri, boolean isFullImage) {
        // Unlike the two-argument constructor, this one also sets the full-image flag.
        setThumUri(thumImgUri);
        setLocalPath(originalImageUri);
        setIsFull(isFullImage);
    }

    /**
     * 构造函数。
     *
     * @param thumImgUri          缩略图地址。
     * @param originalImageUri    本地图片地址。
     */
    public static BeemShareImageMessage obtain(Uri thumImgUri, Uri originalImageUri) {
        BeemShareImageMessage imgMsg = new BeemShareImageMessage(thumImgUri, originalImageUri);
        return imgMsg;
    }

    /**
     * 构造函数。
     *
     * @param thumImgUri          缩略图地址。
     * @param originalImageUri    本地图片地址。
     */
    private BeemShareImageMessage(Uri thumImgUri, Uri originalImageUri) {
        // The full-image flag and both share fields are left at their defaults here.
        setThumUri(thumImgUri);
        setLocalPath(originalImageUri);
    }

    /**
     * The superclass reads its own fields first; the two strings must then be read in the order
     * writeToParcel wrote them, sender before time.
     */
    public BeemShareImageMessage(Parcel in) {
        super(in);
        setOriginalSender(ParcelUtils.readString(in));
        setOriginalTime(ParcelUtils.readString(in));
    }

    /**
     * super(data) parses the base image fields from the same bytes; this constructor parses the
     * JSON a second time only for the two share keys.
     */
    public BeemShareImageMessage(byte[] data) {
        super(data);

        // Null data leaves both share fields null.
        if (data == null) {
            Logger2.debug(TAG, "data is null ");
            return;
        }

        // Decodes with the platform default charset, the same one the no-argument getBytes in
        // encode uses.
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
            // Malformed JSON is only logged; the message keeps what the superclass parsed and the
            // share fields stay null.
            Logger.get().e("JSONException", e.getMessage());
        }
    }
    /**
     * Builds the whole JSON body itself without calling super.encode, so every base field that
     * must be sent is listed here, under the key names the decoders read.
     */
    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            if(!TextUtils.isEmpty(getOriginalSender())) {
                object.put("originalSender", getOriginalSender());
            }

            if(!TextUtils.isEmpty(getOriginalTime())) {
                object.put("originalTime", getOriginalTime());
            }

            // content carries the base64 thumbnail; when it is empty the body is still built, only
            // without that key.
            if (!TextUtils.isEmpty(getBase64())) {
                object.put("content", getBase64());
            } else {
                Logger2.verbose(TAG, "缩略图为空，请检查构造图片消息的地址");
            }
            if (getMediaUrl() != null) {
                object.put("imageUri", getMediaUrl().toString());
            }
            if(getLocalUri() !=null){
                object.put("localPath", getLocalUri().toString());
            }

            // exp is written only when true, so its absence means the flag was not set.
            if(isUpLoadExp()){
                object.put("exp",true);
            }

            // isFull and both burn fields are written unconditionally, so every encoded body
            // carries them.
            object.put("isFull",isFull());

            if (!TextUtils.isEmpty(getExtra())) {
                object.put("extra", getExtra());
            }
            if(getJSONUserInfo() !=null){
                object.putOpt("user", getJSONUserInfo());
            }
            object.put("isBurnAfterRead", isDestruct());
            object.put("burnDuration", getDestructTime());

        } catch (JSONException e) {
            // A JSONException is only logged, and the keys added before it are still encoded.
            Logger2.debug("JSONException",e.getMessage());
        }

        // Clears the thumbnail data after encoding, so a second encode call without setting base64
        // again produces a body with no content key.
        this.setBase64(null);

        return object.toString().getBytes();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must mirror the Parcel constructor: superclass data first, then sender, then time.
        super.writeToParcel(parcel, i);

        ParcelUtils.writeString(parcel, getOriginalSender());
        ParcelUtils.writeString(parcel, getOriginalTime());
    }

    /**
     * Android uses this to rebuild this exact subclass, with both share fields, from a Parcel.
     */
    public static final Parcelable.Creator<BeemShareImageMessage> CREATOR = new Parcelable.Creator<BeemShareImageMessage>() {
        @Override
        public BeemShareImageMessage createFromParcel(Parcel parcel) {
            return new BeemShareImageMessage(parcel);
        }

        @Override
        public BeemShareImageMessage[] newArray(int size) {
            return new BeemShareImageMessage[size];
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
