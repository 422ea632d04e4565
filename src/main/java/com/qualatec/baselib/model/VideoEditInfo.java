/*
 * Holds one video edit result, either an output path with its duration or a start and end cut
 * window with its duration, and carries it across Android Parcels. Each constructor leaves the
 * fields it does not take at null or zero. The Parcel constructor, writeToParcel and
 * readFromParcel all use the order path, duration, start, end, so changing one of them without the
 * others misreads every value after the change.
 */
package com.qualatec.baselib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoEditInfo implements Parcelable {
    private String editPath;    //剪切好的视频地址
    private long duration;        //视频最终时长
    private long startPosition;    //剪切视频开始时间
    private long endPosition;      //剪切视频结束时间

    public VideoEditInfo(long startPosition, long endPosition, long duration) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.duration = duration;
    }

    public VideoEditInfo(String editPath, long duration) {
        this.editPath = editPath;
        this.duration = duration;
    }

    /**
     * Rebuilds the object from a Parcel in the order writeToParcel wrote it; CREATOR reaches this
     * constructor for unparcelling.
     */
    public VideoEditInfo(Parcel s) {
        this.editPath = s.readString();
        this.duration = s.readLong();
        this.startPosition = s.readLong();
        this.endPosition = s.readLong();
    }

    public static final Creator<VideoEditInfo> CREATOR = new Creator<VideoEditInfo>() {
        @Override
        public VideoEditInfo createFromParcel(Parcel in) {
            return new VideoEditInfo(in);
        }

        @Override
        public VideoEditInfo[] newArray(int size) {
            return new VideoEditInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(editPath);
        parcel.writeLong(duration);
        parcel.writeLong(startPosition);
        parcel.writeLong(endPosition);
    }

    /**
     * Overwrites this instance in place, so the Parcel must be positioned at data written by
     * writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        this.editPath = parcel.readString();
        this.duration = parcel.readLong();
        this.startPosition = parcel.readLong();
        this.endPosition = parcel.readLong();
    }


    public String getEditPath() {
        return editPath;
    }

    public long getDuration() {
        return duration;
    }


    public long getStartPosition() {
        return startPosition;
    }


    public long getEndPosition() {
        return endPosition;
    }

}
