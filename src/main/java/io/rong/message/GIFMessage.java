package io.rong.message;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * An animated picture message ("RC:GIFMsg"): the local file, its size and dimensions; once uploaded, its address under "remoteUrl".
 */
@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {
    private long gifDataSize;
    private int width;
    private int height;
    /** The local file of the first frame's thumbnail, set when the message is prepared or decoded. */
    private Uri thumbUri;

    protected GIFMessage() {
    }

    /** Reads the JSON bytes that MediaMessageContent.writeToParcel writes. */
    protected GIFMessage(Parcel in) {
        this(in.createByteArray());
    }

    /** A GIF message for the local file; its size and picture dimensions are read from the file. */
    public static GIFMessage obtain(Uri localUri) {
        GIFMessage message = new GIFMessage();
        message.setLocalPath(localUri);
        if (localUri != null && localUri.getPath() != null) {
            File file = new File(localUri.getPath());
            message.gifDataSize = file.length();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            message.width = options.outWidth;
            message.height = options.outHeight;
        }
        return message;
    }

    public GIFMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readMediaFields(json, "remoteUrl");
            gifDataSize = json.optLong("gifDataSize");
            width = json.optInt("width");
            height = json.optInt("height");
        } catch (JSONException e) {
            setLocalPath(null);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            putMediaFields(json, "remoteUrl");
            json.put("gifDataSize", gifDataSize);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(Uri thumbUri) {
        this.thumbUri = thumbUri;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public void setLocalUri(Uri localUri) {
        setLocalPath(localUri);
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public void setRemoteUri(Uri remoteUri) {
        setMediaUrl(remoteUri);
    }

    public long getGifDataSize() {
        return gifDataSize;
    }

    public void setGifDataSize(long gifDataSize) {
        this.gifDataSize = gifDataSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel in) {
            return new GIFMessage(in.createByteArray());
        }

        @Override
        public GIFMessage[] newArray(int size) {
            return new GIFMessage[size];
        }
    };
}
