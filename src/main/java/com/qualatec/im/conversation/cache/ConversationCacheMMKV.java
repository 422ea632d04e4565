/*
 * Keeps per-user conversation lists in an MMKV store with the ID conversation, keyed by the
 * current user ID, together with a layout version number. The single instance holds the decoded
 * cache for the current user in memory and reloads it from MMKV when nothing is loaded yet or the
 * current user ID has changed. cache() stores a list under a load type and writes the whole
 * per-user object back, and getCacheConversations() returns the list for a load type. Both are
 * synchronized on the instance, so the user check and the loading run one at a time.
 */
package com.qualatec.im.conversation.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ConversationCacheMMKV {
  private static final String TAG = "ConversationCacheMMKV";
  private static final String CACHE_VERSION_KEY = "cache_version";
  /**
   * Layout version stored under cache_version. Stored data is decoded only when the stored value
   * equals this one, and cache() clears the store when they differ.
   */
  private static final int CACHE_VERSION = 1001;
  private final MMKV mMMKV;
  /**
   * A value of -1 means the stored version has not yet been read in this process.
   */
  private int mCurrentCacheVersion = -1;
  /**
   * User ID whose data conversationCacheParcelable currently holds; it is compared on every access
   * to detect a user switch.
   */
  private String mCacheUserId;


  private static final ConversationCacheMMKV sInstance = new ConversationCacheMMKV();
  private ConversationCacheParcelable conversationCacheParcelable;

  private ConversationCacheMMKV() {
    mMMKV = MMKV.mmkvWithID("conversation");
    mCacheUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
  }

  private int getCacheVersion() {
    return mMMKV.getInt(CACHE_VERSION_KEY, -1);
  }

  /**
   * 获取会话缓存数据
   *
   * @return 存在数据则返回，否则返回null
   */
  @Nullable
  private ConversationCacheParcelable getConversationCacheFromMMKV() {
    // Returns null on a version mismatch, an empty user ID, or any decode failure (the exception
    // is swallowed); callers then start from an empty cache.
    ConversationCacheParcelable cache = null;
    int cacheVersion = getCacheVersion();
    if (CACHE_VERSION != cacheVersion) {
      return cache;
    }
    String sid = UserCacheInfoManager.getInstance().getCurrentUserId();
    if (TextUtils.isEmpty(sid)) {
      return cache;
    }
    try {
      cache = mMMKV.decodeParcelable(sid, ConversationCacheParcelable.class);
    } catch (Exception ignore) {
    }
    return cache;
  }

  private synchronized ConversationCacheParcelable getConversationCacheParcelable() {
    boolean forceRefresh = false;
    String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
    // Example: the cache is loaded for user A and the current user is now B. The IDs differ, so
    // the flag forces B's entry to be decoded instead of serving A's data.
    if (!TextUtils.equals(mCacheUserId, userId)) {
      mCacheUserId = userId;
      forceRefresh = true;
    }
    if (conversationCacheParcelable == null || forceRefresh) {
      ConversationCacheParcelable cacheFromMMKV = getConversationCacheFromMMKV();
      if (cacheFromMMKV == null) {
        // Falls back to an empty cache, so this method never returns null.
        cacheFromMMKV = new ConversationCacheParcelable();
      }
      conversationCacheParcelable = cacheFromMMKV;
    }
    return conversationCacheParcelable;
  }

  /**
   * 缓存会话
   */
  public synchronized void cache(String loadType, List<BaseCacheConversation> cacheConversations) {
    Logger.get().d(TAG,
        "ConversationCacheMMKV handleConversationResult conversation cache start");
    String currUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
    if (!TextUtils.isEmpty(currUserId)) {
      ConversationCacheParcelable cache = getConversationCacheParcelable();

      cache.setCacheConversations(loadType, cacheConversations);

      // The stored version is read once per process. When it differs, data stored in another
      // layout is cleared and the version is written once, which avoids a write on every call.
      if (mCurrentCacheVersion == -1) {
        mCurrentCacheVersion = getCacheVersion();
      }

      // Example: a fresh store returns -1, which differs from 1001. clearAll then removes every
      // user's entry in this store before the version is written, and later calls skip this block.
      if (mCurrentCacheVersion != CACHE_VERSION) {
        mMMKV.clearAll();
        mMMKV.putInt(CACHE_VERSION_KEY, CACHE_VERSION);
        mCurrentCacheVersion = CACHE_VERSION;
      }

      // The whole per-user object is written under the current user ID, so every load type it
      // holds is saved together.
      mMMKV.encode(currUserId, cache);
    }
    Logger.get().d(TAG,
        "ConversationCacheMMKV handleConversationResult conversation cache end");
  }

  /**
   * 获取缓存的会话信息
   */
  @NonNull
  public synchronized List<BaseCacheConversation> getCacheConversations(String loadType) {
    Logger.get().d(TAG,
        "ConversationCacheMMKV handleConversationResult getCacheConversations cache start");
    ConversationCacheParcelable conversationCache = getConversationCacheParcelable();
    if (conversationCache == null || TextUtils.isEmpty(loadType)) {
      Logger.get().d(TAG, "Conversation cache is null ");
      return new ArrayList<>(0);
    }
    ConcurrentHashMap<String, List<BaseCacheConversation>> map =
        conversationCache.getCacheConversationMap();
    if (map == null || map.size() == 0) {
      Logger.get().d(TAG, "Conversation cache is empty ");
      return new ArrayList<>(0);
    }

    // A load type with no stored list yields a new empty list rather than null, which keeps the
    // @NonNull contract.
    List<BaseCacheConversation> conversationList = map.get(loadType);
    if (conversationList == null) {
      Logger.get().d(TAG, "not contains conversation cache of " + loadType);
      return new ArrayList<>(0);
    }
    Logger.get().d(TAG,
        "ConversationCacheMMKV handleConversationResult getCacheConversations cache end");
    return conversationList;
  }

  public static ConversationCacheMMKV getInstance() {
    return sInstance;
  }
}
