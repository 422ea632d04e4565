/*
 * Represents a sticker as an IM media message and moves its local and remote Uris, byte size,
 * dimensions, forwarding sender and time, burn-after-read settings and quoted-message data between
 * three forms: JSON bytes through encode and the byte constructor, an Android Parcel through
 * writeToParcel and the Parcel constructor, and new objects built by obtain. The local and remote
 * Uri accessors map onto the parent's local path and media URL, so both sets of accessors share
 * the same state. JSON keys are written only when their value is set, except width, height,
 * stickerDataSize and the two burn fields, which are always written.
 */
package com.qualatec.protocol.im.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import app.util.UriUtils;
import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import org.json.JSONObject;

@MessageTag(value = "UMB:StickerMsg", flag = MessageTag.ISCOUNTED)
public class StickerMessage extends MediaMessageContent {

    private static final String TAG = "StickerMsg";

    /**
     * Byte size of the sticker data, carried in JSON as stickerDataSize and in the Parcel as a
     * long; zero unless set.
     */
    private long stickerDataSize;

    private int width;
    private int height;
    private String originalTime;
    private String originalSender;

    /**
     * Written to JSON only as "exp": true when set; on decode, the presence of the key alone sets
     * it, whatever its value.
     */
    private boolean mUpLoadExp = false;

    /**
     * 构造函数。
     *
     * @param localPath 表情消息的本地 Uri 地址。
     */
    private StickerMessage(Uri localPath) {
        setLocalUri(localPath);
    }

    /**
     * 表情消息的构造方法。
     *
     * @param localPath 表情消息的本地 Uri 地址。
     * @return 表情消息的实例。
     */
    public static StickerMessage obtain(Uri localPath) {
        return obtain(localPath, null, null);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // Each optional field is skipped when null or empty, so the decoder's has() checks
            // treat it as absent.
            if (getMediaUrl() != null)
                jsonObj.put("remoteUrl", getMediaUrl().toString());
            if (getLocalPath() != null)
                jsonObj.put("localPath", getLocalPath().toString());
            if (mUpLoadExp)
                jsonObj.put("exp", true);
            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            if (!TextUtils.isEmpty(getName()))
                jsonObj.put("name", getName());
            if (!TextUtils.isEmpty(getOriginalSender()))
                jsonObj.put("originalSender", getOriginalSender());
            if (!TextUtils.isEmpty(getOriginalTime()))
                jsonObj.put("originalTime", getOriginalTime());

            jsonObj.put("width", getWidth());
            jsonObj.put("height", getHeight());
            jsonObj.put("stickerDataSize", getStickerDataSize());

            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());

            // Inherited helper that adds the quoted-message fields to the same JSON object;
            // because it runs last, a failure there still keeps every field already put above.
            encodeReferenceContentData(jsonObj);

        } catch (Exception e) {
            // Errors are only logged; the JSON built up to that point is still returned below.
            Logger2.debug("JSONException", e.getMessage());
        }

        // Uses the platform default charset (UTF-8 on Android), the same one the byte constructor
        // decodes with.
        return jsonObj.toString().getBytes();
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public void setLocalUri(Uri localUrl) {
        setLocalPath(localUrl);
    }

    public void setRemoteUri(Uri remoteUrl) {

        setMediaUrl(remoteUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the Parcel layout; the Parcel constructor reads the same
        // items in the same sequence, so any change must be made in both places.
        dest.writeByte((byte) (mUpLoadExp ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(stickerDataSize);
        dest.writeString(getName());
        dest.writeParcelable(this.getLocalUri(), flags);
        dest.writeParcelable(this.getRemoteUri(), flags);
        dest.writeString(this.getExtra());
        dest.writeParcelable(this.getUserInfo(), flags);
        // Mentioned info travels in the Parcel, but encode writes no JSON key for it.
        dest.writeParcelable(this.getMentionedInfo(), flags);
        dest.writeByte((byte) (isDestruct() ? 1 : 0));
        dest.writeLong(getDestructTime());

        dest.writeString(getOriginalSender());
        dest.writeString(getOriginalTime());

        // Inherited helper; it must stay last to match readReferMsgParcel at the end of the Parcel
        // constructor.
        writeReferMsgParcel(dest);
    }

    /**
     * Creates a sticker message for the given local Uri; an invalid Uri yields an empty message.
     */
    public static StickerMessage obtain(Uri localPath, String originalSender, String originalTime) {
        // In this branch the forwarding sender and time passed in are discarded along with the
        // Uri.
        if (!UriUtils.isValidUri(localPath)) {
            return new StickerMessage();
        }
        return new StickerMessage(localPath, originalSender, originalTime);
    }

    private StickerMessage(Uri localPath, String originalSender, String originalTime) {
        setLocalUri(localPath);
        setOriginalSender(originalSender);
        setOriginalTime(originalTime);
    }

    private StickerMessage() {
    }

    public StickerMessage(byte[] data) {
        // Decoded with the platform default charset, the same one encode uses.
        String jsonStr = new String(data);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Every key is checked with has(), so a missing key leaves its field at the default. A
            // present key holding the wrong type makes a getXxx call throw, and that skips every
            // later step, including the quoted-message decoding.
            if (jsonObj.has("remoteUrl")) {
                String url = jsonObj.optString("remoteUrl");
                // An empty remoteUrl is ignored, while an empty localPath below is still parsed
                // into a Uri.
                if (!TextUtils.isEmpty(url))
                    setRemoteUri(Uri.parse(url));
            }
            if (jsonObj.has("localPath")) {
                setLocalUri(Uri.parse(jsonObj.optString("localPath")));
            }
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

            if (jsonObj.has("exp"))
                setUpLoadExp(true);

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }
            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }

            if (jsonObj.has("width"))
                setWidth(jsonObj.getInt("width"));
            if (jsonObj.has("height"))
                setHeight(jsonObj.getInt("height"));
            // optLong gives 0 when the value cannot be read as a number, unlike the getInt calls
            // above, which throw.
            if (jsonObj.has("stickerDataSize"))
                setStickerDataSize(jsonObj.optLong("stickerDataSize"));

            if (jsonObj.has("name"))
                setName(jsonObj.getString("name"));

            if (jsonObj.has("originalTime"))
                setOriginalTime(jsonObj.getString("originalTime"));
            if (jsonObj.has("originalSender"))
                setOriginalSender(jsonObj.getString("originalSender"));

            decodeReferenceContentData(jsonObj);

        } catch (Exception e) {
            Logger.get().e("JSONException", e.getMessage());
        }
    }

    public StickerMessage(Parcel in) {

        // Reads in exactly the order writeToParcel writes; the first byte is nonzero only when the
        // upload flag was set.
        mUpLoadExp = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        stickerDataSize = in.readLong();

        setName(in.readString());
        setLocalUri((Uri) in.readParcelable(Uri.class.getClassLoader()));
        setRemoteUri((Uri) in.readParcelable(Uri.class.getClassLoader()));
        setExtra(in.readString());
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
        setMentionedInfo((MentionedInfo) in.readParcelable(MentionedInfo.class.getClassLoader()));
        setDestruct(in.readByte() != 0);
        setDestructTime(in.readLong());

        setOriginalSender(in.readString());
        setOriginalTime(in.readString());

        readReferMsgParcel(in);
    }

    public static final Creator<StickerMessage> CREATOR = new Creator<StickerMessage>() {
        @Override
        public StickerMessage createFromParcel(Parcel source) {
            return new StickerMessage(source);
        }

        @Override
        public StickerMessage[] newArray(int size) {
            return new StickerMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public String getOriginalSender() {
        return originalSender;
    }

    public String getOriginalTime() {
        return originalTime;
    }

    public long getStickerDataSize() {
        return stickerDataSize;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOriginalSender(String originalSender) {
        this.originalSender = originalSender;
    }

    public void setOriginalTime(String originalTime) {
        this.originalTime = originalTime;
    }

    public void setStickerDataSize(long stickerDataSize) {
        this.stickerDataSize = stickerDataSize;
    }

    public void setUpLoadExp(boolean mUpLoadExp) {
        this.mUpLoadExp = mUpLoadExp;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
