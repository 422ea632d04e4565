package cn.rongcloud.calllib.api;

import java.util.ArrayList;

/** One page of the user's call records, with the records deleted since and the read mark. */
public abstract class RCCallRecord {
    public abstract ArrayList<RCDeletedRecords> getDeletedRecords();

    public abstract String getLastReadCallId();

    public abstract ArrayList<RCRecord> getRecordArrayList();

    public abstract long getSyncTime();

    public abstract boolean isHasMore();
}
