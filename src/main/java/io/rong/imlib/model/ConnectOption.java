package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a connect call carries across to the connection side: the user's token and the time limit
 * of the attempt (seconds; a value not above 0 sets no limit).
 */
public class ConnectOption implements Parcelable {
    private String token;
    private int timeLimit;

    private ConnectOption(String token, int timeLimit) {
        this.token = token;
        this.timeLimit = timeLimit;
    }

    public ConnectOption(Parcel in) {
        this.token = in.readString();
        this.timeLimit = in.readInt();
    }

    public static ConnectOption obtain(String token, int timeLimit) {
        return new ConnectOption(token, timeLimit);
    }

    public String getToken() {
        return token;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeInt(timeLimit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConnectOption> CREATOR = new Creator<ConnectOption>() {
        @Override
        public ConnectOption createFromParcel(Parcel source) {
            return new ConnectOption(source);
        }

        @Override
        public ConnectOption[] newArray(int size) {
            return new ConnectOption[size];
        }
    };
}
