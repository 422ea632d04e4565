package com.qualatec.imkit.picture.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.baselib.model.VideoEditInfo;

import java.util.Objects;

/**
 * One picture or video on the device as the gallery lists it: its file (path, content uri, mime
 * type, size, dimensions, duration), the user's selection of it (number, position, checked,
 * original) and what the user did to it before sending (edit, compress, cut, caption, snap).
 */
public class LocalMedia implements Parcelable {

    private long id;
    private String path;
    private String uriPath;
    private Uri uri;
    private String compressPath;
    private String cutPath;
    private String editPath;
    private String originalPath;
    private String androidQToPath;
    private String mimeType;
    private int chooseMode;
    private long duration;
    private int width;
    private int height;
    private long size;
    private long modifyTime;
    private int num;
    private int position;
    private boolean checked;
    private boolean compressed;
    private boolean cut;
    private boolean isEdit;
    private boolean original;
    private boolean temporary;
    private String comment;
    private SnapInfo snapInfo;
    private VideoEditInfo videoEditInfo;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, int chooseMode, String mimeType, int width, int height, long size) {
        this.path = path;
        this.duration = duration;
        this.chooseMode = chooseMode;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    protected LocalMedia(Parcel in) {
        id = in.readLong();
        path = in.readString();
        uriPath = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        compressPath = in.readString();
        cutPath = in.readString();
        editPath = in.readString();
        originalPath = in.readString();
        androidQToPath = in.readString();
        mimeType = in.readString();
        chooseMode = in.readInt();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        modifyTime = in.readLong();
        num = in.readInt();
        position = in.readInt();
        checked = in.readByte() != 0;
        compressed = in.readByte() != 0;
        cut = in.readByte() != 0;
        isEdit = in.readByte() != 0;
        original = in.readByte() != 0;
        temporary = in.readByte() != 0;
        comment = in.readString();
        snapInfo = in.readParcelable(SnapInfo.class.getClassLoader());
        videoEditInfo = in.readParcelable(VideoEditInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(uriPath);
        dest.writeParcelable(uri, flags);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeString(editPath);
        dest.writeString(originalPath);
        dest.writeString(androidQToPath);
        dest.writeString(mimeType);
        dest.writeInt(chooseMode);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(modifyTime);
        dest.writeInt(num);
        dest.writeInt(position);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeByte((byte) (cut ? 1 : 0));
        dest.writeByte((byte) (isEdit ? 1 : 0));
        dest.writeByte((byte) (original ? 1 : 0));
        dest.writeByte((byte) (temporary ? 1 : 0));
        dest.writeString(comment);
        dest.writeParcelable(snapInfo, flags);
        dest.writeParcelable(videoEditInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    /**
     * A new media with the same file and selection (id, path, uri, type, size, dimensions,
     * duration, time, number, position, checked, original); what the user did to it (edit,
     * compress, cut, caption, snap, video edit) is not carried over.
     */
    public LocalMedia copyBasesInfo() {
        LocalMedia copy = new LocalMedia(path, duration, chooseMode, mimeType, width, height, size);
        copy.id = id;
        copy.uriPath = uriPath;
        copy.uri = uri;
        copy.modifyTime = modifyTime;
        copy.num = num;
        copy.position = position;
        copy.checked = checked;
        copy.original = original;
        copy.originalPath = originalPath;
        copy.temporary = temporary;
        return copy;
    }

    /**
     * Sets the edited file and the edit flag together; (null, false) drops an edit.
     */
    public void setEditInfo(String editPath, boolean isEdit) {
        this.editPath = editPath;
        this.isEdit = isEdit;
    }

    /** Two media are the same item when id and path agree. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalMedia)) return false;
        LocalMedia that = (LocalMedia) o;
        return id == that.id && Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path);
    }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getUriPath() { return uriPath; }

    public void setUriPath(String uriPath) { this.uriPath = uriPath; }

    public Uri getUri() { return uri; }

    public void setLocalUri(Uri uri) { this.uri = uri; }

    public String getCompressPath() { return compressPath; }

    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }

    public String getCutPath() { return cutPath; }

    public String getEditPath() { return editPath; }

    public void setEditPath(String editPath) { this.editPath = editPath; }

    public String getOriginalPath() { return originalPath; }

    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }

    public void setAndroidQToPath(String androidQToPath) { this.androidQToPath = androidQToPath; }

    public String getMimeType() { return mimeType; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public long getModifyTime() { return modifyTime; }

    public void setModifyTime(long modifyTime) { this.modifyTime = modifyTime; }

    public int getNum() { return num; }

    public void setNum(int num) { this.num = num; }

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }

    public boolean isCompressed() { return compressed; }

    public void setCompressed(boolean compressed) { this.compressed = compressed; }

    public boolean isCut() { return cut; }

    public boolean getIsEdit() { return isEdit; }

    public void setEdit(boolean edit) { this.isEdit = edit; }

    public boolean isOriginal() { return original; }

    public void setOriginal(boolean original) { this.original = original; }

    public boolean isTemporary() { return temporary; }

    public void setTemporary(boolean temporary) { this.temporary = temporary; }

    public String getComment() { return comment; }

    public void setComment(String comment) { this.comment = comment; }

    public SnapInfo getSnapInfo() { return snapInfo; }

    public void setSnapInfo(SnapInfo snapInfo) { this.snapInfo = snapInfo; }

    public VideoEditInfo getVideoEditInfo() { return videoEditInfo; }

    public void setVideoEditInfo(VideoEditInfo videoEditInfo) { this.videoEditInfo = videoEditInfo; }
}
