package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries one model of any Parcelable kind across the service boundary: the class name travels
 * first, so the reading side knows which class to rebuild.
 */
public class RemoteModelWrap implements Parcelable {
    private Parcelable content;

    public RemoteModelWrap(Parcelable content) {
        this.content = content;
    }

    public RemoteModelWrap(Parcel in) {
        String className = in.readString();
        if (className != null) {
            try {
                content = in.readParcelable(Class.forName(className).getClassLoader());
            } catch (ClassNotFoundException e) {
                content = null;
            }
        }
    }

    public Parcelable getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content == null ? null : content.getClass().getName());
        if (content != null) {
            dest.writeParcelable(content, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RemoteModelWrap> CREATOR = new Creator<RemoteModelWrap>() {
        @Override
        public RemoteModelWrap createFromParcel(Parcel source) {
            return new RemoteModelWrap(source);
        }

        @Override
        public RemoteModelWrap[] newArray(int size) {
            return new RemoteModelWrap[size];
        }
    };
}
