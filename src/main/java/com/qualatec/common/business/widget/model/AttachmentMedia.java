/*
 * Holds one image or video attachment (paths, URIs, mime type, pixel size, byte size, duration,
 * sequence number, and original and edit flags) and carries it between components as a Parcelable.
 * The shorter constructors funnel into the full one, defaulting the network and local URIs to null
 * and the original and edit flags to false. The Parcel constructor rebuilds the same fields in the
 * order writeToParcel emits them, and setters allow changes afterwards.
 */
package com.qualatec.common.business.widget.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class AttachmentMedia implements Parcelable {

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel; it delegates to
     * the Parcel constructor.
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
    /**
     * 视频或图片路径
     */
    private String path;
    /**
     * id
     */
    public long id;
    private String uriPath;

    /**
     * 网络图片
     */
    private Uri mediaNetUri;
    /**
     * 本地 uri
     */
    private Uri localUri;

    /**
     * 图片序号
     */
    private int num;
    /**
     * 图片后缀类型
     */
    private String mimeType;
    /**
     * 图片的宽  px
     */
    private int width;
    /**
     * 图片的高 px
     */
    private int height;
    /**
     * 文件大小
     */
    private long size;
    /**
     * 视频时长
     */
    private long duration;
    /**
     * 是否是原图
     */
    private boolean isOriginal;
    /**
     * 原图地址
     */
    private String originalPath;
    /**
     * 是否是编辑图片
     */
    private boolean isEdit;
    /**
     * 编辑图片后返回的地址
     */
    private Uri editPath;

    /**
     * The shortest form carries no original, edit or URI information: it passes false, null, false
     * and null on to the next constructor.
     */
    public AttachmentMedia(String path, long id, String uriPath, int num, String mimeType
            , int width, int height, long size, long duration) {
        this(path, id, uriPath, num, mimeType, width, height, size, duration, false, null, false, null);
    }

    /**
     * isEdit is a boxed Boolean that ends up in a primitive field, so a null value throws
     * NullPointerException on unboxing. Both mediaNetUri and localUri are set to null here.
     */
    public AttachmentMedia(String path, long id, String uriPath, int num, String mimeType, int width
            , int height, long size, long duration, boolean isOriginal, String originalPath, Boolean isEdit
            , Uri editPath) {
        this(path, id, uriPath, num, null, null, mimeType, width, height, size, duration, isOriginal, originalPath, isEdit,
                editPath);
    }

    /**
     * @param mediaNetUri 网络地址
     * @param localUri    本地地址
     */
    public AttachmentMedia(String path, long id, String uriPath, int num, Uri mediaNetUri, Uri localUri, String mimeType
            , int width, int height, long size, long duration, boolean isOriginal, String originalPath, Boolean isEdit
            , Uri editPath) {
        // Every field is assigned as given, with no validation, so zero, negative or null values
        // are stored unchanged.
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
     * Reads must follow writeToParcel exactly, because strings, longs and ints are read by
     * position; adding a field on one side only shifts every later value. Each boolean travels as
     * one byte, and any non-zero byte means true.
     */
    public AttachmentMedia(Parcel in) {
        path = in.readString();
        id = in.readLong();
        uriPath = in.readString();
        num = in.readInt();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        duration = in.readLong();
        isOriginal = in.readByte() != 0;
        originalPath = in.readString();
        isEdit = in.readByte() != 0;
        // The three URIs come last, in the same order they are written: editPath, then
        // mediaNetUri, then localUri.
        editPath = ParcelUtils.readFromParcel(in, Uri.class);
        mediaNetUri = ParcelUtils.readFromParcel(in, Uri.class);
        localUri = ParcelUtils.readFromParcel(in, Uri.class);
    }

    /**
     * Leaves every reference null and every number and flag at zero or false; values then come
     * only through the setters.
     */
    public AttachmentMedia() {

    }


    /**
     * Returns 0 because no file descriptors are written, so no special content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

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

    public void setEdit(boolean edit) {
        isEdit = edit;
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

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public void setMediaNetUri(Uri mediaNetUri) {
        this.mediaNetUri = mediaNetUri;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setNum(int num) {
        this.num = num;
    }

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

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    /**
     * Produces debug text listing every field, URIs included; editPath is quoted like the string
     * fields even though it is a Uri.
     */
    @Override
    public String toString() {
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

    /**
     * This write order defines the Parcel layout that the Parcel constructor reads back. Booleans
     * become a 1 or 0 byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeLong(this.id);
        dest.writeString(this.uriPath);
        dest.writeInt(this.num);
        dest.writeString(this.mimeType);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.size);
        dest.writeLong(this.duration);
        dest.writeByte(this.isOriginal ? (byte) 1 : (byte) 0);
        dest.writeString(this.originalPath);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        // Each URI goes through writeParcelable with flag 0, which also accepts a null value.
        dest.writeParcelable(editPath, 0);
        dest.writeParcelable(mediaNetUri, 0);
        dest.writeParcelable(localUri, 0);
    }
}
