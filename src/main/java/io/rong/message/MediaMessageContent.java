package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the message types that carry a file: its local copy, the address it was uploaded to,
 * and its file name.
 */
public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;

    protected MediaMessageContent() {
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Puts the local copy ("localPath") and the uploaded address (under remoteKey) into the JSON. */
    protected void putMediaFields(JSONObject json, String remoteKey) throws JSONException {
        putCommonFields(json);
        if (localPath != null) {
            json.put("localPath", localPath.toString());
        }
        if (mediaUrl != null) {
            json.put(remoteKey, mediaUrl.toString());
        }
        json.putOpt("name", name);
    }

    protected void readMediaFields(JSONObject json, String remoteKey) throws JSONException {
        readCommonFields(json);
        localPath = uriOf(json.optString("localPath"));
        mediaUrl = uriOf(json.optString(remoteKey));
        name = json.optString("name", null);
    }

    protected static Uri uriOf(String value) {
        return TextUtils.isEmpty(value) ? null : Uri.parse(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** A media content travels in a parcel as its JSON bytes, the local copy included. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
