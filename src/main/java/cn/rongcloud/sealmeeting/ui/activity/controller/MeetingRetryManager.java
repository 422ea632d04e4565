/*
 * Re-runs failed meeting tasks on the main thread until they succeed or are removed. A scene must
 * first be opened with startRetryExecutor; only then does addTask accept tasks of that scene,
 * record each one in sceneGroupTask, register this manager as its listener and run it once. Each
 * onTaskFail schedules a rerun after retryInterval with the retry count raised by one, and
 * onTaskSuccess drops the task through removeTask. quitRetryExecutor removes every task of a
 * scene, and removeTask(String) removes every task with a given tag; both interrupt the tasks and
 * detach their listener.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.rongcloud.sealmeeting.ui.activity.controller.retry.IMeetingRetryListener;
import cn.rongcloud.sealmeeting.ui.activity.controller.retry.MeetingRetryTask;

import com.qualatec.baselib.common.log.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 重试管理类
 * 只要重试任务失败，都会延迟（可设置间隔 默认5s）后重新执行重试任务直至成功
 */
public class MeetingRetryManager implements IMeetingRetryListener {
    public static final String KEY_TASK_EQUAL = " task=";
    public static final String KEY_HASHCODE_EQUAL = " hashCode=";
    public static final String KEY_NAME_EQUAL = " name=";
    public static final String TAG = "MeetingRetryManager";
    /**
     * Delay in milliseconds before each rerun, changed through init. It is read when a retry is
     * posted, so a change applies to failures reported afterwards.
     */
    private long retryInterval = 5_000; // 5s
    /**
     * Scenes that currently accept tasks. Opening a scene twice has no extra effect because this
     * is a set.
     */
    private Set<String> runningScenes = new HashSet<>();
    /**
     * Registry of live tasks, each mapped to the scene it had when added. All removals and counts
     * go through its key set.
     */
    private Map<MeetingRetryTask, String> sceneGroupTask = new HashMap<>();


    /**
     * The instance is created when getInstance first loads Holder, and the JVM makes class
     * initialization happen once across threads.
     */
    private static class Holder {
        private static MeetingRetryManager instance = new MeetingRetryManager();
    }

    public static MeetingRetryManager getInstance() {
        return Holder.instance;
    }

    private Handler handler;

    /**
     * Retries are posted to the main looper, so they run on the main thread whichever thread
     * reported the failure.
     */
    private MeetingRetryManager() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 初始化
     *
     * @param retryInterval 重试时间间隔 单位毫秒
     */
    public void init(long retryInterval) {
        this.retryInterval = retryInterval;
    }

    // 获取当前场景的重试任务数量
    private long getSceneCount(String scene) {
        int count = 0;
        Set<MeetingRetryTask> retryTaskSet = sceneGroupTask.keySet();
        for (MeetingRetryTask task : retryTaskSet) {
            if (TextUtils.equals(scene, task.getScene())) {
                count++;
            }
        }
        return count;
    }

    // 获取当前标签的重试任务数量
    private long getTagCount(String tag) {
        int count = 0;
        Set<MeetingRetryTask> retryTaskSet = sceneGroupTask.keySet();
        for (MeetingRetryTask task : retryTaskSet) {
            if (TextUtils.equals(tag, task.getTag())) {
                count++;
            }
        }
        return count;
    }

    /**
     * 添加重试任务 并执行一次
     * 只执行存在的场景业务的任务  已经添加过的任务不重复添加
     */
    public void addTask(MeetingRetryTask task) {
        if (task != null && runningScenes.contains(task.getScene())) {
            if (!sceneGroupTask.containsKey(task) && !task.isStarted()) {
                // A null task or a task from a scene that is not open is ignored without logging.
                // The listener is set before the first synchronous run, so a result the task
                // reports during run already reaches this manager.
                sceneGroupTask.put(task, task.getScene());
                task.setIMeetingRetryListener(this);
                // 执行一次任务
                task.run(UUID.randomUUID().toString(), task.getRetryCount());
                task.setStarted(true);
                Logger.get().d(TAG, "addTask：" + " scene = " + task.getScene() + KEY_TASK_EQUAL + task.getName() + KEY_HASHCODE_EQUAL + task.hashCode());
            } else {
                Logger.get().d(TAG, "addTask：" + "scene= " + task.getScene() + KEY_NAME_EQUAL + task.getName() + " 任务已添加");
            }
        }
    }

    @Override
    public synchronized void onTaskFail(MeetingRetryTask task) {
        // There is no retry limit. For example, a task added with retry count 0 that fails twice
        // reruns with counts 1 and then 2, each one retryInterval (5 s by default) after its
        // failure. The synchronized modifier covers only the posting; the rerun itself happens
        // later on the main thread.
        handler.postDelayed(() -> {
            Logger.get().d(TAG, "onTaskFail：" + " scene = " + task.getScene() + KEY_TASK_EQUAL + task.getName() + KEY_HASHCODE_EQUAL + task.hashCode());
            task.setIMeetingRetryListener(this);
            task.setRetryCount(task.getRetryCount() + 1);
            task.run(UUID.randomUUID().toString(), task.getRetryCount());
            task.setStarted(true);
            Logger.get().d(TAG, "task.runOnRetry：" + " scene = " + task.getScene() + KEY_TASK_EQUAL + task.getName() + KEY_HASHCODE_EQUAL + task.hashCode());
        }, retryInterval);
    }

    @Override
    public synchronized void onTaskSuccess(MeetingRetryTask task) {
        Logger.get().d(TAG, "onTaskSuccess：" + " scene = " + task.getScene() + KEY_TASK_EQUAL + task.getName() + KEY_HASHCODE_EQUAL + task.hashCode());
        // The task is removed only if its scene is still open and the task is still registered;
        // otherwise only a log line is written.
        removeTask(task);
    }

    /**
     * 某场景结束时调用 移除该场景的所有任务
     *
     * @param scene
     */
    public void quitRetryExecutor(String scene) {
        // For a scene that is not open, only the log line is written.
        if (runningScenes.contains(scene)) {
            Iterator<MeetingRetryTask> iterator = sceneGroupTask.keySet().iterator();
            while (iterator.hasNext()) {
                MeetingRetryTask task = iterator.next();
                if (TextUtils.equals(scene, task.getScene())) {
                    task.setInterrupted(true);
                    task.setIMeetingRetryListener(null);
                    // Removing through the iterator lets the key set shrink during the loop
                    // without a ConcurrentModificationException.
                    iterator.remove();
                }
            }

            runningScenes.remove(scene);
        }
        // The count is taken after the removal, so it shows how many tasks of that scene remain.
        Logger.get().d(TAG, "quitRetryExecutor：" + " scene = " + scene + " count=" + getSceneCount(scene));
    }

    /**
     * 开启某场景的重试
     */
    public void startRetryExecutor(String scene) {
        runningScenes.add(scene);
        Logger.get().d(TAG, "startRetryExecutor：" + " scene = " + scene);
    }

    /**
     * 移除某任务 由单次任务执行成功后触发
     *
     * @param task
     */
    public void removeTask(MeetingRetryTask task) {
        // A null task is ignored.
        if (task == null) return;
        if (runningScenes.contains(task.getScene()) && sceneGroupTask.containsKey(task)) {
            // Unlike the scene and tag removals, this path interrupts the task but leaves its
            // listener attached.
            task.setInterrupted(true);
            sceneGroupTask.remove(task);
            Logger.get().d(TAG, "removeTask：" + " scene = " + task.getScene() + KEY_TASK_EQUAL + task.getName() + KEY_HASHCODE_EQUAL + task.hashCode());
        } else {
            Logger.get().d(TAG, "removeTask：" + "scene= " + task.getScene() + KEY_NAME_EQUAL + task.getName() + " 任务不存在");
        }
    }

    /**
     * 移除一类任务 由本次业务动作引发的任务 移除时调用
     *
     * @param tag
     */
    public void removeTask(String tag) {
        // Tags are matched across all open scenes. When no scene is open or no task is registered,
        // nothing is removed.
        if (!runningScenes.isEmpty() && !sceneGroupTask.isEmpty()) {
            Iterator<MeetingRetryTask> iterator = sceneGroupTask.keySet().iterator();
            while (iterator.hasNext()) {
                MeetingRetryTask task = iterator.next();
                if (TextUtils.equals(tag, task.getTag())) {
                    task.setInterrupted(true);
                    task.setIMeetingRetryListener(null);
                    iterator.remove();
                }
            }
        }
        Logger.get().d(TAG, "removeTask：" + " tag = " + tag + " count=" + getTagCount(tag));
    }
}
