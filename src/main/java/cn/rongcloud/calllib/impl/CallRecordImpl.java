/*
 * Immutable result of one call-record sync. It holds the records, the deleted records, the hasMore
 * flag, the sync time and the last read call ID, all fixed in the constructor. The getters return
 * exactly what was passed in; nothing here computes or checks these values.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCDeletedRecords;
import cn.rongcloud.calllib.api.RCRecord;

import java.util.ArrayList;

public class CallRecordImpl extends RCCallRecord {
    final private ArrayList<RCRecord> recordArrayList;
    final private ArrayList<RCDeletedRecords> deletedRecords;
    final private boolean hasMore;
    final private long syncTime;
    final private String mLastReadCallId;

    public CallRecordImpl(ArrayList<RCRecord> recordArrayList,
                          ArrayList<RCDeletedRecords> deletedRecords,
                          boolean hasMore,
                          long syncTime,
                          String lastReadCallId) {
        // The lists are stored by reference, not copied, so callers that change them after
        // construction or through the getters change this object's contents.
        this.recordArrayList = recordArrayList;
        this.deletedRecords = deletedRecords;
        this.hasMore = hasMore;
        this.syncTime = syncTime;
        mLastReadCallId = lastReadCallId;
    }

    @Override
    public ArrayList<RCDeletedRecords> getDeletedRecords() {
        return deletedRecords;
    }

    @Override
    public String getLastReadCallId() {
        return mLastReadCallId;
    }

    @Override
    public ArrayList<RCRecord> getRecordArrayList() {
        return recordArrayList;
    }

    @Override
    public long getSyncTime() {
        return syncTime;
    }

    @Override
    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public String toString() {
        // Prints only list sizes, with 0 for a null list, so a null list and an empty list log the
        // same way.
        return "CallRecordImpl{" +
                "recordArrayList=" + (recordArrayList == null ? 0 : recordArrayList.size()) +
                ", deletedRecords=" + (deletedRecords == null ? 0 : deletedRecords.size()) +
                ", hasMore=" + hasMore +
                ", syncTime=" + syncTime +
                ", mLastReadCallId='" + mLastReadCallId + '\'' +
                '}';
    }
}
