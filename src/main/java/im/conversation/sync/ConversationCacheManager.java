/*
 * Converts the conversation list between UI models and serializable cache models, and stores it
 * per cache key through ConversationCacheMMKV. It also has a preload path so the first screen can
 * get the list without waiting. cacheConversations maps UI items to cache items and writes them;
 * getConversations and loadCachedConversations read them back through convertToUiConversations.
 * preload records the key, sets loading and reads the store on TaskExecutor via loadConversations.
 * requestConversations then takes the ready list, parks its callback until that read ends, or
 * reads the store itself. The preload fields are shared between threads and guarded by the
 * instance monitor in preload, loadConversations and requestConversations.
 */
package im.conversation.sync;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.conversation.cache.BaseCacheConversation;
import com.qualatec.im.conversation.cache.CacheBroadcastConversation;
import com.qualatec.im.conversation.cache.CacheEncryptedConversation;
import com.qualatec.im.conversation.cache.CacheGatheredConversation;
import com.qualatec.im.conversation.cache.CacheGroupConversation;
import com.qualatec.im.conversation.cache.CacheOfficialAccountConversation;
import com.qualatec.im.conversation.cache.CachePublicServiceConversation;
import com.qualatec.im.conversation.cache.CacheSingleConversation;
import com.qualatec.im.conversation.cache.ConversationCacheMMKV;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.im.conversationlist.model.BroadcastConversation;
import com.qualatec.im.conversationlist.model.EncryptedConversation;
import com.qualatec.im.conversationlist.model.GatheredConversation;
import com.qualatec.im.conversationlist.model.GroupConversation;
import com.qualatec.im.conversationlist.model.OfficialAccountConversation;
import com.qualatec.im.conversationlist.model.PublicServiceConversation;
import com.qualatec.im.conversationlist.model.SingleConversation;
import com.qualatec.im.db.action.query.OrgInfoWithMemberRoleEntity;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.navigation.ExternalOrgManager;
import app.navigation.OrgDataCacheManager;
import app.util5.AppContext;
import app.util5.TaskExecutor;

import kotlin.jvm.functions.Function1;

/**
 * 会话列表数据的缓存和预加载。
 */
public class ConversationCacheManager {

    private static final String TAG = "ConversationCacheManager";
    /**
     * Result of a finished preload that no caller has taken yet. getConversations or
     * requestConversations hand it out at most once and then set it back to null.
     */
    public List<BaseUiConversation> pendingConversations;
    /**
     * Callback of a requestConversations call that arrived while the preload was running;
     * loadConversations calls it and clears it. Only one is held, so a later request during the
     * same preload replaces an earlier one, and the earlier one is not called.
     */
    public Function1<List<BaseUiConversation>, Void> pendingCallback;
    /**
     * Key of the last preload. Requests for any other key ignore the preload state and read the
     * store directly.
     */
    public String cacheKey;
    /**
     * True from preload until loadConversations has its result. While it is true,
     * requestConversations parks its callback instead of starting another read.
     */
    private boolean loading;

    public ConversationCacheManager() {
    }

    /**
     * The holder class defers creating the shared instance until getInstance first touches it, and
     * class initialization makes that creation happen once.
     */
    public static class SingletonHolder {
        public static final ConversationCacheManager instance = new ConversationCacheManager();
    }

    public static ConversationCacheManager getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * 把给定的目标ID与会话列表数据加到缓存里面。
     *
     * @param cacheKey         会话列表的缓存键
     * @param uiConversations 会话列表
     */
    public void cacheConversations(String cacheKey, List<BaseUiConversation> uiConversations) {
        // An empty key or null list writes nothing, so the stored list stays as it was. An empty
        // list is still passed to the store.
        if (TextUtils.isEmpty(cacheKey) || uiConversations == null) {
            return;
        }
        long t1 = System.currentTimeMillis();
        // Iterates a copy taken here, so later changes to the caller's list do not affect this
        // pass.
        List<BaseUiConversation> copyed = new ArrayList<>(uiConversations);
        List<BaseCacheConversation> list = new ArrayList<>(copyed.size());

        // Each UI subclass maps to its cache subclass. Group and gathered items also carry their
        // preview prefix, and gathered items the last target id. Items of any other type are
        // logged and left out of the stored list, so they are missing after a restore.
        for (BaseUiConversation c : copyed) {
            BaseCacheConversation bc;
            if (c instanceof GroupConversation) {
                bc = new CacheGroupConversation();
                ((CacheGroupConversation) bc).setPreString(((GroupConversation) c).getPreString());
            } else if (c instanceof GatheredConversation) {
                bc = new CacheGatheredConversation();
                ((CacheGatheredConversation) bc).setLastTargetId(((GatheredConversation) c).getLastTargetId());
                ((CacheGatheredConversation) bc).setPreString(((GatheredConversation) c).getPreString());
            } else if (c instanceof PublicServiceConversation) {
                bc = new CachePublicServiceConversation();
            } else if (c instanceof SingleConversation) {
                bc = new CacheSingleConversation();
            } else if (c instanceof EncryptedConversation) {
                bc = new CacheEncryptedConversation();
            }else if (c instanceof OfficialAccountConversation) {
                bc = new CacheOfficialAccountConversation();
            }else if (c instanceof BroadcastConversation) {
                bc = new CacheBroadcastConversation();
            } else {
                Logger.get().e(TAG, "Get an unknown Conversation type " + c.getClass().getName());
                continue;
            }
            // Fields common to all types are copied after the type-specific ones.
            // convertToUiConversations copies the same set back, so a field added on one side must
            // be added on the other or it is lost in the round trip.
            bc.setCore(c.getCore());
            bc.setType(c.getType());
            bc.setDisappearingConversation(c.isDisappearingConversation());
            bc.setConversationTime(c.getConversationTime());
            bc.setGroupMemberCount(c.getGroupMemberCount());
            bc.setGroupDeliverNumber(c.getGroupDeliverNumber());
            bc.setGroupReadStatus(c.getGroupReadStatus());
            bc.setStranger(c.isStranger());
            bc.setReadNum(c.getReadNum());
            bc.setConversationContent(c.getConversationContent());
            bc.setmConversationContentSender(c.getConversationContentSender());
            bc.setReadReceiptStatus(c.getReadReceiptStatus());
            bc.setTying(c.isTying());
            bc.setOrgShortName(c.getOrgShortName());
            bc.setExternal(c.isExternal());
            bc.setConversationTag(c.getConversationTag());
            list.add(bc);
        }

        // The whole converted list is written in one call under the key.
        ConversationCacheMMKV.getInstance().cache(cacheKey, list);

        Logger.get().d(TAG, "cacheConversations duration " + (System.currentTimeMillis() - t1));
    }


    /**
     * 清除缓存数据
     */
    public void clearCache(String domainUrl) {
        // The argument is used as the cache key. Clearing writes an empty list under it instead of
        // removing the entry, and an empty key does nothing.
        if (!TextUtils.isEmpty(domainUrl)) {
            ArrayList<BaseCacheConversation> list = new ArrayList<>();
            ConversationCacheMMKV.getInstance().cache(domainUrl, list);
        }
    }

    /**
     * Rebuilds UI conversations from cached ones in the same order and binds each to the given
     * context. A null or empty input gives a new empty list, and unknown cache types are logged
     * and skipped. The organization short name is resolved again from the organization managers,
     * with the cached one as fallback. onConversationUpdate runs only after every field is set, so
     * whatever it derives sees the restored values.
     */
    public final List<BaseUiConversation> convertToUiConversations(Context context, List<BaseCacheConversation> cacheConversations) {
        long t2 = System.currentTimeMillis();
        List<BaseUiConversation> list;
        if (cacheConversations == null || cacheConversations.size() == 0) {
            list = new ArrayList<>(0);
        } else {
            list = new ArrayList<>();
            for (int i = 0; i < cacheConversations.size(); i++) {
                Object o = cacheConversations.get(i);
                if (o instanceof BaseCacheConversation) {
                    BaseCacheConversation coreConv = (BaseCacheConversation) o;
                    if (coreConv == null) {
                        UmbrellaLog.e(1, LogTag.IM_E, "class|method|json", "ConversationCacheManager",
                                "convertToUiConversation", "is null.");
                        continue;
                    }

                    BaseUiConversation conv;
                    if (coreConv instanceof CacheGroupConversation) {
                        conv = new GroupConversation();
                        ((GroupConversation) conv).setPreString(((CacheGroupConversation) coreConv).getPreString());
                    } else if (coreConv instanceof CacheGatheredConversation) {
                        conv = new GatheredConversation();
                        ((GatheredConversation) conv).setLastTargetId(((CacheGatheredConversation) coreConv).getLastTargetId());
                        ((GatheredConversation) conv).setPreString(((CacheGatheredConversation) coreConv).getPreString());
                    } else if (coreConv instanceof CacheSingleConversation) {
                        conv = new SingleConversation();
                    } else if (coreConv instanceof CacheEncryptedConversation) {
                        conv = new EncryptedConversation();
                    } else if (coreConv instanceof CachePublicServiceConversation) {
                        conv = new PublicServiceConversation();
                    }else if (coreConv instanceof CacheOfficialAccountConversation) {
                        conv = new OfficialAccountConversation();
                    }else if (coreConv instanceof CacheBroadcastConversation) {
                        conv = new BroadcastConversation();
                    } else {
                        Logger.get().e(TAG, "Get an unknown cache Conversation type " + coreConv.getClass().getName());
                        continue;
                    }
                    conv.setContext(context);
                    conv.setCore(coreConv.getCore());
                    conv.setType(coreConv.getType());
                    conv.setDisappearingConversation(coreConv.isDisappearingConversation());
                    conv.setConversationTime(coreConv.getConversationTime());
                    conv.setGroupMemberCount(coreConv.getGroupMemberCount());
                    conv.setGroupDeliverNumber(coreConv.getGroupDeliverNumber());
                    conv.setGroupReadStatus(coreConv.getGroupReadStatus());
                    conv.setStranger(coreConv.isStranger());
                    conv.setReadNum(coreConv.getReadNum());
                    // 会话内容的换行替换为空格，并只保留前40个字符。
                    Spannable conversationContent = coreConv.getConversationContent();
                    SpannableStringBuilder cutContentSb = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(conversationContent)) {
                        String contentReplaceAll = conversationContent.toString().replaceAll("\n", " ");
                        // For example, a 55-character preview keeps characters 0 to 39, while a
                        // 40-character one is kept whole. Spans are dropped because only the text
                        // is copied, and null or empty content yields an empty builder, never
                        // null.
                        if (contentReplaceAll.length() > 40) {
                            String contentSub = contentReplaceAll.substring(0, 40);
                            cutContentSb.append(contentSub);
                        } else {
                            cutContentSb.append(contentReplaceAll);
                        }
                    }
                    conv.setConversationContent(cutContentSb);

                    conv.setConversationContentSender(coreConv.getmConversationContentSender());
                    conv.setTying(coreConv.isTying());
                    conv.setReadReceiptStatus(coreConv.getReadReceiptStatus());
                    //外部会话，使用外部组织的简称
                    if (Consts.EXTERNAL_CONVERSATION_TAG.equals(coreConv.getConversationTag())) {
                        // External organizations are found by the conversation's channel id. The
                        // short name is used, or the full name when the short name is empty. The
                        // cached name is used only when the organization is not known.
                        OrgInfoWithMemberRoleEntity org = ExternalOrgManager.getInstance().getOrgByCode(coreConv.getCore().getChannelId());
                        if (org != null) {
                            conv.setOrgShortName(TextUtils.isEmpty(org.getShortName()) ? org.getOrgName() : org.getShortName());
                        }else {
                            conv.setOrgShortName(coreConv.getOrgShortName());
                        }
                    }else {//内部会话，这里要更新下标签的信息
                        // Internal conversations look up the display name by the conversation tag
                        // and fall back to the cached short name when the lookup is empty.
                        String orgDisplayName = OrgDataCacheManager.getInstance().getOrgDisplayName(coreConv.getConversationTag());
                        if(TextUtils.isEmpty(orgDisplayName)){
                            orgDisplayName = coreConv.getOrgShortName();
                        }
                        conv.setOrgShortName(orgDisplayName);
                    }
                    conv.setExternal(coreConv.isExternal());
                    conv.setConversationTag(coreConv.getConversationTag());
                    conv.onConversationUpdate(conv.getCore());
                    list.add(conv);
                }
            }
            // Timing is logged only when there was something to convert.
            Logger.get().d(TAG, "convertToUiConversation duration " + (System.currentTimeMillis() - t2));
        }
        return list;
    }

    /**
     * Runs on TaskExecutor after preload and reads through getConversations. Under the lock it
     * ends the loading phase and either takes a parked callback or keeps the result as
     * pendingConversations, never both. The callback runs on the executor thread after the lock is
     * released.
     */
    public final void loadConversations(String cacheKey) {
        List<BaseUiConversation> convs = getConversations(AppContext.getInstance().getApplication(), cacheKey);
        Function1<List<BaseUiConversation>, Void> callback;
        synchronized (this) {
            loading = false;
            callback = pendingCallback;
            pendingCallback = null;
            if (callback == null) {
                pendingConversations = convs;
            }
        }
        if (callback != null) {
            callback.invoke(convs);
        }
    }


    /**
     * Reads and converts the list for the key and always answers through the callback, with an
     * empty list when the store has nothing for the key. The store result is used without a null
     * check.
     */
    public final void loadCachedConversations(String cacheKey, Function1<List<BaseUiConversation>, Void> callback, Context context) {
        long t1 = System.currentTimeMillis();

        List<BaseCacheConversation> cacheConversations = ConversationCacheMMKV.getInstance().getCacheConversations(cacheKey);

        if (cacheConversations.isEmpty()) {
            // 无缓存
            callback.invoke(Collections.emptyList());
            return;
        }

        List<BaseUiConversation> convs = convertToUiConversations(context, cacheConversations);
        Logger.get().d(TAG, "Conversation list cache success duration " + (System.currentTimeMillis() - t1));

        callback.invoke(convs);
    }


    /**
     * 开始预加载给定会话列表ID的会话列表缓存。
     *
     * @param cacheKey 缓存键
     */
    public void preload(String cacheKey) {
        // The key and loading flag are set before the task is queued. A requestConversations call
        // for this key made right after preload returns therefore parks its callback instead of
        // starting a second read.
        synchronized (this) {
            this.cacheKey = cacheKey;
            loading = true;
        }
        // The lambda captures the parameter, not the field, so a later preload for another key
        // does not change which key this task reads.
        TaskExecutor.getInstance().execute(()->loadConversations(cacheKey));
    }

    /**
     * 获取给定目标和会话列表的缓存数据，用于展示。
     *
     * @param context  上下文
     * @param cacheKey 缓存键
     * @return 会话列表数据
     */
    public List<BaseUiConversation> getConversations(Context context, String cacheKey) {
        // A pending preload result for the same key is returned once as a copy and then cleared;
        // this check does not take the lock. An empty pending list falls through to a store read.
        if (TextUtils.equals(cacheKey, this.cacheKey) && !CollectionUtils.isEmpty(this.pendingConversations)) {
            List<BaseUiConversation> pendingCopy = new ArrayList<>(this.pendingConversations);
            pendingConversations = null;
            return pendingCopy;
        }
        long t1 = System.currentTimeMillis();

        List<BaseCacheConversation> cacheConversations = ConversationCacheMMKV.getInstance().getCacheConversations(cacheKey);

        // With no cached data the result is a new empty list, never null.
        if (cacheConversations.isEmpty()) {
            // 无缓存

            return new ArrayList<>(0);
        }

        List<BaseUiConversation> convs = convertToUiConversations(context, cacheConversations);

        Logger.get().d(TAG, "Conversation list cache success duration " + (System.currentTimeMillis() - t1));
        return convs;
    }

    /**
     * 请求给定目标和会话列表的会话列表数据。
     *
     * @param context  上下文
     * @param cacheKey 缓存键
     * @param callback 回调
     */
    public void requestConversations(Context context, String cacheKey, Function1<List<BaseUiConversation>, Void> callback) {
        // For the preloaded key, the callback gets the pending list now if it is non-empty.
        // Otherwise, while the preload runs, the callback is parked for loadConversations to call
        // on the executor thread; after it, the store is read on the executor.
        // Other keys are read on the executor.
        synchronized (this) {
            // Keys are compared with TextUtils.equals, so two null keys count as equal.
            if (TextUtils.equals(cacheKey, this.cacheKey)) {
                if (CollectionUtils.isEmpty(pendingConversations)) {
                    if (loading) {
                        pendingCallback = callback;
                    } else {
                        TaskExecutor.getInstance().submit(() -> loadCachedConversations(cacheKey, callback, context));
                    }
                } else {
                    // The callback runs on the calling thread while the lock is held. It receives
                    // the pending list object itself, whereas getConversations returns a copy.
                    callback.invoke(pendingConversations);
                    pendingConversations = null;
                }
            } else {
                TaskExecutor.getInstance().submit(() -> loadCachedConversations(cacheKey, callback, context));
            }
        }

    }
}
