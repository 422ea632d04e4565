package io.rong.message;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * A short video message ("RC:SightMsg"): the local file, its thumbnail, duration and size; once uploaded, its address under "sightUrl".
 */
@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED, messageHandler = SightMessageHandler.class)
public class SightMessage extends MediaMessageContent {
    private Uri thumbUri;
    private int duration;
    private long size;
    private String base64;
    private boolean original;

    protected SightMessage() {
    }

    /** Reads the JSON bytes that MediaMessageContent.writeToParcel writes. */
    protected SightMessage(Parcel in) {
        this(in.createByteArray());
    }

    /** A video message for the local file; its name and size are read from the file. */
    public static SightMessage obtain(Uri localUri, int duration) {
        SightMessage message = new SightMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        if (localUri != null && localUri.getPath() != null) {
            File file = new File(localUri.getPath());
            message.setName(file.getName());
            message.size = file.length();
        }
        return message;
    }

    public static SightMessage obtain(Context context, Uri localUri, int duration) {
        return obtain(localUri, duration);
    }

    public SightMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readMediaFields(json, "sightUrl");
            thumbUri = uriOf(json.optString("thumbPath"));
            duration = json.optInt("duration");
            size = json.optLong("size");
            base64 = json.optString("content", null);
        } catch (JSONException e) {
            setLocalPath(null);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            putMediaFields(json, "sightUrl");
            if (thumbUri != null) {
                json.put("thumbPath", thumbUri.toString());
            }
            json.put("duration", duration);
            json.put("size", size);
            json.putOpt("content", base64);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The first frame as Base64 text, sent with the message under "content". */
    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(Uri thumbUri) {
        this.thumbUri = thumbUri;
    }

    /** The length of the video in seconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** Sent as recorded, without compression before the upload; kept on this side only. */
    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            return new SightMessage(in.createByteArray());
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}
