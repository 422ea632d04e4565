package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Read receipts of a group message (version 2): whether the current user answered the request,
 * how many of the members read it, of how many, and who.
 */
public class GroupReadReceiptInfoV2 implements Parcelable {
    private boolean hasRespond;
    private int readCount;
    private int totalCount;
    private List<GroupMessageReader> respondUserIdList = new ArrayList<>();

    public GroupReadReceiptInfoV2() {
    }

    protected GroupReadReceiptInfoV2(Parcel in) {
        hasRespond = in.readByte() != 0;
        readCount = in.readInt();
        totalCount = in.readInt();
        respondUserIdList = in.createTypedArrayList(GroupMessageReader.CREATOR);
    }

    public boolean hasRespond() {
        return hasRespond;
    }

    public void setHasRespond(boolean hasRespond) {
        this.hasRespond = hasRespond;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<GroupMessageReader> getRespondUserIdList() {
        return respondUserIdList;
    }

    public void setRespondUserIdList(List<GroupMessageReader> respondUserIdList) {
        this.respondUserIdList = respondUserIdList == null ? null : new ArrayList<>(respondUserIdList);
    }

    /**
     * The receipts as the stored message keeps them: hasRespond, readCount, totalCount and the
     * readers (userId, readTime) under respondUserIdList.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("hasRespond", hasRespond);
            json.put("readCount", readCount);
            json.put("totalCount", totalCount);
            JSONArray readers = new JSONArray();
            if (respondUserIdList != null) {
                for (GroupMessageReader reader : respondUserIdList) {
                    JSONObject item = new JSONObject();
                    item.put("userId", reader.getUserId());
                    item.put("readTime", reader.getReadTime());
                    readers.put(item);
                }
            }
            json.put("respondUserIdList", readers);
        } catch (JSONException e) {
            // Only values of the JSON types are put, so this does not happen.
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasRespond ? 1 : 0));
        dest.writeInt(readCount);
        dest.writeInt(totalCount);
        dest.writeTypedList(respondUserIdList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupReadReceiptInfoV2> CREATOR = new Creator<GroupReadReceiptInfoV2>() {
        @Override
        public GroupReadReceiptInfoV2 createFromParcel(Parcel in) {
            return new GroupReadReceiptInfoV2(in);
        }

        @Override
        public GroupReadReceiptInfoV2[] newArray(int size) {
            return new GroupReadReceiptInfoV2[size];
        }
    };
}
