/*
 * Holds cached conversation lists keyed by a string id and carries them through an Android Parcel.
 * Callers fill the map through setCacheConversations or getCacheConversationMap. writeToParcel
 * writes it with writeMap, and CREATOR or readFromParcel read it back using the
 * BaseCacheConversation class loader. Writing tries the live map, then a HashMap copy, then a null
 * map, rewinding the parcel between attempts.
 */
package com.qualatec.im.conversation.cache;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.im2.CrashReporter;

public class ConversationCacheParcelable implements Parcelable {

    private ConcurrentHashMap<String, List<BaseCacheConversation>> mCacheConversationMap;

    public ConversationCacheParcelable() {
        if (mCacheConversationMap == null) {
            mCacheConversationMap = new ConcurrentHashMap<>();
        }
    }

    public ConcurrentHashMap<String, List<BaseCacheConversation>> getCacheConversationMap() {
        if (mCacheConversationMap == null) {
            mCacheConversationMap = new ConcurrentHashMap<>();
        }
        return mCacheConversationMap;
    }

    public ConversationCacheParcelable(Parcel in) {
        if (mCacheConversationMap == null) {
            mCacheConversationMap = new ConcurrentHashMap<>();
        }
        // readMap puts the parcel's entries into the map it is given, so the field stays a
        // ConcurrentHashMap.
        in.readMap(mCacheConversationMap, BaseCacheConversation.class.getClassLoader());
    }

    /**
     * Adds the parcel's entries to the current map: keys absent from the parcel stay, and matching
     * keys are replaced.
     */
    public void readFromParcel(Parcel in) {
        if (mCacheConversationMap == null) {
            mCacheConversationMap = new ConcurrentHashMap<>();
        }
        in.readMap(mCacheConversationMap, BaseCacheConversation.class.getClassLoader());
    }

    /**
     * A second call with the same id replaces the earlier list.
     */
    public void setCacheConversations(String conversationId, List<BaseCacheConversation> cacheConversations) {
        getCacheConversationMap().put(conversationId, cacheConversations);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Recorded so that a failed write can be cut back to exactly where this object's data
        // began.
        int start = dest.dataPosition();
        try {
            dest.writeMap(mCacheConversationMap);
        } catch (BadParcelableException exception) {
            // Drop the partly written map, then retry with a plain HashMap copy of the cache
            dest.setDataSize(start);
            dest.setDataPosition(start);
            if (mCacheConversationMap != null) {
                // The copy holds the same list objects; only the outer map differs.
                Map<String, List<BaseCacheConversation>> newCacheConversationMap = new HashMap<>(mCacheConversationMap.size());
                for (Map.Entry<String, List<BaseCacheConversation>> item : mCacheConversationMap.entrySet()) {
                    newCacheConversationMap.put(item.getKey(), item.getValue());
                }
                try {
                    dest.writeMap(newCacheConversationMap);
                } catch (BadParcelableException retryException) {
                    dest.setDataSize(start);
                    dest.setDataPosition(start);
                    // Writing a null map still leaves a map record at this position for the
                    // reader.
                    dest.writeMap(null);
                    String err = Log.getStackTraceString(retryException);
                    UmbrellaLog.i(1, LogTag.COMMON_S, "method|error", "ConversationCacheParcelable#writeToParcel", err);
                    CrashReporter.log(err);
                }
            }
        } catch (Exception exception) {
            String err = Log.getStackTraceString(exception);
            UmbrellaLog.i(1, LogTag.COMMON_S, "method|error", "ConversationCacheParcelable#writeToParcel", err);
            CrashReporter.log(err);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConversationCacheParcelable> CREATOR = new Creator<ConversationCacheParcelable>() {
        @Override
        public ConversationCacheParcelable createFromParcel(Parcel in) {
            return new ConversationCacheParcelable(in);
        }

        @Override
        public ConversationCacheParcelable[] newArray(int size) {
            return new ConversationCacheParcelable[size];
        }
    };
}
