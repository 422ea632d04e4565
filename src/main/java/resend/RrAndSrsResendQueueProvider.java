/*
 * Concrete provider with its own worker thread and store name. enqueueResend posts addToQueue to
 * the worker, which builds a bean, drops private-type beans that fail a send-time check, queues
 * the rest and starts the loop. loopResendMessage sends the queue head while connected, and
 * LoopResendCallback removes that bean and posts the next step.
 */
package resend;

import util.LogUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.resend.bean.RRAndSRSResendBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import app.upload2.UploadCallback;

public class RrAndSrsResendQueueProvider extends BaseResendQueueProvider {

    public RrAndSrsResendQueueProvider() {
        logPrefix = "--- RrAndSrs Queue --- ";
        initHandler("RESEND_SRS_RR_WORK", "resend_srs_rr_queue");
    }

    /**
     * Types 1, 2 and 4 are compared by send time. Type 3 is the group type, whose message lists
     * are merged instead.
     */
    public final boolean isPrivateResendType(int resendType) {
        return (resendType == 1 ||
                resendType == 2 ||
                resendType == 4);
    }

    /**
     * Runs on the worker through enqueueResend. With no map entry for the key, a private-type bean
     * is queued only if its send time is strictly greater than the recorded max. For example, with
     * a record of 1000, a new time of 900 or 1000 is dropped, while 1200 is queued and becomes the
     * new record. A dropped bean never registers its callback, so that callback gets no notice.
     */
    public final void addToQueue(Message message, int resendType, List<Message> groupMessageSendTimeList, boolean isChannelRr, UploadCallback callback) {
        if (message == null) return;
        RRAndSRSResendBean resendBean = buildResendBean(message, resendType, groupMessageSendTimeList, isChannelRr);
        String key = resendBean.getMapKey();
        LogUtils.v("BaseRrAndSrsResendQueueProvider", logPrefix + " addRrAndSrsResendToQueue : mapKey =" + key + ", IM connectStatus = " + IMCenter.getInstance().getCurrentConnectionStatus());
        RRAndSRSResendBean oldGroupResendBean = getResendMap().get(key);
        if (oldGroupResendBean == null) {
            if (isPrivateResendType(resendType)) {
                RRAndSRSResendBean r = getMaxRecord().getRecordMap().get(key);
                long recordMaxTime = (r == null) ? 0 : r.getMessageSendTime();
                LogUtils.v("BaseRrAndSrsResendQueueProvider", logPrefix + " addRrAndSrsResendToQueue : mapKey = " + key + " , recordMaxTime = " + recordMaxTime);
                if (r == null || r.getMessageSendTime() < resendBean.getMessageSendTime()) {
                    LogUtils.v("BaseRrAndSrsResendQueueProvider", logPrefix + " addRrAndSrsResendToQueue : mapKey = " + key + " recordMax < newResend , newTime = " + resendBean.getMessageSendTime());
                    putAndEnqueue(resendType, key, resendBean, false, callback);
                }
            } else {
                LogUtils.v("BaseRrAndSrsResendQueueProvider", logPrefix + " addRrAndSrsResendToQueue : mapKey = " + key + " put GroupMessageSendTimeList");
                putAndEnqueue(resendType, key, resendBean, false, callback);
            }
            // Called even when the bean was dropped, so a loop is still started for any work
            // already queued.
            beginResend();
        } else {
            mergeExisting(resendType, key, oldGroupResendBean, resendBean, callback);
        }
    }

    /**
     * One loop step. It handles only the head and relies on LoopResendCallback to post the next
     * step, so each loop has one request in flight at a time.
     */
    public final void loopResendMessage() {
        Logger.get().e("BaseRrAndSrsResendQueueProvider", logPrefix + "-- loopResendMessage getMessageQueue().size() = " + getResendQueue().size());
        if (getResendQueue().isEmpty()) {
            processing = false;
            return;
        }
        RRAndSRSResendBean resendBean = getResendQueue().peek();
        // The queue rejects null elements, so a null peek means the queue emptied between the two
        // checks; polling and rescheduling lets the next step end the loop.
        if (resendBean == null) {
            getResendQueue().poll();
            scheduleLoop();
            return;
        }
        Logger.get().d("BaseRrAndSrsResendQueueProvider", logPrefix + " loopResendMessage: resendBean key = " + resendBean.getMapKey() + " , IM Connect Status = " + IMCenter.getInstance().getCurrentConnectionStatus());
        // Without a connection the loop stops and the bean stays at the head. A later beginResend,
        // from the next add or from recovery, starts the loop again.
        if (IMCenter.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            Logger.get().e("BaseRrAndSrsResendQueueProvider", logPrefix + " %%%%   mIsProcessing = false        %%%%%%%%%%%%");
            processing = false;
            resendBean.setSending(false);
            return;
        }
        sendResend(resendBean, new LoopResendCallback(this));
    }

    /**
     * The bean always goes on the queue tail, even when its key is already queued, so both beans
     * get sent while the map points at the new one. replace writes only an existing key; put
     * writes in any case. A non-group bean also becomes the key's max record, then the callback is
     * registered and the state saved.
     */
    public final void putAndEnqueue(int resendType, String key, RRAndSRSResendBean data, boolean isReplace, UploadCallback callback) {
        if (isReplace) {
            getResendMap().replace(key, data);
        } else {
            getResendMap().put(key, data);
        }
        getResendQueue().add(data);
        if (resendType != 3) {
            getMaxRecord().setRecordMap(key, data);
        }
        ResendListenerManager.getInstance().addListener(callback);
        saveToStorage();
    }

    @Override
    public void scheduleLoop() {
        handler.post(this::loopResendMessage);
    }

    /**
     * Public entry point. Posting keeps every queue and map change on the worker thread.
     */
    public void enqueueResend(Message message, @RRAndSRSResendBean.ResendType int resendType, List<Message> groupMessageSendTimeList, boolean isChannelRr, UploadCallback callback) {
        handler.post(() -> addToQueue(message, resendType, groupMessageSendTimeList, isChannelRr, callback));
    }

    /**
     * For private types, the new bean is queued when its send time is at least the queued one's:
     * with an old time of 1000, a new time of 1000 is accepted and 900 is dropped. This check does
     * not consult the max record. For type 3, the new bean takes the union of both message lists
     * and is always queued. In both cases the old bean stays in the queue.
     */
    public final void mergeExisting(int resendType, String key, RRAndSRSResendBean oldResend, RRAndSRSResendBean newResend, UploadCallback callback) {
        if (isPrivateResendType(resendType)) {
            LogUtils.v("BaseRrAndSrsResendQueueProvider", logPrefix + " addRrAndSrsResendToQueue : mapKey = " + key +
                    " oldTime = " + oldResend.getMessageSendTime() + " , newTime = " + newResend.getMessageSendTime());
            if (newResend.getMessageSendTime() >= oldResend.getMessageSendTime()) {
                LogUtils.v("BaseRrAndSrsResendQueueProvider", logPrefix + " addRrAndSrsResendToQueue : mapKey = " + key + " replace newResendData");
                putAndEnqueue(resendType, key, newResend, !oldResend.isSending(), callback);
            }
        } else if (resendType == 3) {
            LogUtils.v("BaseRrAndSrsResendQueueProvider", logPrefix + " addRrAndSrsResendToQueue : mapKey = " + key + " replace GroupMessageSendTimeList");
            mergeGroupSendTimes(newResend, oldResend);
            putAndEnqueue(resendType, key, newResend, !oldResend.isSending(), callback);
        }
        beginResend();
    }
}
