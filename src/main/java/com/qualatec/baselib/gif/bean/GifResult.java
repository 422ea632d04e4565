package com.qualatec.baselib.gif.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One GIF of the GIF board's lists: its full and small (preview) addresses, and the file it was saved to
 * on the device once shown (empty until then). The recent list keeps it as JSON (chat.gif.GifCache) and
 * passes it to GifRecentListActivity as a Parcelable.
 */
public class GifResult implements Parcelable {
    private String gifUrl;
    private String tinyGifUrl;
    private String localUrl;

    public GifResult() {
    }

    protected GifResult(Parcel in) {
        gifUrl = in.readString();
        tinyGifUrl = in.readString();
        localUrl = in.readString();
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public String getTinyGifUrl() {
        return tinyGifUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    /** A separate object with the same addresses and file. */
    public GifResult copy() {
        GifResult copy = new GifResult();
        copy.gifUrl = gifUrl;
        copy.tinyGifUrl = tinyGifUrl;
        copy.localUrl = localUrl;
        return copy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gifUrl);
        dest.writeString(tinyGifUrl);
        dest.writeString(localUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GifResult> CREATOR = new Creator<GifResult>() {
        @Override
        public GifResult createFromParcel(Parcel in) {
            return new GifResult(in);
        }

        @Override
        public GifResult[] newArray(int size) {
            return new GifResult[size];
        }
    };
}
