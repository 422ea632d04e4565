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
 * A file message ("RC:FileMsg"): the local file, its name, size and type; once uploaded, its address under "fileUrl".
 */
@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {
    private long size;
    private String type;

    private FileMessage() {
    }

    /** A file message for the local file; its name, size and type are read from the file. */
    public static FileMessage obtain(Context context, Uri localUri) {
        FileMessage message = new FileMessage();
        message.setLocalPath(localUri);
        if (localUri != null && localUri.getPath() != null) {
            File file = new File(localUri.getPath());
            message.setName(file.getName());
            message.size = file.length();
            int dot = file.getName().lastIndexOf('.');
            message.type = dot < 0 ? "" : file.getName().substring(dot + 1);
        }
        return message;
    }

    public FileMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readMediaFields(json, "fileUrl");
            size = json.optLong("size");
            type = json.optString("type", null);
        } catch (JSONException e) {
            setLocalPath(null);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            putMediaFields(json, "fileUrl");
            json.put("size", size);
            json.putOpt("type", type);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The file name extension, without the dot. */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Uri getFileUrl() {
        return getMediaUrl();
    }

    public void setFileUrl(Uri fileUrl) {
        setMediaUrl(fileUrl);
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel in) {
            return new FileMessage(in.createByteArray());
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
