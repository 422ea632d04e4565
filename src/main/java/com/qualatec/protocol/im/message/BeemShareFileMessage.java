/*
 * Carries a file as a persisted Rong media message tagged UMB:WhatsAppFileMsg, adding an original
 * sender, original time and original name to the inherited name, local path, media URL, extra and
 * user info, plus its own size and type. obtain builds one from a Uri. encode and the byte-array
 * constructor move it as UTF-8 JSON, and writeToParcel and the Parcel constructor copy it in a
 * fixed order. When decoding JSON, a non-empty name key wins over originalName, which wins over
 * originalTime; setOriginalTime fills the name with the time string only while the name is empty.
 */
package com.qualatec.protocol.im.message;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.Logger2;
import app.util.MessageEntry;
import app.util.ParcelUtils;
import app.util.UriUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@MessageTag(value = "UMB:WhatsAppFileMsg", flag = MessageTag.ISPERSISTED)
public class BeemShareFileMessage extends MediaMessageContent {

    /**
     * 原始发送者
     */
    private String originalSender;

    /**
     * 原始发送时间
     */
    private String originalTime;

    /**
     * 原始文件名称
     */
    private String originalName;

    /**
     * Written to JSON on every encode, so an unset size goes out as 0.
     */
    private long mSize;
    /**
     * Null until setType runs; after that it is non-empty, because setType stores "bin" for an
     * empty value. The File branch of obtain never calls setType.
     */
    private String mType;
    public int progress;


    private static final String TAG = "FileMessage";

    /**
     * Returns null when either argument is null. When UriUtils can describe the Uri, the entry
     * supplies name, size and type, and the Uri becomes the local path; otherwise the Uri string
     * is treated as a file path. setOriginalTime runs before setOriginalName, so a name that is
     * still empty at that point becomes the original time, not the original name.
     */
    public static BeemShareFileMessage obtain(Context context, Uri uri, String originalSender, String originalTime, String originalName) {
        if (uri == null || context == null) {
            Logger2.debug(TAG, "url or context is null");
            return null;
        }

        MessageEntry messageEntry = UriUtils.getFileInfo(context, uri);
        if (messageEntry != null) {
            BeemShareFileMessage fileMessage = new BeemShareFileMessage(messageEntry, uri);
            fileMessage.setOriginalTime(originalTime);
            fileMessage.setOriginalSender(originalSender);
            fileMessage.setOriginalName(originalName);
            return fileMessage;
        } else {
            // File.length gives 0 when this string is not an existing path, and that 0 becomes the
            // size.
            File file = new File(uri.toString());
            BeemShareFileMessage fileMessage = new BeemShareFileMessage(file, uri);
            fileMessage.setOriginalTime(originalTime);
            fileMessage.setOriginalSender(originalSender);
            fileMessage.setOriginalName(originalName);
            return fileMessage;
        }
    }

    private BeemShareFileMessage() {
    }

    /**
     * Maps the entry as the code reads it: getText to name, getTimestamp to size, and getExtra to
     * type, which setType turns into "bin" when empty.
     */
    private BeemShareFileMessage(MessageEntry messageEntry, Uri uri) {
        setLocalPath(uri);
        setName(messageEntry.getText());
        setSize(messageEntry.getTimestamp());
        setType(messageEntry.getExtra());

    }

    private BeemShareFileMessage(File file, Uri uri) {
        // A Uri string starting with "file" is kept as the local path; any other scheme, such as
        // content or http, is stored as the media URL instead.
        if (uri.toString().startsWith("file"))
            setLocalPath(uri);
        else
            setMediaUrl(uri);
        setName(file.getName());
        setSize(file.length());
    }

    public BeemShareFileMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error("FileMessage", "UnsupportedEncodingException", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Keys are applied in this order, and the order sets the name's precedence: while the
            // name is empty, originalTime fills it, originalName then replaces it, and a non-empty
            // name key replaces both. For example, {"originalTime":"t","originalName":"a.pdf"}
            // ends with the name a.pdf.
            if (jsonObj.has("originalTime"))
                setOriginalTime(jsonObj.optString("originalTime"));

            if (jsonObj.has("originalSender"))
                setOriginalSender(jsonObj.optString("originalSender"));

            if (jsonObj.has("originalName")) {
                setOriginalName(jsonObj.optString("originalName"));
                setName(jsonObj.optString("originalName"));
            }

            if (jsonObj.has("name") && !TextUtils.isEmpty(jsonObj.optString("name"))) {
                setName(jsonObj.optString("name"));
            }

            // getLong throws on a non-numeric size, and the broad catch below ends decoding there,
            // leaving type, paths, extra, user and reference data unset.
            if (jsonObj.has("size"))
                setSize(jsonObj.getLong("size"));

            if (jsonObj.has("type"))
                setType(jsonObj.optString("type"));

            if (jsonObj.has("localPath"))
                setLocalPath(Uri.parse(jsonObj.optString("localPath")));

            // The fileUrl key maps onto the inherited media URL.
            if (jsonObj.has("fileUrl"))
                setFileUrl(Uri.parse(jsonObj.optString("fileUrl")));

            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            decodeReferenceContentData(jsonObj);

        } catch (Exception e) {
            Logger2.debug("FileMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {

            // originalName is also written under name, and that key is overwritten below when
            // getName is non-empty, so the decoder's precedence returns the same name.
            if (!TextUtils.isEmpty(this.getOriginalName())) {
                jsonObj.put("originalName", this.getOriginalName());
                jsonObj.put("name", this.getOriginalName());
            }

            if (!TextUtils.isEmpty(this.getOriginalSender())) {
                jsonObj.put("originalSender", this.getOriginalSender());
            }

            if (!TextUtils.isEmpty(this.getOriginalTime())) {
                jsonObj.put("originalTime", this.getOriginalTime());
            }

            if (!TextUtils.isEmpty(this.getName())) {
                jsonObj.put("name", this.getName());
            }

            jsonObj.put("size", mSize);

            // mType is read directly: it is absent when setType never ran, and decoding JSON
            // without a type key leaves it null again.
            if (!TextUtils.isEmpty(this.mType)) {
                jsonObj.put("type", this.mType);
            }

            if (this.getLocalPath() != null) {
                jsonObj.put("localPath", this.getLocalPath().toString());
            }

            if (this.getMediaUrl() != null) {
                // The media URL goes out under fileUrl, the key the byte-array constructor reads.
                jsonObj.put("fileUrl", this.getMediaUrl().toString());
            }

            if (!TextUtils.isEmpty(this.getExtra())) {
                jsonObj.put("extra", this.getExtra());
            }

            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            encodeReferenceContentData(jsonObj);
        } catch (Exception e) {
            Logger2.debug("FileMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error("FileMessage", "UnsupportedEncodingException", e);
            return null;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<BeemShareFileMessage> CREATOR = new Parcelable.Creator<BeemShareFileMessage>() {
        public BeemShareFileMessage createFromParcel(Parcel source) {
            return new BeemShareFileMessage(source);
        }

        public BeemShareFileMessage[] newArray(int size) {
            return new BeemShareFileMessage[size];
        }
    };

    /**
     * Values go out by position, and the Parcel constructor reads them back in exactly this order,
     * ending with the reference data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeString(dest, this.getExtra());

        ParcelUtils.writeString(dest, this.getName());

        ParcelUtils.writeLong(dest, this.getSize());

        ParcelUtils.writeString(dest, this.getType());

        ParcelUtils.writeParcelable(dest, this.getLocalPath());

        ParcelUtils.writeParcelable(dest, this.getFileUrl());

        ParcelUtils.writeParcelable(dest, this.getUserInfo());

        ParcelUtils.writeString(dest, this.getOriginalName());

        ParcelUtils.writeString(dest, this.getOriginalSender());

        ParcelUtils.writeString(dest, this.getOriginalTime());

        writeReferMsgParcel(dest);
    }

    /**
     * Reads in writeToParcel order. An empty parcelled name takes the original name, and
     * setOriginalTime fills the name only when both were empty.
     */
    public BeemShareFileMessage(Parcel in) {
        this.setExtra(ParcelUtils.readString(in));

        this.setName(ParcelUtils.readString(in));

        this.setSize(ParcelUtils.readLong(in));

        // setType turns a null or empty parcelled type into "bin", so a message parcelled before
        // any type was set comes back with type bin.
        this.setType(ParcelUtils.readString(in));

        this.setLocalPath(ParcelUtils.readParcelable(in, Uri.class));

        this.setFileUrl(ParcelUtils.readParcelable(in, Uri.class));

        this.setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));

        this.setOriginalName(ParcelUtils.readString(in));

        if (TextUtils.isEmpty(this.getName()))
            this.setName(this.getOriginalName());

        this.setOriginalSender(ParcelUtils.readString(in));

        this.setOriginalTime(ParcelUtils.readString(in));

        readReferMsgParcel(in);
    }

    /**
     * Returns the name as the only search word, or an empty list when the name is null; an
     * empty-string name is still added.
     */
    @Override
    public List<String> getSearchableWord() {
        List<String> words = new ArrayList<>();
        if (getName() != null) {
            words.add(getName());
        }

        return words;
    }

    /**
     * fileUrl is another name for the inherited media URL; getFileUrl and setFileUrl only
     * delegate.
     */
    public Uri getFileUrl() {
        return this.getMediaUrl();
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getOriginalSender() {
        return originalSender;
    }

    public String getOriginalTime() {
        return originalTime;
    }

    public long getSize() {
        return mSize;
    }

    public String getType() {
        return mType;
    }

    public void setFileUrl(Uri url) {
        setMediaUrl(url);
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setOriginalSender(String originalSender) {
        this.originalSender = originalSender;
    }

    /**
     * Besides storing the time, this fills the name with it while the name is empty; a caller that
     * wants a different fallback name must set that name before calling this.
     */
    public void setOriginalTime(String originalTime) {
        this.originalTime = originalTime;
        if (TextUtils.isEmpty(this.getName()))
            this.setName(originalTime);


    }

    public void setSize(long mSize) {
        this.mSize = mSize;
    }

    /**
     * A null or empty type is stored as "bin", so after this runs getType returns a non-empty
     * value.
     */
    public void setType(String mType) {
        if (!TextUtils.isEmpty(mType)) {
            this.mType = mType;
        } else {
            this.mType = "bin";
        }
    }
}
