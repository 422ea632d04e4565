/*
 * Keeps Android CountDownTimers in a two-level map, keyed first by a caller's simple name and then
 * by a timer tag, so one screen can start, restart, stop and release its own timers together. init
 * must run before the create, start and stop methods, since they dereference the outer map without
 * a null check. releaseAllCountDownTimer returns early if init has not run. A timer is created
 * once per name and tag and reused afterwards, and callbacks receive the tag so one callback can
 * serve several timers.
 */
package cn.rongcloud.sealmeeting.util;

import android.os.CountDownTimer;

import com.qualatec.baselib.common.log.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CountDownUtil {
    /**
     * Null until init is called; initCountDownList creates the inner maps lazily, one per simple
     * name.
     */
    private Map<String, Map<String, CountDownTimer>> simpleNameCountDownTimer = null;

    public static class CountDownUtilHelper {
        private static final CountDownUtil INSTANCE = new CountDownUtil();

        public static CountDownUtil getInstance() {
            return INSTANCE;
        }

        private CountDownUtilHelper() {
        }
    }

    public static CountDownUtil getInstance() {
        return CountDownUtilHelper.getInstance();
    }

    /**
     * 创建计时器
     *
     * @param simpleName        当前类的简称 不要用全限定名
     * @param Tag               计时器TAG
     * @param startTime         计时总时长 单位 ms
     * @param tickTime          计时器触发回调间隔 单位 ms
     * @param countDownCallBack 回调方法
     * @return 计时器
     */
    public CountDownTimer createTimer(String simpleName, final String Tag, final long startTime, long tickTime, final CountDownCallBack countDownCallBack) {
        // Ensures the inner map exists, so the get below returns non-null.
        if (!simpleNameCountDownTimer.containsKey(simpleName)) {
            initCountDownList(simpleName);
        }
        Map<String, CountDownTimer> countDownTimerMap = simpleNameCountDownTimer.get(simpleName);
        CountDownTimer countDownTimer = null;
        // An existing tag returns the stored timer unchanged, and the startTime, tickTime and
        // callback passed now are ignored.
        if (countDownTimerMap.containsKey(Tag)) {
            countDownTimer = countDownTimerMap.get(Tag);
        } else {
            countDownTimer = new CountDownTimer(startTime, tickTime) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // A null callback is allowed; ticks and the finish event then do nothing.
                    if (null != countDownCallBack) {
                        countDownCallBack.onTick(Tag, millisUntilFinished);
                    }
                }
                @Override
                public void onFinish() {
                    if (null != countDownCallBack) {
                        countDownCallBack.onFinish(Tag);
                    }
                }
            };
            countDownTimerMap.put(Tag, countDownTimer);
        }
        return countDownTimer;
    }


    /**
     * 计时器初始化
     */
    public void init() {
        // Repeated calls keep the existing map and its timers.
        if (null == simpleNameCountDownTimer) {
            simpleNameCountDownTimer = new HashMap<String, Map<String, CountDownTimer>>(16);
        }
    }


    /**
     * 初始化  单个计时器集合
     *
     * @param simpleName 当前类的简称 不要用全限定名
     */
    public void initCountDownList(String simpleName) {
        // An existing inner map for the name is kept rather than replaced, so its timers survive.
        if (!simpleNameCountDownTimer.containsKey(simpleName)) {
            HashMap<String, CountDownTimer> countDownTimerMap = new HashMap<String, CountDownTimer>(16);
            simpleNameCountDownTimer.put(simpleName, countDownTimerMap);
        }
    }

    /**
     * 释放所有的计时器
     *
     * @param simpleName
     */
    public void releaseAllCountDownTimer(String simpleName) {
        if (null == simpleNameCountDownTimer)
            return;
        if (simpleNameCountDownTimer.containsKey(simpleName)) {
            Map<String, CountDownTimer> countDownTimerMap = simpleNameCountDownTimer.get(simpleName);
            if (null != countDownTimerMap) {
                for (Map.Entry<String, CountDownTimer> stringCountDownTimerEntry : countDownTimerMap.entrySet()) {
                    if (null != stringCountDownTimerEntry.getValue()) {
                        // Each timer is cancelled before the maps are cleared, so no tick or
                        // finish fires for a released name.
                        stringCountDownTimerEntry.getValue().cancel();
                    }
                }
                countDownTimerMap.clear();
            }
            // The name is removed entirely, so a later createTimer for it starts from an empty
            // map.
            simpleNameCountDownTimer.remove(simpleName);
        }
    }

    /**
     * 启动计时器，对应 Tag 的计时器不存在时先创建
     */
    public void startTimer(String simpleName, final String Tag, final long startTime, long tickTime, final CountDownCallBack countDownCallBack) {
        if (!simpleNameCountDownTimer.containsKey(simpleName)) {
            initCountDownList(simpleName);
        }
        Map<String, CountDownTimer> countDownTimerMap = simpleNameCountDownTimer.get(simpleName);
        // An existing timer is cancelled and started again from its original duration, with its
        // stored tick callback; the startTime and tickTime passed now are ignored.
        if (countDownTimerMap.containsKey(Tag)) {
            countDownTimerMap.get(Tag).cancel();
            countDownTimerMap.get(Tag).start();
        } else {
            CountDownTimer countDownTimer = createTimer(simpleName, Tag, startTime, tickTime, countDownCallBack);
            countDownTimer.start();
        }
        // onStart goes to the callback passed here, which for a reused tag may differ from the one
        // receiving ticks.
        if (null != countDownCallBack) {
            countDownCallBack.onStart(Tag);
        }
    }


    /**
     * Cancels the timer for the tag. For a tag not yet created, it creates an empty map for the
     * name if needed and logs an error instead of throwing.
     */
    public void stopTimer(String simpleName, String Tag) {
        if (!simpleNameCountDownTimer.containsKey(simpleName)) {
            initCountDownList(simpleName);
        }
        Map<String, CountDownTimer> countDownTimerMap = simpleNameCountDownTimer.get(simpleName);
        try {
            if (countDownTimerMap.containsKey(Tag)) {
                countDownTimerMap.get(Tag).cancel();
            } else {
                // Thrown only to be caught below and logged, with the simple name used as the log
                // tag.
                throw new NullPointerException(" CountDownTimer is not yet created, so create it before calling the stopTimer two-parameter method ");
            }
        } catch (Exception e) {
            Logger.get().e(simpleName, Objects.requireNonNull(e.getMessage()));
        }
    }


    /**
     * Restarts a timer created earlier, keeping its stored duration and callback. It calls no
     * onStart, and a tag not yet created throws NullPointerException to the caller.
     */
    public void startTimer(String simpleName, String Tag) {
        if (!simpleNameCountDownTimer.containsKey(simpleName)) {

        }
        Map<String, CountDownTimer> countDownTimerMap = simpleNameCountDownTimer.get(simpleName);
        if (countDownTimerMap.containsKey(Tag)) {
            countDownTimerMap.get(Tag).cancel();
            countDownTimerMap.get(Tag).start();
        } else {
            throw new NullPointerException(" CountDownTimer is not yet created, so create it before calling the startTimer two-parameter method ");
        }
    }

}
