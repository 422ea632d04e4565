package io.rong.imlib;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;

/**
 * Settings of the client that the IM service gets with IHandler.setConfiguration: the size of
 * the device's screen, which media sizes are worked out against.
 */
public class RCConfiguration implements Parcelable {
    private static volatile RCConfiguration instance;

    private int screenWidth;
    private int screenHeight;

    public RCConfiguration() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    protected RCConfiguration(Parcel in) {
        screenWidth = in.readInt();
        screenHeight = in.readInt();
    }

    /** The configuration of this process, made from the display on first use. */
    public static RCConfiguration getInstance() {
        if (instance == null) {
            synchronized (RCConfiguration.class) {
                if (instance == null) {
                    instance = new RCConfiguration();
                }
            }
        }
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public static final Creator<RCConfiguration> CREATOR = new Creator<RCConfiguration>() {
        @Override
        public RCConfiguration createFromParcel(Parcel in) {
            return new RCConfiguration(in);
        }

        @Override
        public RCConfiguration[] newArray(int size) {
            return new RCConfiguration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(screenWidth);
        dest.writeInt(screenHeight);
    }
}
