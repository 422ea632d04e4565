/*
 * Keeps a persistent FIFO queue of conversation read-status syncs, private read receipts, group
 * read-receipt responses and voice-played notices, and sends them one at a time on a dedicated
 * handler thread. New beans go into the queue and into a map keyed by the bean's map key.
 * beginResend sets the processing flag and asks the subclass, through scheduleLoop, to drive the
 * loop. Each send reports back through ResendCallback and the shared ResendListenerManager. The
 * queue is written to a key-value store and the per-key latest record to MMKV, both under the
 * current user id, and recoverFromStorage rebuilds queue and map from them. initHandler must run
 * before any scheduling or store access, since it creates the handler and sets the store name.
 */
package resend;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.WorkerThread;

import app.util.GsonUtils;
import util.LogUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.imkit.message.PrivateVoicePlayedNotifyMessage;
import com.qualatec.imkit.resend.bean.PrivateRRAndSRSMaxRecordBean;
import com.qualatec.imkit.resend.bean.RRAndSRSResendBean;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ReadReceiptV2Manager;
import io.rong.imlib.AbstractCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.im2.CrashReporter;
import app.upload2.ResendScheduler;
import app.util5.KeyValueStore;

public abstract class BaseResendQueueProvider implements ResendScheduler {

    /**
     * Put in front of every log line so that log output from different providers can be told
     * apart.
     */
    public String logPrefix;

    //Send을 관리하기 위한 변수
    public Handler handler;

    /**
     * Opened on first use by getMmkv under a fixed id, and holds only the max record, keyed by
     * user id.
     */
    public MMKV mmkv;
    /**
     * Opened on first use by getKvStore from storeName, and holds the serialized queue, keyed by
     * user id.
     */
    public KeyValueStore kvStore;
    public String storeName;

    /**
     * Holds the latest bean for each map key. The queue may hold several beans with one key, but
     * the map points at the one added last.
     */
    public ConcurrentHashMap<String, RRAndSRSResendBean> resendMap;
    /**
     * Beans still to send, in order. Only the head is ever sent, and removal always takes the
     * head.
     */
    public ConcurrentLinkedQueue<RRAndSRSResendBean> resendQueue;
    /**
     * Holds the most recent non-group bean per key; addToQueue uses it to drop beans that are not
     * newer. It is volatile for the double-checked lazy creation in getMaxRecord.
     */
    public volatile PrivateRRAndSRSMaxRecordBean maxRecord;
    /**
     * True while a send loop runs. beginResend checks it so that only one loop starts, and the
     * loop clears it when the queue empties or the connection is down.
     */
    public volatile boolean processing = false;
    /**
     * Set only after a non-empty stored queue has been restored, so a recovery that finds nothing
     * can be tried again later.
     */
    public volatile boolean recovered = false;

    /**
     * Runs recovery on the worker thread, so it is ordered with adds, removals and loop steps.
     */
    public void scheduleRecover() {
        if (handler == null) return;
        handler.post(this::recoverFromStorage);
    }

    /**
     * Removal is posted rather than run inline, so it is serialized with the other queue work on
     * the same thread.
     */
    public void scheduleRemove(RRAndSRSResendBean bean) {
        if (handler == null || bean == null) return;
        handler.post(() -> removeResendBean(bean));
    }

    /**
     * Clearing the flag lets the next beginResend start a new loop.
     */
    public void resetProcessing() {
        processing = false;
    }

    /**
     * Starts the loop unless the queue is empty or a loop is already marked as running. The check
     * and the set of processing rely on running on the worker thread, as the annotation marks.
     */
    @WorkerThread
    public void beginResend() {
        // An empty queue also resets processing, ending any loop that was still marked as running.
        if (getResendQueue().isEmpty()) {
            LogUtils.i("BaseRrAndSrsResendQueueProvider", logPrefix + "beginResend onChanged no message need resend");
            processing = false;
            return;
        }
        Logger.get().e("BaseRrAndSrsResendQueueProvider", logPrefix + " %%%% beginResend  mIsProcessing = " + processing);
        if (processing) {
            LogUtils.i("BaseRrAndSrsResendQueueProvider", logPrefix + "beginResend ConnectionStatus is resending");
            return;
        }
        // The flag is set before posting, so a second beginResend that arrives before the loop
        // runs returns early.
        processing = true;
        scheduleLoop();
    }

    /**
     * Replaces newResend's group list with the union of its own messages followed by oldResend's.
     * Repeats are dropped as judged by Message equals and hashCode, and the LinkedHashSet keeps
     * first-seen order. For example, new [m3, m1] and old [m1, m2] give [m3, m1, m2]. Both lists
     * must be non-null, and newResend's list must be modifiable.
     */
    public void mergeGroupSendTimes(RRAndSRSResendBean newResend, RRAndSRSResendBean oldResend) {
        LinkedHashSet<Message> mergedList = new LinkedHashSet<>();
        mergedList.addAll(newResend.getGroupMessageSendTimeList());
        mergedList.addAll(oldResend.getGroupMessageSendTimeList());
        // The union is copied out first, so clearing here loses nothing even if this list is one
        // of the sources.
        newResend.getGroupMessageSendTimeList().clear();
        newResend.getGroupMessageSendTimeList().addAll(mergedList);
    }

    /**
     * Builds a bean that is not yet queued; its payload depends on the type. Type 3 keeps the
     * given group message list, type 4 takes the message UID and the voice play time parsed from
     * the message extra, and every other type takes the message sent time. Target, channel and
     * conversation type are copied for every type, and isChannelRr is kept for the private receipt
     * call.
     */
    public RRAndSRSResendBean buildResendBean(Message message, int resendType, List<Message> groupRrList, boolean isChannelRr) {
        RRAndSRSResendBean newResend = new RRAndSRSResendBean();
        newResend.setResendType(resendType);
        newResend.setTargetId(message.getTargetId());
        newResend.setChannelId(message.getChannelId());
        newResend.setConversationType(message.getConversationType().getValue());
        if (resendType == 3) {
            newResend.setGroupMessageSendTimeList(groupRrList);
        } else if (resendType == 4) {
            newResend.setOriginMessageUid(message.getUId());
            newResend.setMessageListenedTime(MessageExtraUtils.deserializeExtraModel(message.getExtra()).getVoicePlayTime());
        } else {
            newResend.setMessageSendTime(message.getSentTime());
        }
        newResend.setReadReceiptEnabled(isChannelRr);
        return newResend;
    }

    /**
     * Creation is synchronized, so concurrent first callers get the same map.
     */
    public synchronized ConcurrentHashMap<String, RRAndSRSResendBean> getResendMap() {
        if (resendMap == null) {
            resendMap = new ConcurrentHashMap<>();
        }
        return resendMap;
    }

    /**
     * Uses the same lazy pattern as getResendMap, so the queue is created once and then shared.
     */
    public synchronized ConcurrentLinkedQueue<RRAndSRSResendBean> getResendQueue() {
        if (resendQueue == null) {
            resendQueue = new ConcurrentLinkedQueue<>();
        }
        return resendQueue;
    }

    /**
     * Double-checked lazy creation. The lock is the class object, so it is shared by every
     * provider instance, and recoverFromStorage may later swap in a stored record.
     */
    public PrivateRRAndSRSMaxRecordBean getMaxRecord() {
        if (maxRecord == null) {
            synchronized (BaseResendQueueProvider.class) {
                if (maxRecord == null) {
                    maxRecord = new PrivateRRAndSRSMaxRecordBean();
                }
            }
        }
        return maxRecord;
    }

    /**
     * Every provider opens MMKV with the same fixed id.
     */
    public final MMKV getMmkv() {
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID("RrAndSrsResend");
        }
        return mmkv;
    }

    /**
     * The store is cached on first use, so initHandler must already have set storeName before the
     * first call.
     */
    public final KeyValueStore getKvStore() {
        if (kvStore == null) {
            kvStore = KeyValueStore.getInstance(storeName);
        }
        return kvStore;
    }

    /**
     * Starts a new looper thread and binds handler to it. Every posted task (recover, add, remove,
     * loop step) then runs one at a time, in the order it was posted.
     */
    public void initHandler(String handlerName, String storeName) {
        HandlerThread handlerThread = new HandlerThread(handlerName);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.storeName = storeName;
    }

    /**
     * Returns true only for a non-null code whose value lies outside 20000 to 29999 and is none of
     * the four listed codes. For example, a value of 20604 gives false and the bean is dropped,
     * 30002 gives true unless it is a listed code, and null gives false.
     */
    public boolean shouldRetry(IRongCoreEnum.CoreErrorCode errorCode) {
        return errorCode != null
                && ((errorCode.getValue() < 20000 || errorCode.getValue() >= 30000)
                && (errorCode.getValue() != IRongCoreEnum.CoreErrorCode.RC_MSG_SIZE_OUT_OF_LIMIT.getValue()
                && errorCode.getValue() != IRongCoreEnum.CoreErrorCode.RC_CONN_USER_BLOCKED.getValue()
                && errorCode.getValue() != IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR.getValue()
                && errorCode.getValue() != IRongCoreEnum.CoreErrorCode.REJECTED_BY_BLACKLIST.getValue()));
    }

    /**
     * Does nothing without a current user id or once a recovery has succeeded. The max record is
     * read first, then the queue.
     */
    public final void recoverFromStorage() {
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(userId) || recovered) return;

        //최대 전송 시간에 대한 내용을 로컬에서 가져옴
        if (getMmkv() != null) {
            try {
                // A decode failure is logged and reported, and a null result is ignored; either
                // way the in-memory record stays as it was.
                PrivateRRAndSRSMaxRecordBean record = getMmkv().decodeParcelable(userId, PrivateRRAndSRSMaxRecordBean.class);
                if (record != null) maxRecord = record;
            } catch (Exception e) {
                String errorMessage = Log.getStackTraceString(e);
                CrashReporter.log(errorMessage);
                UmbrellaLog.d(1, "FCM-local_user_info", "action|errorMsg",
                        "decodeParcelable" + "#" + "PrivateRRAndSRSMaxRecordBean", errorMessage);
            }
        }
        //로컬에 저장되어 있는 Queue, Map를 복원
        if (getKvStore() != null) {
            // The stored value may be a bare JSON array or the object form that saveToStorage
            // writes.
            String shield = getKvStore().getString(userId);
            if (!TextUtils.isEmpty(shield)) {
                String json = shield;
                // 배열 형태로 저장된 데이터는 "data" 객체로 감싸서 파싱
                String wrapper = "{\"data\":" + shield + "}";
                if(shield.startsWith("[")) json = wrapper;
                // Unlike the MMKV read above, parse errors are not caught here and propagate out
                // of this call.
                JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
                if (jsonObject == null || jsonObject.isJsonNull()) return;
                JsonArray resendListArray = jsonObject.getAsJsonArray("data");
                // A missing or empty data array ends recovery without setting recovered.
                if (resendListArray == null || resendListArray.size() == 0) return;
                ConcurrentLinkedQueue<RRAndSRSResendBean> recoverMessageQueue = new ConcurrentLinkedQueue<>();
                for (JsonElement resendElement : resendListArray) {
                    RRAndSRSResendBean resend = GsonUtils.getGson()
                            .fromJson(resendElement, new ResendBeanTypeToken().getType());
                    recoverMessageQueue.add(resend);
                }
                if (recoverMessageQueue.isEmpty()) return;
                Logger.get().d("BaseRrAndSrsResendQueueProvider",
                        logPrefix + "recoverResendMessages from MMKV resendQueue.size = " + recoverMessageQueue.size());
                // Restored beans are added behind anything already queued, so beans added before
                // recovery are sent first.
                getResendQueue().addAll(recoverMessageQueue);
                // Rebuilds the key map from the whole queue and starts the loop before recovered
                // is set.
                recoverResendMap();
                recovered = true;
            }
        }
    }

    /**
     * Removes the queue head rather than looking the bean up. The caller passes the bean the loop
     * just sent, and that bean is the head, because only the head is sent and new beans go to the
     * tail. Map entries are not removed one by one; the whole map is cleared once the queue is
     * empty, and the result is saved at once.
     */
    public final void removeResendBean(RRAndSRSResendBean resendBean) {
        String key = resendBean.getMapKey();
        Logger.get().d("BaseRrAndSrsResendQueueProvider", logPrefix + "removeResendMessageByResendBean mapKey = " + key);
        getResendQueue().poll();
        if (getResendQueue().size() == 0) {
            getResendMap().clear();
        }
        saveToStorage();
    }

    /**
     * Walks the queue front to back, so the last bean with a given key ends up in the map. For
     * group beans (type 3), each later bean first takes in the earlier bean's message list. For
     * example, queue [A(k, [m1]), B(k, [m2])] leaves k mapped to B with [m2, m1]. Ends by calling
     * beginResend.
     */
    public final void recoverResendMap() {
        for (RRAndSRSResendBean resendData:getResendQueue()) {
            if (resendData != null) {
                String resendDataKey = resendData.getMapKey();
                Logger.get().d("BaseRrAndSrsResendQueueProvider", logPrefix + "recoverResendMapData from MMKV mapKey = " +  resendDataKey);
                RRAndSRSResendBean oldResendData = getResendMap().get(resendDataKey);
                if (oldResendData == null) {
                    getResendMap().put(resendDataKey, resendData);
                } else {
                    if (resendData.getResendType() == 3) {
                        mergeGroupSendTimes(resendData, oldResendData);
                    }
                    Logger.get().d("BaseRrAndSrsResendQueueProvider", logPrefix + "recoverResendMapData replace data ");
                    getResendMap().replace(resendDataKey, resendData);
                }
            }
        }
        beginResend();
    }

    /**
     * Writes the whole queue, as an object whose data field holds the array of beans, under the
     * current user id, and writes the max record to MMKV under the same id. Nothing is written
     * without a user id. It runs after every add and every removal, so storage matches the queue
     * as of the last change.
     */
    public void saveToStorage() {
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(userId)) return;

        //resendQueue 데이터를 로컬에 저장
        if(getKvStore() != null) {
            JsonArray array = new JsonArray(getResendQueue().size());
            for (RRAndSRSResendBean bean : getResendQueue()) {
                JsonElement el = GsonUtils.getGson().toJsonTree(bean, new TypeToken<RRAndSRSResendBean>() {}.getType());
                array.add(el.getAsJsonObject());
            }
            JsonObject wrapper = new JsonObject();
            wrapper.add("data", array);
            String json = GsonUtils.toJson(wrapper);
            Logger.get().d("BaseRrAndSrsResendQueueProvider", logPrefix + "saveResendMessages to MMKV");
            getKvStore().putString(userId, json);
        }
        //maxRecord는 MMKV에 저장
        if(getMmkv() != null) {
            getMmkv().encode(userId, getMaxRecord());
        }
    }

    /**
     * Marks the bean as sending, then makes one request chosen by type: 1 syncs conversation read
     * status with the stored send time, 2 sends a private read receipt, 3 sends a group
     * read-receipt response, and 4 sends a voice-played notice. Each outcome calls the given
     * callback first and then notifies the listeners in ResendListenerManager. A null bean is
     * ignored. mergeExisting reads the sending flag to choose between replace and put.
     */
    public void sendResend(RRAndSRSResendBean resendBean, final ResendCallback callback) {
        if (resendBean == null) return;
        resendBean.setSending(true);
        if (resendBean.getResendType() == 1) {
            ChannelClient.getInstance().syncConversationReadStatus(
                    Conversation.ConversationType.setValue(resendBean.getConversationType()),
                    resendBean.getTargetId(),
                    resendBean.getChannelId(),
                    resendBean.getMessageSendTime(),
                    new IRongCoreCallback.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                callback.onSuccess(resendBean);
                            }
                            ResendListenerManager.getInstance().notifySuccess(resendBean);
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode code) {
                            if (callback != null) {
                                callback.onError(resendBean, code);
                            }
                            ResendListenerManager.getInstance().notifyError(resendBean, code);
                        }
                    });
        } else if (resendBean.getResendType() == 2) {
            LogUtils.v("BaseRrAndSrsResendQueueProvider", logPrefix + " sendReadReceiptMessage Private : mapKey = " + resendBean.getMapKey() + " sendTime = " + resendBean.getMessageSendTime());
            ChannelClient.getInstance().sendPrivateReadReceipt(
                    Conversation.ConversationType.setValue(resendBean.getConversationType()),
                    resendBean.getTargetId(),
                    resendBean.getChannelId(),
                    resendBean.getOriginMessageUid(),
                    resendBean.getMessageSendTime(),
                    resendBean.isReadReceiptEnabled(),
                    new IRongCoreCallback.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                callback.onSuccess(resendBean);
                            }
                            ResendListenerManager.getInstance().notifySuccess(resendBean);
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode code) {
                            if (callback != null) {
                                callback.onError(resendBean, code);
                            }
                            ResendListenerManager.getInstance().notifyError(resendBean, code);
                        }
                    });
        } else if (resendBean.getResendType() == 3) {
            Logger.get().d("BaseRrAndSrsResendQueueProvider",
                    logPrefix + "resendMessageQueue Group RR msgUidList = " + resendBean.getGroupMessageSendTimeList());
            // The request uses the sorted list and is made only when that list has at least one
            // message.
            List<Message> list = resendBean.getGroupMessageSendTimeListBySort();
            if (!list.isEmpty()) {
                ReadReceiptV2Manager.getInstance().sendReadReceiptResponse(
                        Conversation.ConversationType.setValue(resendBean.getConversationType()),
                        resendBean.getTargetId(),
                        resendBean.getChannelId(),
                        list,
                        new AbstractCallback() {
                            @Override
                            public void onSuccess() {
                                if (callback != null) {
                                    callback.onSuccess(resendBean);
                                }
                                ResendListenerManager.getInstance().notifySuccess(resendBean);
                            }

                            @Override
                            public void onError(IRongCoreEnum.CoreErrorCode code) {
                                if (callback != null) {
                                    callback.onError(resendBean, code);
                                }
                                ResendListenerManager.getInstance().notifyError(resendBean, code);
                            }
                        });
            }
        } else if (resendBean.getResendType() == 4) {
            // The notice carries the original message UID and the listened time captured when the
            // bean was built.
            long listenedTime = resendBean.getMessageListenedTime();
            String originMementId = resendBean.getOriginMessageUid();
            sendVoicePlayedNotify(resendBean, new PrivateVoicePlayedNotifyMessage(originMementId, listenedTime), callback);
        }
    }

    /**
     * Sends the voice-played message into the bean's conversation and reports in the same order as
     * sendResend: callback first, then listeners.
     */
    public final void sendVoicePlayedNotify(
            RRAndSRSResendBean resendBean, PrivateVoicePlayedNotifyMessage playedNotifyMessage, final ResendCallback callback) {
        ChannelClient.getInstance().sendMessage(
                Conversation.ConversationType.setValue(resendBean.getConversationType()),
                resendBean.getTargetId(),
                resendBean.getChannelId(),
                playedNotifyMessage,
                null,
                null,
                new IRongCoreCallback.ISendMessageCallback() {
                    // Nothing is reported when the message is attached; only the final success or
                    // error moves the queue on.
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (callback != null) {
                            callback.onSuccess(resendBean);
                        }
                        LogUtils.v("BaseRrAndSrsResendQueueProvider", logPrefix + " sendPrivateVoiceListenedNotifyMessage success");
                        ResendListenerManager.getInstance().notifySuccess(resendBean);
                    }

                    @Override
                    public void onError(Message message, IRongCoreEnum.CoreErrorCode e) {
                        if (callback != null) {
                            callback.onError(resendBean, e);
                        }
                        ResendListenerManager.getInstance().notifyError(resendBean, e);
                    }
                });
    }

    /**
     * Receives the outcome of one sendResend. LoopResendCallback implements it to remove the bean
     * and continue the loop.
     */
    public interface ResendCallback {
        void onSuccess(RRAndSRSResendBean resendBean);

        void onError(RRAndSRSResendBean resendBean, IRongCoreEnum.CoreErrorCode code);
    }
}
