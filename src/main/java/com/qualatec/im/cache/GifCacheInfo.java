/*
 * Holds a GIF URL and a use counter, and can be passed through a Parcel. writeToParcel and the
 * Parcel constructor must keep the same order: the URL string, then the count int.
 */
package com.qualatec.im.cache;

import android.os.Parcel;
import android.os.Parcelable;

public class GifCacheInfo implements Parcelable {

    public String gifUrl;

    public int useCount;

    public GifCacheInfo() {
    }

    public void incrementUseCount() {
        // A plain int increment with no upper bound; past Integer.MAX_VALUE it wraps to a negative
        // value.
        useCount++;
    }

    public int getUseCount() {
        return useCount;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a field is added, it must be written here and read in the Parcel constructor at the
        // same position.
        dest.writeString(this.gifUrl);
        dest.writeInt(this.useCount);
    }

    public GifCacheInfo(Parcel in) {
        this.gifUrl = in.readString();
        this.useCount = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GifCacheInfo> CREATOR = new Parcelable.Creator<GifCacheInfo>() {
        @Override
        public GifCacheInfo createFromParcel(Parcel source) {
            return new GifCacheInfo(source);
        }

        @Override
        public GifCacheInfo[] newArray(int size) {
            return new GifCacheInfo[size];
        }
    };
}
