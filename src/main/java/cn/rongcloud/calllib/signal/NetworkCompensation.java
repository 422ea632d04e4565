/*
 * Keeps track of downstream signal seqIds while their ack is in flight, and queues retried server
 * fetches for call status and for down data. reportDownDataAck adds a seqId to the shared list
 * before sending the ack through CallSignalManager and removes it when the ack succeeds; contains
 * lets callers check that list. getCallStatus and getDownDataBySeqId each wrap a work object in a
 * TimeIntervalStrategy and enqueue it on the RetryClient singleton. When the work succeeds, the
 * seqId is removed from the list and the data is passed on. A work failure, the listener's
 * onComplete and onInterrupt each reach the caller as onFailed.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.GetCallStatusWork;
import cn.rongcloud.calllib.retry.work.GetDownDataBySeqId;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkCompensation {

    /**
     * Copy-on-write, so contains iterates a snapshot and does not throw
     * ConcurrentModificationException while callbacks add or remove entries.
     */
    private final CopyOnWriteArrayList<String> mCopyOnWriteArrayList;
    /**
     * A one-entry interval table used only for the call-status retry, in contrast to the table
     * from CallUtils.retryTimeInterval() used for down data.
     */
    private static final int[] TIME_INTERVAL_ARRAY = {0};

    // 构造函数
    public NetworkCompensation() {
        mCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
    }

    // list 中增加 seqId
    private void add(String seqId) {
        new StringBuilder().append("listAdd: ").append(seqId);
        // Duplicates are accepted, so a seqId acked twice is stored twice and needs two removals
        // to leave the list.
        mCopyOnWriteArrayList.add(seqId);
    }

    // 当前 seqId 成功从 Server 获取到数据后，移除内存中的该 seqId
    private void remove(String seqId) {
        new StringBuilder().append("listRemove: ").append(seqId);
        // remove(Object) drops only the first match and changes nothing when the seqId is absent,
        // as in getCallStatus, which never adds one.
        mCopyOnWriteArrayList.remove(seqId);
    }

    // 是否包含 seqId, 如果包含则不处理此 seqId 。 不包含则处理 seqId
    public boolean contains(String data) {
        // Matching uses String.equals, so a seqId counts only if exactly the same text was added.
        boolean isExist = mCopyOnWriteArrayList.contains(data);
        new StringBuilder().append("data: ").append(data).append(" , inCache : ").append(isExist);
        return isExist;
    }

    // 获取双人通话的通话状态
    public void getCallStatus(String cseqId, final String seqId, IRCCallResultDataCallback<String> callback) {
        // seqId is used only to tag the reports and to clear the cache on success; the work itself
        // is built from cseqId alone.
        CallReportUtil.libTask("getCallStatus", "cseqId", seqId);
        GetCallStatusWork rcGetCallStatusWork =
                new GetCallStatusWork(
                        cseqId,
                        // 双人通话信令使用获取通话状态接口，确保获取到数据
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                CallReportUtil.libError("getCallStatus", "seqId|code", seqId, errorCode.getValue());
                                if (callback != null) {
                                    callback.onFailed(errorCode);
                                }
                            }

                            @Override
                            public void onSuccess(String data) {
                                CallReportUtil.libRes("getCallStatus", "seqId", seqId);
                                // Clears any cached ack entry for this seqId before the caller
                                // receives the data.
                                remove(seqId);
                                if (callback != null) {
                                    callback.onSuccess(data);
                                }
                            }
                        });
        // The builder combines the work, a tag, the interval table and the listener into one
        // strategy for the retry client.
        TimeIntervalStrategy timeIntervalStrategy = TimeIntervalStrategy.Builder.create(rcGetCallStatusWork)
                        .setTag("GetCallStatusWork")
                        .setTimeInterval(TIME_INTERVAL_ARRAY)
                        .setRetryListener(
                                new IRetryListener() {
                                    @Override
                                    public void onComplete(Object result) {
                                        // Expects the retry client to complete with a
                                        // CallErrorCode; any other result type throws
                                        // ClassCastException here.
                                        CallErrorCode errorCode = (CallErrorCode) result;
                                        CallReportUtil.libError(
                                                "getCallStatus", "seqId|code", seqId, errorCode.getValue());
                                        if (callback != null) {
                                            callback.onFailed(errorCode);
                                        }
                                    }

                                    @Override
                                    public void onInterrupt() {
                                        // An interrupted retry becomes
                                        // EXECUTION_METHOD_INTERRUPTED, so every outcome other
                                        // than success reaches the caller as onFailed.
                                        CallErrorCode errorCode = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
                                        CallReportUtil.libError(
                                                "getCallStatus", "seqId|code", seqId, errorCode.getValue());
                                        if (callback != null) {
                                            callback.onFailed(errorCode);
                                        }
                                    }
                                })
                        .build();
        // The method returns nothing; the result reaches the caller only through callback, which
        // may be null.
        RetryClient.getInstance().enqueue(timeIntervalStrategy);
    }

    // 拉取信令列表中失败的 seqId
    public void getDownDataBySeqId(final String cseqId, final String seqId, IRCCallResultDataCallback<String> callback) {

        CallReportUtil.libTask("getDownDataBySeqId", "cseqId", seqId);
        // Unlike getCallStatus, this work gets both cseqId and seqId, and its retries follow
        // CallUtils.retryTimeInterval().
        GetDownDataBySeqId rcGetDownDataBySeqId =
                new GetDownDataBySeqId(
                        cseqId,
                        seqId,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                CallReportUtil.libError(
                                        "getDownDataBySeqId", "seqId|code", seqId, errorCode.getValue());
                                if (callback != null) {
                                    callback.onFailed(errorCode);
                                }
                            }

                            @Override
                            public void onSuccess(String data) {
                                CallReportUtil.libRes("getDownDataBySeqId", "cseqId", seqId);
                                // After this, contains returns false for the seqId unless it had
                                // been added more than once.
                                remove(seqId);
                                if (callback != null) {
                                    callback.onSuccess(data);
                                }
                            }
                        });
        TimeIntervalStrategy timeIntervalStrategy =
                TimeIntervalStrategy.Builder.create(rcGetDownDataBySeqId)
                        .setTag("GetDownDataBySeqId")
                        .setTimeInterval(CallUtils.retryTimeInterval())
                        .setRetryListener(
                                new IRetryListener() {
                                    @Override
                                    public void onComplete(Object result) {
                                        // Same cast as in getCallStatus: the completion result
                                        // must be a CallErrorCode.
                                        CallErrorCode errorCode = (CallErrorCode) result;
                                        CallReportUtil.libError(
                                                "getDownDataBySeqId", "seqId|code", seqId, errorCode.getValue());
                                        if (callback != null) {
                                            callback.onFailed(errorCode);
                                        }
                                    }

                                    @Override
                                    public void onInterrupt() {
                                        CallErrorCode errorCode = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
                                        CallReportUtil.libError(
                                                "getDownDataBySeqId", "seqId|code", seqId, errorCode.getValue());
                                        if (callback != null) {
                                            callback.onFailed(errorCode);
                                        }
                                    }
                                })
                        .build();
        // Shares the RetryClient singleton queue with the call-status work.
        RetryClient.getInstance().enqueue(timeIntervalStrategy);
    }

    // 收到信令后向 Server 反馈 ack，反馈期间 seqId 缓存在 mCopyOnWriteArrayList 中
    public void reportDownDataAck(String cseqId, final String seqId) {
        CallReportUtil.libTask("reportDownDataAck", "cseqId", seqId);

        // An empty cseqId or seqId is reported and dropped before caching, so it never enters the
        // list and no ack is sent.
        if (TextUtils.isEmpty(cseqId) || TextUtils.isEmpty(seqId)) {
            CallReportUtil.libError(
                    "reportDownDataAck", "seqId|desc", seqId, "callId or seqId is empty");
            return;
        }

        // Cached before the request goes out, so a contains check made while the ack is pending
        // returns true.
        add(seqId);
        CallSignalManager.getInstance()
                .reportDownDataAck(
                        cseqId,
                        seqId,
                        new IRCCallResultCallback() {
                            @Override
                            public void onSuccess() {
                                CallReportUtil.libRes("reportDownDataAck", "cseqId", seqId);
                                // Only a successful ack removes the entry.
                                remove(seqId);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                // On failure the seqId stays in the list and no retry starts here,
                                // so contains keeps returning true for it.
                                CallReportUtil.libError(
                                        "reportDownDataAck", "seqId|code", seqId, errorCode.getValue());
                            }
                        });
    }
}
