/*
 * Holds one media attachment: string paths, local, network and edited URIs, MIME type, pixel size,
 * byte size, duration and the original and edited flags. Three value constructors chain from
 * fewest arguments to the full one, filling the missing values with null or false. Instances cross
 * process or component boundaries as a Parcelable: writeToParcel and the Parcel constructor must
 * keep exactly the same field order. Every field also has a plain getter and setter with no
 * checks.
 */
package com.qualatec.protocol.widget.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelUtils;

public class AttachmentMedia implements Parcelable {
    private String path;
    public long id;
    private String uriPath;
    /**
     * The 9- and 13-argument constructors leave this null; only the full constructor or
     * setLocalUri sets it.
     */
    private Uri localUri;
    private Uri mediaNetUri; //媒体在网络的路径
    private int num;
    private String mimeType;
    private int width;
    private int height;
    private long size;
    private long duration;
    private boolean isOriginal;
    private String originalPath;
    private boolean isEdit;
    private Uri editPath;

    /**
     * Shortest form: not original, not edited, with originalPath, editPath and both extra URIs all
     * null.
     */
    public AttachmentMedia(String path, long id, String uriPath, int num, String mimeType, int width, int height, long size, long duration) {
        this(path, id, uriPath, num, mimeType, width, height, size, duration, false, null, false, null);
    }

    @Override
    public String toString() {
        // Prints all fields; null values appear as "null", and editPath is quoted even though it
        // is a Uri.
        return "AttachmentMedia{" +
                "path='" + path + '\'' +
                ", id=" + id +
                ", uriPath='" + uriPath + '\'' +
                ", localUri=" + localUri +
                ", mediaNetUri=" + mediaNetUri +
                ", num=" + num +
                ", mimeType='" + mimeType + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", duration=" + duration +
                ", isOriginal=" + isOriginal +
                ", originalPath='" + originalPath + '\'' +
                ", isEdit=" + isEdit +
                ", editPath='" + editPath + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: path, id, uriPath, num, mimeType, width, height, size, duration,
        // isOriginal, originalPath, isEdit, then the three URIs; the Parcel constructor reads the
        // same sequence.
        dest.writeString(path);
        dest.writeLong(id);
        dest.writeString(uriPath);
        dest.writeInt(num);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(duration);
        // Booleans go as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (isOriginal ? 1 : 0));
        dest.writeString(originalPath);
        dest.writeByte((byte) (isEdit ? 1 : 0));
        // writeParcelable accepts a null Uri, so an unset editPath, mediaNetUri or localUri can
        // still be written.
        dest.writeParcelable(editPath, 0);
        dest.writeParcelable(mediaNetUri, 0);
        dest.writeParcelable(localUri, 0);

    }

    /**
     * isEdit is a boxed Boolean that the full constructor unboxes into a primitive field, so
     * passing null throws NullPointerException.
     */
    public AttachmentMedia(String path, long id, String uriPath, int num, String mimeType, int width, int height, long size, long duration, boolean isOriginal, String originalPath, Boolean isEdit, Uri editPath) {
        // mediaNetUri and localUri are passed as null.
        this(path, id, uriPath, num, null, null, mimeType, width, height, size, duration, isOriginal, originalPath, isEdit, editPath);
    }

    /**
     * Stores every argument as given, with no validation.
     */
    public AttachmentMedia(String path, long id, String uriPath, int num, Uri mediaNetUri, Uri localUri, String mimeType, int width, int height, long size, long duration, boolean isOriginal, String originalPath, Boolean isEdit, Uri editPath) {
        this.path = path;
        this.id = id;
        this.uriPath = uriPath;
        this.num = num;
        this.mediaNetUri = mediaNetUri;
        this.localUri = localUri;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        this.isOriginal = isOriginal;
        this.originalPath = originalPath;
        this.isEdit = isEdit;
        this.editPath = editPath;
    }

    /**
     * Reads in the order writeToParcel writes; changing the order in only one of the two methods
     * shifts every later field.
     */
    public AttachmentMedia(Parcel in) {
        this.path = in.readString();
        this.id = in.readLong();
        this.uriPath = in.readString();
        this.num = in.readInt();
        this.mimeType = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.size = in.readLong();
        this.duration = in.readLong();
        this.isOriginal = in.readByte() != 0;
        this.originalPath = in.readString();
        this.isEdit = in.readByte() != 0;
        // The URIs come last, in written order: editPath, then mediaNetUri, then localUri.
        this.editPath = ParcelUtils.readParcelable(in, Uri.class);
        this.mediaNetUri = ParcelUtils.readParcelable(in, Uri.class);
        this.localUri = ParcelUtils.readParcelable(in, Uri.class);
    }

    /**
     * Leaves all fields at Java defaults: null references, zero numbers and false flags.
     */
    public AttachmentMedia() {
    }

    /**
     * Used by the Parcelable framework to rebuild instances and to allocate typed arrays of them.
     */
    public static final Creator<AttachmentMedia> CREATOR = new Creator<AttachmentMedia>() {
        @Override
        public AttachmentMedia createFromParcel(Parcel source) {
            return new AttachmentMedia(source);
        }

        @Override
        public AttachmentMedia[] newArray(int size) {
            return new AttachmentMedia[size];
        }
    };

    public long getDuration() {
        return duration;
    }

    public Uri getEditPath() {
        return editPath;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getMediaNetUri() {
        return mediaNetUri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getNum() {
        return num;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getUriPath() {
        return uriPath;
    }

    public int getWidth() {
        return width;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Changes only the flag; editPath keeps its value, since the two are set separately.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    public void setEditPath(Uri editPath) {
        this.editPath = editPath;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Apart from the full constructor, this is the only way to set localUri.
     */
    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    /**
     * Apart from the full constructor, this is the only way to set mediaNetUri.
     */
    public void setMediaNetUri(Uri mediaNetUri) {
        this.mediaNetUri = mediaNetUri;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Changes only isOriginal; originalPath is set separately.
     */
    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * uriPath is a String kept apart from localUri; setting one does not update the other.
     */
    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
