/*
 * Sticker message content, with local and remote URIs held in the base class as localPath and
 * mediaUrl. It travels in two forms. One is a JSON byte payload written by encode and read by the
 * byte[] constructor; there, optional keys appear only when set, and width, height, size and burn
 * settings are always written. The other is a Parcel written by writeToParcel and read by the
 * Parcel constructor by position, so both must list fields in the same order. obtain creates new
 * outgoing stickers from a local URI.
 */
package com.qualatec.common.business.im.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;

import io.rong.common.FileUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "UMB:StickerMsg",flag = MessageTag.ISCOUNTED)
public class StickerMessage extends MediaMessageContent {
    /**
     * This flag is sent as "exp": true only when set. On decode, the key's presence alone sets it,
     * so even "exp": false yields true.
     */
    private boolean mUpLoadExp = false;

    public void setUpLoadExp(boolean mUpLoadExp) {
        this.mUpLoadExp = mUpLoadExp;
    }

    private static final String TAG = "StickerMsg";
    private long stickerDataSize;
    private int width;
    private int height;
    /**
     * The original sender and time are plain strings. They are encoded only when non-empty, and in
     * the Parcel they are the last two values.
     */
    private String originalSender;
    private String originalTime;
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // Each optional key is added only when its value exists, so the decoder must treat
            // every one of them as absent-able.
            if (this.getMediaUrl() != null) {
                jsonObj.put("remoteUrl", this.getMediaUrl().toString());
            }

            if (this.getLocalPath() != null) {
                jsonObj.put("localPath", this.getLocalPath().toString());
            }

            if (this.mUpLoadExp) {
                jsonObj.put("exp", true);
            }

            if (!TextUtils.isEmpty(this.getExtra())) {
                jsonObj.put("extra", this.getExtra());
            }

            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (!TextUtils.isEmpty(this.getName())) {
                jsonObj.put("name", this.getName());
            }

            if(!TextUtils.isEmpty(this.getOriginalSender())){
                jsonObj.put("originalSender", this.getOriginalSender());
            }

            if(!TextUtils.isEmpty(this.getOriginalTime())){
                jsonObj.put("originalTime", this.getOriginalTime());
            }

            jsonObj.put("width", this.getWidth());
            jsonObj.put("height", this.getHeight());
            jsonObj.put("stickerDataSize", this.getStickerDataSize());
            // The burn-after-read flag and its duration come from the base class and are always
            // written.
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());
        } catch (JSONException e) {
            // A JSON error is logged, and the object filled so far is still returned.
            RLog.e("JSONException", e.getMessage());
        }

        // The bytes use the platform default charset, which is UTF-8 on Android. The byte[]
        // constructor decodes with the same default.
        return jsonObj.toString().getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 or 0. Every value here is read back in the same
        // sequence by StickerMessage(Parcel).
        dest.writeByte((byte) (mUpLoadExp ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(stickerDataSize);
        dest.writeString(getName());
        dest.writeParcelable(getLocalUri(), flags);
        dest.writeParcelable(getRemoteUri(), flags);
        dest.writeString(getExtra());
        dest.writeParcelable(getUserInfo(), flags);
        dest.writeParcelable(getMentionedInfo(), flags);
        dest.writeByte((byte) (isDestruct() ? 1 : 0));
        dest.writeLong(getDestructTime());
        dest.writeString(getOriginalSender());
        dest.writeString(getOriginalTime());
    }

    public static final Parcelable.Creator<StickerMessage> CREATOR = new Parcelable.Creator<StickerMessage>() {
        @Override
        public StickerMessage createFromParcel(Parcel source) {
            return new StickerMessage(source);
        }

        @Override
        public StickerMessage[] newArray(int size) {
            return new StickerMessage[size];
        }
    };

    public int getHeight() {
        return this.height;
    }

    /**
     * These URI accessors alias the base class's localPath and mediaUrl, so setting either name
     * changes the same state.
     */
    public Uri getLocalUri() {
        return this.getLocalPath();
    }

    public String getOriginalSender(){
        return this.originalSender;
    }

    public String getOriginalTime(){
        return this.originalTime;
    }

    public Uri getRemoteUri() {
        return this.getMediaUrl();
    }

    public long getStickerDataSize() {
        return this.stickerDataSize;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLocalUri(Uri localUri) {
        this.setLocalPath(localUri);
    }

    public void setOriginalSender(String sender){
         this.originalSender = sender;
    }

    public void setOriginalTime(String time){
         this.originalTime = time;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.setMediaUrl(remoteUri);
    }

    public void setStickerDataSize(long stickerDataSize) {
        this.stickerDataSize = stickerDataSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static StickerMessage obtain(Uri localUri) {
        return obtain(localUri, null, null);
    }

    public static StickerMessage obtain(Uri localUri, String sender, String time) {
        // An invalid local URI yields an empty message with no URI, not null. Callers get an
        // object either way.
        return (FileUtils.isValidateLocalUri(localUri) ? new StickerMessage(localUri, sender, time) : new StickerMessage());
    }

    private StickerMessage(Uri localUri) {
        this.setLocalUri(localUri);
    }

    private StickerMessage(Uri localUri, String sender, String time) {
        this.setLocalUri(localUri);
        this.setOriginalSender(sender);
        this.setOriginalTime(time);
    }

    private StickerMessage() {
    }

    /**
     * All keys are read inside one try block. If a value has the wrong type, for example a
     * non-numeric width, everything read before it stays set, and height, size, name, originalTime
     * and originalSender stay unset.
     */
    public StickerMessage(byte[] data) {
        String jsonStr = new String(data);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("remoteUrl")) {
                String remoteUri = jsonObj.optString("remoteUrl");
                // An empty remoteUrl is ignored, but localPath is parsed even when it is empty.
                if (!TextUtils.isEmpty(remoteUri)) {
                    this.setRemoteUri(Uri.parse(remoteUri));
                }
            }

            if (jsonObj.has("localPath")) {
                this.setLocalUri(Uri.parse(jsonObj.optString("localPath")));
            }

            if (jsonObj.has("extra")) {
                this.setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("exp")) {
                this.setUpLoadExp(true);
            }

            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("isBurnAfterRead")) {
                this.setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if (jsonObj.has("burnDuration")) {
                this.setDestructTime(jsonObj.getLong("burnDuration"));
            }

            if (jsonObj.has("width")) {
                this.setWidth(jsonObj.getInt("width"));
            }

            if (jsonObj.has("height")) {
                this.setHeight(jsonObj.getInt("height"));
            }
            if (jsonObj.has("stickerDataSize")) {
                this.setStickerDataSize(jsonObj.getInt("stickerDataSize"));
            }
            if (jsonObj.has("name")) {
                this.setName(jsonObj.getString("name"));
            }
            if (jsonObj.has("originalTime")) {
                this.setOriginalTime(jsonObj.getString("originalTime"));
            }
            if (jsonObj.has("originalSender")) {
                this.setOriginalSender(jsonObj.getString("originalSender"));
            }
        } catch (JSONException e) {
            Logger.get().e("JSONException", e.getMessage());
        }
    }

    public StickerMessage(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Parcelables are read with their own
        // class loaders, and null URIs or user info come back as null.
        this.mUpLoadExp = in.readByte() != 0;
        this.width = in.readInt();
        this.height = in.readInt();
        this.stickerDataSize = in.readLong();
        this.setName(in.readString());
        this.setLocalUri((Uri) in.readParcelable(Uri.class.getClassLoader()));
        this.setRemoteUri((Uri) in.readParcelable(Uri.class.getClassLoader()));
        this.setExtra(in.readString());
        this.setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
        this.setMentionedInfo((MentionedInfo) in.readParcelable(MentionedInfo.class.getClassLoader()));
        this.setDestruct(in.readByte() != 0);
        this.setDestructTime(in.readLong());
        this.setOriginalSender(in.readString());
        this.setOriginalTime(in.readString());
    }
}
