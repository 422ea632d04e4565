package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How remote history is pulled: from which sent time, how many, in which order, and whether messages already stored locally come back too.
 */
public class RemoteHistoryMsgOption implements Parcelable {
    private long dataTime;
    private int count;
    private HistoryMessageOption.PullOrder order;
    private boolean includeLocalExistMessage;

    public RemoteHistoryMsgOption() {
    }

    protected RemoteHistoryMsgOption(Parcel in) {
        dataTime = in.readLong();
        count = in.readInt();
        String orderName = in.readString();
        order = orderName == null ? null : HistoryMessageOption.PullOrder.valueOf(orderName);
        includeLocalExistMessage = in.readInt() == 1;
    }

    public static final Creator<RemoteHistoryMsgOption> CREATOR = new Creator<RemoteHistoryMsgOption>() {
        @Override
        public RemoteHistoryMsgOption createFromParcel(Parcel in) {
            return new RemoteHistoryMsgOption(in);
        }

        @Override
        public RemoteHistoryMsgOption[] newArray(int size) {
            return new RemoteHistoryMsgOption[size];
        }
    };

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public HistoryMessageOption.PullOrder getOrder() {
        return order;
    }

    public void setOrder(HistoryMessageOption.PullOrder order) {
        this.order = order;
    }

    public boolean isIncludeLocalExistMessage() {
        return includeLocalExistMessage;
    }

    public void setIncludeLocalExistMessage(boolean includeLocalExistMessage) {
        this.includeLocalExistMessage = includeLocalExistMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dataTime);
        dest.writeInt(count);
        dest.writeString(order == null ? null : order.name());
        dest.writeInt(includeLocalExistMessage ? 1 : 0);
    }
}
