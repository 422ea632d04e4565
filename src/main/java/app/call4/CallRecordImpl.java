/*
 * Final-field holder for one page of synced call records: the records, the deleted-record entries,
 * whether more pages exist, the sync time and the last-read call id. These map onto CallRoom's
 * getters in order: getTracks, getUsers, isActive, getStartTime and getRoomId return records,
 * deletedRecords, hasMore, syncTime and lastReadCallId.
 */
package app.call4;

import java.util.ArrayList;

import call.model.CallInfo;
import call.model.CallRoom;
import call.model.UserIdentity;

public class CallRecordImpl extends CallRoom {
    public final ArrayList<CallInfo> records;
    public final ArrayList<UserIdentity> deletedRecords;
    public final boolean hasMore;
    public final long syncTime;
    public final String lastReadCallId;

    public CallRecordImpl(
            ArrayList<CallInfo> records,
            ArrayList<UserIdentity> deletedRecords,
            boolean hasMore,
            long syncTime,
            String lastReadCallId
    ) {
        // The lists are kept by reference, so later changes the caller makes to them show through
        // getTracks() and getUsers().
        this.records = records;
        this.deletedRecords = deletedRecords;
        this.hasMore = hasMore;
        this.syncTime = syncTime;
        this.lastReadCallId = lastReadCallId;
    }

    @Override
    public ArrayList<CallInfo> getTracks() {
        return records;
    }

    @Override
    public ArrayList<UserIdentity> getUsers() {
        return deletedRecords;
    }

    @Override
    public boolean isActive() {
        return hasMore;
    }

    @Override
    public long getStartTime() {
        return syncTime;
    }

    @Override
    public String getRoomId() {
        return lastReadCallId;
    }

    @Override
    public String toString() {
        // Lists are shown only by their size, and a null list prints as 0.
        return "CallRecordImpl{" +
                "recordArrayList=" + (records == null ? 0 : records.size()) +
                ", deletedRecords=" + (deletedRecords == null ? 0 : deletedRecords.size()) +
                ", hasMore=" + hasMore +
                ", syncTime=" + syncTime +
                ", mLastReadCallId='" + lastReadCallId + '\'' +
                '}';
    }
}
