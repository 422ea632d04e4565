package com.qualatec.imkit.picture.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the device's media (a bucket): its id and name, the first picture shown as its
 * cover, how many items it has and which of them are loaded, and the picker's state for it
 * (checked, how many of its items are selected). ofAllType is -1 for an ordinary bucket and another
 * value for the "all media" roll.
 */
public class LocalMediaFolder implements Parcelable {

    private String bucketId;
    private String name;
    private String firstImagePath;
    private int imageNum;
    private int checkedNum;
    private int ofAllType = -1;
    private boolean cameraFolder;
    private boolean checked;
    private List<LocalMedia> images = new ArrayList<>();

    public LocalMediaFolder() {
    }

    protected LocalMediaFolder(Parcel in) {
        bucketId = in.readString();
        name = in.readString();
        firstImagePath = in.readString();
        imageNum = in.readInt();
        checkedNum = in.readInt();
        ofAllType = in.readInt();
        cameraFolder = in.readByte() != 0;
        checked = in.readByte() != 0;
        images = in.createTypedArrayList(LocalMedia.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bucketId);
        dest.writeString(name);
        dest.writeString(firstImagePath);
        dest.writeInt(imageNum);
        dest.writeInt(checkedNum);
        dest.writeInt(ofAllType);
        dest.writeByte((byte) (cameraFolder ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMediaFolder> CREATOR = new Creator<LocalMediaFolder>() {
        @Override
        public LocalMediaFolder createFromParcel(Parcel in) {
            return new LocalMediaFolder(in);
        }

        @Override
        public LocalMediaFolder[] newArray(int size) {
            return new LocalMediaFolder[size];
        }
    };

    public String getBucketId() { return bucketId; }

    public void setBucketId(String bucketId) { this.bucketId = bucketId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getFirstImagePath() { return firstImagePath; }

    public int getImageNum() { return imageNum; }

    public int getCheckedNum() { return checkedNum; }

    public int getOfAllType() { return ofAllType; }

    public boolean isCameraFolder() { return cameraFolder; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }

    public List<LocalMedia> getImages() { return images; }

    public void setFirstImagePath(String firstImagePath) { this.firstImagePath = firstImagePath; }

    public void setImageNum(int imageNum) { this.imageNum = imageNum; }

    public void setCameraFolder(boolean cameraFolder) { this.cameraFolder = cameraFolder; }

    // Paging state of a picker that loads this folder page by page (not parcelled): where the
    // next page starts and whether the last page came back full.
    private int queryOffset;
    private boolean hasMoreData;

    public int getQueryOffset() { return queryOffset; }

    public void setQueryOffset(int queryOffset) { this.queryOffset = queryOffset; }

    public boolean isHasMoreData() { return hasMoreData; }

    public void setHasMoreData(boolean hasMoreData) { this.hasMoreData = hasMoreData; }

    public void setCheckedNum(int checkedNum) { this.checkedNum = checkedNum; }
}
