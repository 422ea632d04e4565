/*
 * Keeps Android CountDownTimers in a process-wide singleton, keyed first by group and then by
 * timer key, so callers can restart or cancel them by name. startTimer creates a timer on first
 * use through getOrCreateTimer and restarts it on later calls. cancelGroup cancels every timer in
 * a group and drops the group. The maps are plain HashMaps with no locking.
 */
package app.common;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 倒计时组件
 */
public class CountDownTimerManager {

    public static class CountDownTimerManagerHolder {
        public static final CountDownTimerManager instance = new CountDownTimerManager();

        public static CountDownTimerManager get() {
            return instance;
        }
    }

    public static CountDownTimerManager getInstance() {
        return CountDownTimerManagerHolder.get();
    }

    /**
     * Group key to a map of timer key to timer; a group is added by ensureGroup and removed only
     * by cancelGroup.
     */
    public Map<String, Map<String, CountDownTimer>> timerGroups = null;

    public CountDownTimerManager() {
        timerGroups = new HashMap<>(16);
    }

    /**
     * 获取定时器，没有就创建，并设置回调并返回
     *
     * @param groupKey           定时器组
     * @param timerKey           定时器key
     * @param millisInFuture     总时长
     * @param countDownInterval  间隔时长
     * @param countDownListener 回调
     */
    public CountDownTimer getOrCreateTimer(@NonNull final String groupKey,
                                           @NonNull final String timerKey,
                                           long millisInFuture,
                                           long countDownInterval,
                                           CountDownListener countDownListener) {

        // An existing timer is returned as is: the duration, interval and listener passed here are
        // ignored, and the listener stays the one given at creation.
        if (!timerGroups.containsKey(groupKey)) {
            ensureGroup(groupKey);
        }
        Map<String, CountDownTimer> group = timerGroups.get(groupKey);
        if (group.containsKey(timerKey)) {
            return group.get(timerKey);
        }
        // The wrapper forwards CountDownTimer callbacks with timerKey added; a null listener turns
        // them off.
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long l) {
                if (countDownListener != null) {
                    countDownListener.onTick(timerKey, l);
                }
            }

            @Override
            public void onFinish() {
                if (countDownListener != null) {
                    countDownListener.onFinish(timerKey);
                }
            }
        };
        group.put(timerKey, timer);
        return timer;
    }

    public void ensureGroup(@NonNull String groupKey) {
        if (!timerGroups.containsKey(groupKey)) {
            Map<String, CountDownTimer> group = new HashMap<>(16);
            timerGroups.put(groupKey, group);
        }
    }

    /**
     * 开始倒计时
     * @param groupKey          组key
     * @param timerKey          小组key
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时长
     * @param countDownListener 回调
     */
    public void startTimer(String groupKey, String timerKey, long millisInFuture, long countDownInterval, CountDownListener countDownListener) {
        if (!timerGroups.containsKey(groupKey)) {
            ensureGroup(groupKey);
        }
        Map<String, CountDownTimer> group = timerGroups.get(groupKey);
        // Restarting runs the stored timer again from its original duration; cancel first stops
        // the run in progress before the new one begins.
        if (group.containsKey(timerKey)) {
            group.get(timerKey).cancel();
            group.get(timerKey).start();
        } else {
            CountDownTimer timer = getOrCreateTimer(groupKey, timerKey, millisInFuture, countDownInterval, countDownListener);
            timer.start();
        }
        // onStart goes to the listener passed in this call, even when the stored timer sends ticks
        // to a different listener from its creation.
        if (countDownListener != null) {
            countDownListener.onStart(timerKey);
        }
    }

    /**
     * 取消倒计时
     */
    public void cancelGroup(String groupKey) {
        if (timerGroups == null) {
            return;
        }
        if (!timerGroups.containsKey(groupKey)) {
            return;
        }
        Map<String, CountDownTimer> group = timerGroups.get(groupKey);
        if (group != null) {
            // Cancelling before removal matters: a running timer dropped from the map would keep
            // ticking with no way to reach it by key.
            for (Map.Entry<String, CountDownTimer> entry : group.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().cancel();
                }
            }
            group.clear();
        }
        timerGroups.remove(groupKey);
    }
}
