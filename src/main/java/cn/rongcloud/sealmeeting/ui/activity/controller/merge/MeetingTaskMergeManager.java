/*
 * Queues user ids whose info must be fetched and asks the server for them in batches of at most
 * maxConcurrent ids. Only one request is in flight at a time, and request starts are at least
 * maxInterval ms apart. addTask passes each id to productTask, which adds it on the main thread
 * and calls consumeWithInterval; that either consumes right away or posts a delayed consume.
 * consumeTask marks the batch as running and observes the LiveData returned by meetingModel. On a
 * reply it drops ids removed in the meantime, tells the listeners only if the session is
 * unchanged, removes the batch from the queues, clears isRunning and checks for more work.
 * setMeetingId supplies the meeting id sent with each request and the session id that replies are
 * checked against.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller.merge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.net.client.ModelClient;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;
import cn.rongcloud.sealmeeting.report.JoinMeetingUserInfoObserverWrapper;
import cn.rongcloud.sealmeeting.report.params.ReportConst;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.net.resultBean.Result;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 会议任务管理类
 */
public class MeetingTaskMergeManager {
    private static final String KEY_CONSUME_TASK = "consumeTask";
    private static final String TAG = "MeetingTaskMergeManager";
    /**
     * Largest number of ids sent in one request.
     */
    private long                maxConcurrent    = 20L;
    /**
     * Smallest gap, in ms, between the starts of two requests.
     */
    private long                maxInterval      = 1000L;
    /**
     * The starting value -1 makes the first measured duration very large, so the first batch is
     * sent at once.
     */
    private long                lastRequestTs    = -1;
    private String              meetingId        = null;
    private String              sessionId        = null;
    /**
     * Stays true from the start of a request until its reply is handled, and consume does nothing
     * while it is set.
     */
    private AtomicBoolean       isRunning        = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so delayed consumes and queue additions made from other threads
     * run on the main thread.
     */
    private Handler             handler          = new Handler(Looper.getMainLooper());

    private MeetingModel               meetingModel    = ModelClient.getInstance().getMeetingModel();
    private Set<MeetingTaskResponseListener> listeners       = new HashSet<>();
    /**
     * Pending ids in insertion order, with duplicates ignored. An id stays here while it is being
     * fetched, and an id missing from here when the reply arrives is treated as having left.
     */
    private Set<String>                allRequestUserIds = new LinkedHashSet<>();
    /**
     * Ids of the batch in flight, emptied when its reply is handled or on destory.
     */
    private Set<String>                runningUserIds    = new LinkedHashSet<>();

    /**
     * 检查是否需要消费任务
     */
    private void checkPendingTask() {
        // Goes through the interval check so that follow-up batches also keep maxInterval apart.
        consumeWithInterval();
    }

    /**
     * 消费逻辑
     */
    private synchronized void consume() {
        // 消费逻辑
        if (!isRunning.get() && !allRequestUserIds.isEmpty()) {
            List<String> taskNameList = new ArrayList<>();
            int i = 0;
            for (String userId : allRequestUserIds) {
                if (i < maxConcurrent) {
                    taskNameList.add(userId);
                    i++;
                } else {
                    break;
                }
            }
            if (!taskNameList.isEmpty()) {
                consumeTask(taskNameList);
            }
        }
    }

    /**
     * 消费生产任务
     */
    private synchronized void consumeTask(@NonNull List<String> requestIdList) {
        // 只能从上面调用
        isRunning.set(true);
        lastRequestTs = System.currentTimeMillis();
        runningUserIds.addAll(requestIdList);
        Logger.get().d(TAG, "consumeTask : start !\n\n");
        StringBuilder sb = new StringBuilder();
        for (String name : requestIdList) {
            sb.append(name + "\n");
        }
        String userNames = sb.toString();
        Logger.get().d(TAG, "consumeTask : userNames = " + userNames + "\n\n");
        // Captured now so that a reply arriving after the session changed is not sent to
        // listeners.
        String lastSessionId = sessionId;
        LiveData<Result<List<MeetingUserInfoRepo>>> userIdFromImResultLiveData = meetingModel.getMeetingUserInfoFromServer(meetingId, requestIdList);
        // A one-slot array lets the anonymous observer find its wrapper and unregister it from
        // inside onChanged.
        final Observer[] registered = new Observer[1];
        registered[0] = new JoinMeetingUserInfoObserverWrapper(new Observer<Result<List<MeetingUserInfoRepo>>>() {
            @Override
            public void onChanged(Result<List<MeetingUserInfoRepo>> userIdFromImResult) {
                if (userIdFromImResult ==null || !userIdFromImResult.isSuccess()) {
                    UmbrellaLog.d(2, TAG, "consumeTask", "getNewUserInfoFromIm onError");
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11035, null);
                }
                if (userIdFromImResult != null && userIdFromImResult.isSuccess()) {
                    UmbrellaLog.d(2, TAG, "consumeTask", "getMeetingUserInfoFromServer notifyTaskSuccess");
                    // Filters requestIdList in place, keeping only ids still queued, so ids
                    // removed during the request are not reported.
                    List<String> validIdList = removeLeaveUser(requestIdList);
                    userIdFromImResult = removeLeaveUser(userIdFromImResult);
                    notifyTaskSuccess(lastSessionId, validIdList, userIdFromImResult.result);
                    allRequestUserIds.removeAll(requestIdList);
                    runningUserIds.removeAll(requestIdList);
                } else {
                    UmbrellaLog.d(2, TAG, "consumeTask", "getMeetingUserInfoFromServer notifyTaskFail");
                    List<String> validIdList = removeLeaveUser(requestIdList);
                    notifyTaskFail(lastSessionId, -1, "获取用户名称错误", validIdList);
                    allRequestUserIds.removeAll(requestIdList);
                    runningUserIds.removeAll(requestIdList);
                }
                // Unregistering after the first delivery keeps each request to one reply, and the
                // next batch is then scheduled through the interval check.
                userIdFromImResultLiveData.removeObserver(registered[0]);
                isRunning.set(false);
                checkPendingTask();
            }
        }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init();
        userIdFromImResultLiveData.observeForever(registered[0]);
    }

    /**
     * 间隔消费
     */
    private synchronized void consumeWithInterval() {
        // Example: if the last request started 300 ms ago, the duration is 300, which is not over
        // 1000, so consume is posted with a delay of 700 ms.
        long duration = System.currentTimeMillis() - lastRequestTs;
        if (duration > maxInterval) {
            Logger.get().d(TAG, "consumeWithInterval : duration = " + duration);
            consume();
        } else {
            // A duration exactly equal to maxInterval lands here with a delay of 0.
            long delay = Math.max(maxInterval - duration, 0);
            // Several adds inside one interval each post a consume. Only a consume that finds no
            // request in flight sends a batch, and the others return without doing anything.
            this.handler.postDelayed(() -> consume(), delay);
            Logger.get().d(TAG, "consumeWithInterval : duration = " + duration);
        }
    }

    public static MeetingTaskMergeManager getInstance() {
        return Holder.getInstance7();
    }

    private void notifyTaskFail(String localSessionId, int code, String message, List<String> errorTaskIdList) {
        // A reply started under a different session id is dropped without calling any listener.
        if (TextUtils.equals(localSessionId, sessionId)) {
            for (MeetingTaskResponseListener listener : listeners) {
                if (listener != null) {
                    listener.onTaskFail(code, message, errorTaskIdList);
                }
            }
        }
    }

    private void notifyTaskSuccess(String localSessionId, List<String> requestIds, List<MeetingUserInfoRepo> response) {
        if (TextUtils.equals(localSessionId, sessionId)) {
            for (MeetingTaskResponseListener listener : listeners) {
                if (listener != null) {
                    listener.onTaskSuccess(requestIds, response);
                }
            }
        }
    }

    /**
     * 生产任务
     */
    private synchronized void productTask(String userId) {
        // Queue changes and scheduling are kept on the main thread. Calls from other threads are
        // posted to the main handler rather than run directly.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            allRequestUserIds.add(userId);
            consumeWithInterval();
            Logger.get().d(TAG, "productTask1 : userId = " + userId);
        } else {
            this.handler.post(() -> {
                allRequestUserIds.add(userId);
                consumeWithInterval();
                Logger.get().d(TAG, "productTask2 : userId = " + userId);
            });
        }
    }

    /**
     * 移除已经退出的人员
     *
     * @param list 待检测的目标
     */
    private List<String> removeLeaveUser(List<String> list) {
        if (list != null) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                String userId = it.next();
                if (!allRequestUserIds.contains(userId)) {
                    it.remove();
                }
            }
        }
        return list;
    }

    /**
     * Removes, in place, the returned entries whose user id is no longer queued. Null entries are
     * kept.
     */
    private Result<List<MeetingUserInfoRepo>> removeLeaveUser(Result<List<MeetingUserInfoRepo>> result) {
        if (result != null && result.result != null) {
            Iterator<MeetingUserInfoRepo> it = result.result.iterator();
            while (it.hasNext()) {
                MeetingUserInfoRepo userInfoRepo = it.next();
                if (userInfoRepo != null && !allRequestUserIds.contains(userInfoRepo.getUserId())) {
                    it.remove();
                }
            }
        }
        return result;
    }

    /**
     * 增加一个任务
     *
     * @param userId 要获取名字的人员的Id
     */
    public synchronized void addTask(String userId) {
        Logger.get().d(TAG, "addTask userId:" + userId);
        productTask(userId);
    }

    /**
     * 清空队列、监听和会议信息
     */
    public synchronized void destory() {
        // A request already in flight still finishes and clears isRunning. Its reply reaches no
        // listener, because the listener set is emptied and the session is either changed or also
        // null.
        allRequestUserIds.clear();
        runningUserIds.clear();
        listeners.clear();
        meetingId = null;
        sessionId = null;
        Logger.get().d(TAG, "destory");
    }

    /**
     * 移除所有的任务
     */
    public synchronized void removeAllTask() {
        // Clears only the queue. Listeners and the session stay, so an in-flight reply is filtered
        // down to empty lists but is still delivered.
        allRequestUserIds.clear();
        Logger.get().d(TAG, "removeAllTask");
    }

    /**
     * 移除返回的监听
     */
    public void removeResponseListener(MeetingTaskResponseListener listener) {
        // Not synchronized, unlike the other methods that change state.
        listeners.remove(listener);
    }

    /**
     * 移除某个任务
     */
    public synchronized void removeTask(String userId) {
        Logger.get().d(TAG, "removeTask userId:" + userId);
        // An id removed before it is sent is never requested. An id removed while its request is
        // in flight is filtered out of that reply.
        allRequestUserIds.remove(userId);
    }

    public void setResponseListener(MeetingTaskResponseListener listener) {
        // Registers each listener only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private MeetingTaskMergeManager() {
    }

    /**
     * Call this before adding tasks for a meeting. The session id is captured by each request and
     * compared when its reply arrives.
     */
    public void setMeetingId(String meetingId, String sessionId) {
        this.meetingId = meetingId;
        this.sessionId = sessionId;
    }

    /**
     * Holds the single manager, created when Holder is first initialized, which happens through
     * getInstance.
     */
    public static class Holder {
        /**
         * 在内部类被加载和初始化才被实例化
         */
        private static MeetingTaskMergeManager instance = new MeetingTaskMergeManager();

        public static MeetingTaskMergeManager getInstance7() {
            return instance;
        }

        private Holder() {
        }
    }
}
