package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A picture message ("RC:ImgMsg"): the local file, its thumbnail and, once uploaded, its address under "imageUri".
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED, messageHandler = ImageMessageHandler.class)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean full;
    private String base64;
    private boolean upLoadExp;

    protected ImageMessage() {
    }

    /** Reads the JSON bytes that MediaMessageContent.writeToParcel writes. */
    protected ImageMessage(Parcel in) {
        this(in.createByteArray());
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.setLocalPath(localUri);
        message.full = isFull;
        return message;
    }

    public static ImageMessage obtain(Uri localUri, boolean isFull) {
        return obtain(localUri, localUri, isFull);
    }

    public static ImageMessage obtain(Uri localUri) {
        return obtain(localUri, localUri, false);
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readMediaFields(json, "imageUri");
            thumUri = uriOf(json.optString("thumbPath"));
            full = json.optBoolean("isFull");
            base64 = json.optString("content", null);
            upLoadExp = json.optBoolean("exp");
        } catch (JSONException e) {
            setLocalPath(null);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            putMediaFields(json, "imageUri");
            if (thumUri != null) {
                json.put("thumbPath", thumUri.toString());
            }
            json.put("isFull", full);
            json.putOpt("content", base64);
            if (upLoadExp) {
                json.put("exp", true);
            }
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The small copy shown in the message list. */
    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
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

    /** The thumbnail as Base64 text, sent with the message under "content". */
    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    /** Whether the uploaded file expires ("exp"). */
    public boolean isUpLoadExp() {
        return upLoadExp;
    }

    public void setUpLoadExp(boolean upLoadExp) {
        this.upLoadExp = upLoadExp;
    }

    /** Whether the original picture is sent rather than a compressed one. */
    public boolean isFull() {
        return full;
    }

    public void setIsFull(boolean full) {
        this.full = full;
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            return new ImageMessage(in.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
