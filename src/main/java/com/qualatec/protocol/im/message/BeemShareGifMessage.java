/*
 * Carries a GIF as a persisted Rong media message tagged UMB:WhatsAppGIFMsg, naming
 * ShareGifMessageHandler as its message handler. It adds an original sender and time, width,
 * height, gifDataSize and an upload flag to the inherited local path, media URL, name, extra,
 * user, mention and burn-after-read settings. obtain accepts only a Uri that UriUtils.isLocalUri
 * approves. encode and the byte-array constructor exchange JSON in the platform default charset,
 * while writeToParcel and the Parcel constructor copy the values in one fixed order. The local and
 * remote Uri accessors are aliases for the inherited local path and media URL.
 */
package com.qualatec.protocol.im.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import app.util.Logger2;
import app.util.ParcelUtils;
import app.util.UriUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import org.json.JSONObject;

@MessageTag(value = "UMB:WhatsAppGIFMsg", flag = MessageTag.ISPERSISTED, messageHandler = ShareGifMessageHandler.class)
public class BeemShareGifMessage extends MediaMessageContent {
    private static final String TAG = "GIFMessage";
    private String originalSender;
    private String originalTime;
    private long gifDataSize;
    /**
     * Sent as an exp key only while true; decoding sets it to true whenever exp is present,
     * whatever its value.
     */
    private boolean mUpLoadExp = false;
    private int width;
    private int height;

    /**
     * Logs and returns null for a Uri that UriUtils.isLocalUri rejects; otherwise the Uri becomes
     * the local path before the original sender and time are attached.
     */
    public static BeemShareGifMessage obtain(Uri uri, String originalSender, String originalTime) {
        if (UriUtils.isLocalUri(uri)) {
            BeemShareGifMessage gif = new BeemShareGifMessage(uri);
            gif.setOriginalSender(originalSender);
            gif.setOriginalTime(originalTime);
            return gif;
        } else {
            Logger2.debug("GIFMessage", "localUri error uri is" + uri);
            return null;
        }
    }

    private BeemShareGifMessage(Uri localUri) {
        setLocalUri(localUri);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(this.getOriginalSender())) {
                jsonObj.put("originalSender", this.getOriginalSender());
            }

            if (!TextUtils.isEmpty(this.getOriginalTime())) {
                jsonObj.put("originalTime", this.getOriginalTime());
            }

            // remoteUrl and localPath are written only when set; the local path is the Uri obtain
            // received.
            if (getRemoteUri() != null) {
                jsonObj.put("remoteUrl", getRemoteUri().toString());
            }

            if (getLocalUri() != null)
                jsonObj.put("localPath", getLocalUri().toString());

            if (mUpLoadExp)
                jsonObj.put("exp", true);

            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }

            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (!TextUtils.isEmpty(getName())) {
                jsonObj.put("name", getName());
            }

            // Width, height and gifDataSize are written even when 0, and the burn-after-read flag
            // and duration come from the inherited destruct settings.
            jsonObj.put("width", getWidth());
            jsonObj.put("height", getHeight());
            jsonObj.put("gifDataSize", getGifDataSize());

            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());

            this.encodeReferenceContentData(jsonObj);

        } catch (Exception e) {
            Logger2.debug("JSONException", e.getMessage());
        }

        // getBytes uses the platform default charset, the same one new String(data) uses in the
        // byte-array constructor.
        return jsonObj.toString().getBytes();
    }

    /**
     * Alias for the inherited local path; setLocalUri writes the same value.
     */
    public Uri getLocalUri() {
        return this.getLocalPath();
    }

    /**
     * Alias for the inherited media URL; setRemoteUri writes the same value.
     */
    public Uri getRemoteUri() {
        return this.getMediaUrl();
    }

    public long getGifDataSize() {
        return gifDataSize;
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

    public int getWidth() {
        return width;
    }

    public void setGifDataSize(long gifDataSize) {
        this.gifDataSize = gifDataSize;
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

    public void setLocalUri(Uri localUri) {
        this.setLocalPath(localUri);
    }

    public void setRemoteUri(Uri remoteUri) {
        this.setMediaUrl(remoteUri);
    }

    public void setUpLoadExp(boolean upLoadExp) {
        this.mUpLoadExp = upLoadExp;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public static final Creator<BeemShareGifMessage> CREATOR = new Creator<BeemShareGifMessage>() {
        public BeemShareGifMessage createFromParcel(Parcel source) {
            return new BeemShareGifMessage(source);
        }

        public BeemShareGifMessage[] newArray(int size) {
            return new BeemShareGifMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these back by position, so the order must stay identical in
     * both. Unlike encode, this also carries the mentioned info, and the two original strings go
     * through ParcelUtils rather than dest directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mUpLoadExp ? 1 : 0));

        dest.writeInt(this.width);

        dest.writeInt(this.height);

        dest.writeLong(this.gifDataSize);

        dest.writeString(this.getName());

        dest.writeParcelable(this.getLocalUri(), flags);

        dest.writeParcelable(this.getRemoteUri(), flags);

        dest.writeString(this.getExtra());

        dest.writeParcelable(this.getUserInfo(), flags);

        dest.writeParcelable(this.getMentionedInfo(), flags);

        dest.writeByte((byte) (isDestruct() ? 1 : 0));

        dest.writeLong(getDestructTime());

        ParcelUtils.writeString(dest, this.getOriginalSender());

        ParcelUtils.writeString(dest, this.getOriginalTime());

        writeReferMsgParcel(dest);

    }

    public BeemShareGifMessage(byte[] data) {
        // Decoded with the platform default charset, matching encode.
        String jsonStr = new String(data);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("originalTime"))
                this.setOriginalTime(jsonObj.optString("originalTime"));

            if (jsonObj.has("originalSender"))
                this.setOriginalSender(jsonObj.optString("originalSender"));

            // An empty remoteUrl leaves the media URL unset, while localPath is parsed even when
            // empty.
            if (jsonObj.has("remoteUrl")) {
                String remoteStr = jsonObj.optString("remoteUrl");
                if (!TextUtils.isEmpty(remoteStr))
                    this.setRemoteUri(Uri.parse(remoteStr));
            }

            if (jsonObj.has("localPath"))
                this.setLocalUri(Uri.parse(jsonObj.optString("localPath")));

            if (jsonObj.has("extra")) {
                this.setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("exp")) {
                this.setUpLoadExp(true);
            }

            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            // getBoolean, getLong, getInt and getString throw on a value they cannot convert, and
            // the empty catch below drops the error silently. So {"width":"wide","name":"x"}
            // leaves height, gifDataSize and name unset. gifDataSize uses optLong and falls back
            // to 0 instead of throwing.
            if (jsonObj.has("isBurnAfterRead")) {
                this.setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if (jsonObj.has("burnDuration")) {
                this.setDestructTime(jsonObj.getLong("burnDuration"));
            }

            if (jsonObj.has("width"))
                this.setWidth(jsonObj.getInt("width"));

            if (jsonObj.has("height"))
                this.setHeight(jsonObj.getInt("height"));

            if (jsonObj.has("gifDataSize"))
                this.setGifDataSize(jsonObj.optLong("gifDataSize"));

            if (jsonObj.has("name"))
                this.setName(jsonObj.getString("name"));

            // Reference data is decoded only if every earlier key parsed.
            decodeReferenceContentData(jsonObj);
        } catch (Exception e) {

        }

    }

    /**
     * Reads the fields in writeToParcel order; the destruct settings go through the superclass
     * setters, and the two original strings go through ParcelUtils, mirroring how they were
     * written.
     */
    public BeemShareGifMessage(Parcel in) {
        this.mUpLoadExp = in.readByte() != 0;
        this.width = in.readInt();
        this.height = in.readInt();
        this.gifDataSize = in.readLong();
        this.setName(in.readString());
        this.setLocalUri(in.readParcelable(Uri.class.getClassLoader()));
        this.setRemoteUri(in.readParcelable(Uri.class.getClassLoader()));
        this.setExtra(in.readString());
        this.setUserInfo(in.readParcelable(UserInfo.class.getClassLoader()));
        this.setMentionedInfo(in.readParcelable(MentionedInfo.class.getClassLoader()));
        super.setDestruct(in.readByte() != 0);
        super.setDestructTime(in.readLong());
        this.setOriginalSender(ParcelUtils.readString(in));
        this.setOriginalTime(ParcelUtils.readString(in));
        readReferMsgParcel(in);
    }


}
